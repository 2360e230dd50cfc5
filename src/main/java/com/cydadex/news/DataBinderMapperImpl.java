/*
 * Maps this module's layout resources to their binding classes for the Android data-binding
 * library. A framework layout ID is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * local index. The switch on that index checks the root view's tag against the one expected tag
 * string and only then builds the matching binding. The reverse direction, from tag string to
 * layout ID, goes through InnerLayoutIdLookup, and InnerBrLookup turns variable IDs into names.
 * collectDependencies hands the library the mappers of other packages, so layouts unknown here can
 * be resolved by them.
 */
package com.cydadex.news;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.news.databinding.NewsActivityCollectBindingImpl;
import com.cydadex.news.databinding.NewsActivityCollectionTabLayoutBindingImpl;
import com.cydadex.news.databinding.NewsActivityCommentUsersBindingImpl;
import com.cydadex.news.databinding.NewsActivityCommnetListBindingImpl;
import com.cydadex.news.databinding.NewsActivityDetailBindingImpl;
import com.cydadex.news.databinding.NewsActivityListBindingImpl;
import com.cydadex.news.databinding.NewsActivityMyCommentTabLayoutBindingImpl;
import com.cydadex.news.databinding.NewsActivityNewsTabBindingImpl;
import com.cydadex.news.databinding.NewsActivitySearchNewsBindingImpl;
import com.cydadex.news.databinding.NewsAddMoreApplicationListItemBindingImpl;
import com.cydadex.news.databinding.NewsAddMoreApplicationMenuItemBindingImpl;
import com.cydadex.news.databinding.NewsCommentItemBindingImpl;
import com.cydadex.news.databinding.NewsCommentSelectUsersItemBindingImpl;
import com.cydadex.news.databinding.NewsDialogTextChangeSizeBindingImpl;
import com.cydadex.news.databinding.NewsFeaturesListItemBindingImpl;
import com.cydadex.news.databinding.NewsFeaturesTextListItemBindingImpl;
import com.cydadex.news.databinding.NewsFragmentTwoBindingImpl;
import com.cydadex.news.databinding.NewsImagesItemBindingImpl;
import com.cydadex.news.databinding.NewsItemMycomentsBindingImpl;
import com.cydadex.news.databinding.NewsListItemBindingImpl;
import com.cydadex.news.databinding.NewsNoticeListItemBindingImpl;
import com.cydadex.news.databinding.NewsSearchLayoutBindingImpl;
import com.cydadex.news.databinding.NewsSearchNewsHistoryItemBindingImpl;
import com.cydadex.news.databinding.NewsSearchNewsRecommendItemBindingImpl;
import com.cydadex.news.databinding.NewsSpecialItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 25 layouts appears in four places: a local index constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag key in InnerLayoutIdLookup. Adding or
 * renaming a layout means updating all four. If one is left out, getDataBinder returns null or
 * throws for that layout, or getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is
   * reserved to mean a layout that does not belong to this module.
   */
  private static final int LAYOUT_NEWSACTIVITYCOLLECT = 1;

  private static final int LAYOUT_NEWSACTIVITYCOLLECTIONTABLAYOUT = 2;

  private static final int LAYOUT_NEWSACTIVITYCOMMENTUSERS = 3;

  private static final int LAYOUT_NEWSACTIVITYCOMMNETLIST = 4;

  private static final int LAYOUT_NEWSACTIVITYDETAIL = 5;

  private static final int LAYOUT_NEWSACTIVITYLIST = 6;

  private static final int LAYOUT_NEWSACTIVITYMYCOMMENTTABLAYOUT = 7;

  private static final int LAYOUT_NEWSACTIVITYNEWSTAB = 8;

  private static final int LAYOUT_NEWSACTIVITYSEARCHNEWS = 9;

  private static final int LAYOUT_NEWSADDMOREAPPLICATIONLISTITEM = 10;

  private static final int LAYOUT_NEWSADDMOREAPPLICATIONMENUITEM = 11;

  private static final int LAYOUT_NEWSCOMMENTITEM = 12;

  private static final int LAYOUT_NEWSCOMMENTSELECTUSERSITEM = 13;

  private static final int LAYOUT_NEWSDIALOGTEXTCHANGESIZE = 14;

  private static final int LAYOUT_NEWSFEATURESLISTITEM = 15;

  private static final int LAYOUT_NEWSFEATURESTEXTLISTITEM = 16;

  private static final int LAYOUT_NEWSFRAGMENTTWO = 17;

  private static final int LAYOUT_NEWSIMAGESITEM = 18;

  private static final int LAYOUT_NEWSITEMMYCOMENTS = 19;

  private static final int LAYOUT_NEWSLISTITEM = 20;

  private static final int LAYOUT_NEWSNOTICELISTITEM = 21;

  private static final int LAYOUT_NEWSSEARCHLAYOUT = 22;

  private static final int LAYOUT_NEWSSEARCHNEWSHISTORYITEM = 23;

  private static final int LAYOUT_NEWSSEARCHNEWSRECOMMENDITEM = 24;

  private static final int LAYOUT_NEWSSPECIALITEM = 25;

  /**
   * Capacity 25 matches the number of layouts put in below, so the array needs no resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Keys are R.layout resource IDs and values are the local indices; for example,
    // news_activity_detail maps to 5 and news_special_item to 25.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity_collect, LAYOUT_NEWSACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity_collection_tab_layout, LAYOUT_NEWSACTIVITYCOLLECTIONTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity_comment_users, LAYOUT_NEWSACTIVITYCOMMENTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity_commnet_list, LAYOUT_NEWSACTIVITYCOMMNETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity_detail, LAYOUT_NEWSACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity_list, LAYOUT_NEWSACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity_my_comment_tab_layout, LAYOUT_NEWSACTIVITYMYCOMMENTTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity_news_tab, LAYOUT_NEWSACTIVITYNEWSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity_search_news, LAYOUT_NEWSACTIVITYSEARCHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_add_more_application_list_item, LAYOUT_NEWSADDMOREAPPLICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_add_more_application_menu_item, LAYOUT_NEWSADDMOREAPPLICATIONMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_comment_item, LAYOUT_NEWSCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_comment_select_users_item, LAYOUT_NEWSCOMMENTSELECTUSERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_dialog_text_change_size, LAYOUT_NEWSDIALOGTEXTCHANGESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_features_list_item, LAYOUT_NEWSFEATURESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_features_text_list_item, LAYOUT_NEWSFEATURESTEXTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment_two, LAYOUT_NEWSFRAGMENTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_images_item, LAYOUT_NEWSIMAGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_mycoments, LAYOUT_NEWSITEMMYCOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_notice_list_item, LAYOUT_NEWSNOTICELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_search_layout, LAYOUT_NEWSSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_search_news_history_item, LAYOUT_NEWSSEARCHNEWSHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_search_news_recommend_item, LAYOUT_NEWSSEARCHNEWSRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_special_item, LAYOUT_NEWSSPECIALITEM);
  }

  /**
   * Builds a binding for a layout with a single root view, or returns null when layoutId is not
   * one of this module's layouts, so another mapper can be asked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.news_list_item gives 20, while an ID from another module gives 0 and
    // drops straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag records which layout inflated the view; for a known layout, a missing tag
      // is an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the switch, so it applies to all 25 layouts alike.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, which must equal its key in InnerLayoutIdLookup.
      // A view whose tag names a different layout throws instead of returning null, so the
      // mismatch is not passed on as an unknown layout.
      switch(localizedLayoutId) {
        case  LAYOUT_NEWSACTIVITYCOLLECT: {
          if ("layout/news_activity_collect_0".equals(tag)) {
            return new NewsActivityCollectBindingImpl(component, view);
          }
          // The message includes the tag actually received, which shows which layout the view
          // really came from.
          throw new IllegalArgumentException("The tag for news_activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSACTIVITYCOLLECTIONTABLAYOUT: {
          if ("layout/news_activity_collection_tab_layout_0".equals(tag)) {
            return new NewsActivityCollectionTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_collection_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSACTIVITYCOMMENTUSERS: {
          if ("layout/news_activity_comment_users_0".equals(tag)) {
            return new NewsActivityCommentUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_comment_users is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSACTIVITYCOMMNETLIST: {
          if ("layout/news_activity_commnet_list_0".equals(tag)) {
            return new NewsActivityCommnetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_commnet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSACTIVITYDETAIL: {
          if ("layout/news_activity_detail_0".equals(tag)) {
            return new NewsActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSACTIVITYLIST: {
          if ("layout/news_activity_list_0".equals(tag)) {
            return new NewsActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSACTIVITYMYCOMMENTTABLAYOUT: {
          if ("layout/news_activity_my_comment_tab_layout_0".equals(tag)) {
            return new NewsActivityMyCommentTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_my_comment_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSACTIVITYNEWSTAB: {
          if ("layout/news_activity_news_tab_0".equals(tag)) {
            return new NewsActivityNewsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_news_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSACTIVITYSEARCHNEWS: {
          if ("layout/news_activity_search_news_0".equals(tag)) {
            return new NewsActivitySearchNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_search_news is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSADDMOREAPPLICATIONLISTITEM: {
          if ("layout/news_add_more_application_list_item_0".equals(tag)) {
            return new NewsAddMoreApplicationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_add_more_application_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSADDMOREAPPLICATIONMENUITEM: {
          if ("layout/news_add_more_application_menu_item_0".equals(tag)) {
            return new NewsAddMoreApplicationMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_add_more_application_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSCOMMENTITEM: {
          if ("layout/news_comment_item_0".equals(tag)) {
            return new NewsCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSCOMMENTSELECTUSERSITEM: {
          if ("layout/news_comment_select_users_item_0".equals(tag)) {
            return new NewsCommentSelectUsersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_comment_select_users_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDIALOGTEXTCHANGESIZE: {
          if ("layout/news_dialog_text_change_size_0".equals(tag)) {
            return new NewsDialogTextChangeSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_dialog_text_change_size is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEATURESLISTITEM: {
          if ("layout/news_features_list_item_0".equals(tag)) {
            return new NewsFeaturesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_features_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEATURESTEXTLISTITEM: {
          if ("layout/news_features_text_list_item_0".equals(tag)) {
            return new NewsFeaturesTextListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_features_text_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFRAGMENTTWO: {
          if ("layout/news_fragment_two_0".equals(tag)) {
            return new NewsFragmentTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_two is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSIMAGESITEM: {
          if ("layout/news_images_item_0".equals(tag)) {
            return new NewsImagesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_images_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMMYCOMENTS: {
          if ("layout/news_item_mycoments_0".equals(tag)) {
            return new NewsItemMycomentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_mycoments is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEM: {
          if ("layout/news_list_item_0".equals(tag)) {
            return new NewsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSNOTICELISTITEM: {
          if ("layout/news_notice_list_item_0".equals(tag)) {
            return new NewsNoticeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_notice_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSSEARCHLAYOUT: {
          if ("layout/news_search_layout_0".equals(tag)) {
            return new NewsSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSSEARCHNEWSHISTORYITEM: {
          if ("layout/news_search_news_history_item_0".equals(tag)) {
            return new NewsSearchNewsHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_search_news_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSSEARCHNEWSRECOMMENDITEM: {
          if ("layout/news_search_news_recommend_item_0".equals(tag)) {
            return new NewsSearchNewsRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_search_news_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSSPECIALITEM: {
          if ("layout/news_special_item_0".equals(tag)) {
            return new NewsSpecialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_special_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local index is 0, because every index from 1 to 25 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views. Every path returns null or throws: for a known
   * layout it only checks that the first view has a tag, and no binding is built from several
   * roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout ID. Null or unknown tags give 0, the
   * same not-found value the forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/news_list_item_0" gives R.layout.news_list_item, while a tag not in the
    // map gets null from HashMap.get and so returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable ID, or null for any ID not put into
   * InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key; for example, 1 gives "mViewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this module depends on; the library asks them about layouts and IDs this
   * mapper does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The data-binding library's own base-adapters mapper; the other two come from other packages
    // of this app.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.baidu.map.DataBinderMapperImpl());
    result.add(new com.cydadex.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access to sKeys, not when the outer class loads. It
   * holds names only for IDs 0 and 1.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "mViewModel");
    }
  }

  /**
   * Holder class: Java initialises a nested class on first use of its static field, so this
   * 25-entry map is built the first time getLayoutId reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Keys must match the tag strings tested in getDataBinder's cases character for character,
      // since both directions convert between the same tag and layout pairs.
      sKeys.put("layout/news_activity_collect_0", com.cydadex.news.R.layout.news_activity_collect);
      sKeys.put("layout/news_activity_collection_tab_layout_0", com.cydadex.news.R.layout.news_activity_collection_tab_layout);
      sKeys.put("layout/news_activity_comment_users_0", com.cydadex.news.R.layout.news_activity_comment_users);
      sKeys.put("layout/news_activity_commnet_list_0", com.cydadex.news.R.layout.news_activity_commnet_list);
      sKeys.put("layout/news_activity_detail_0", com.cydadex.news.R.layout.news_activity_detail);
      sKeys.put("layout/news_activity_list_0", com.cydadex.news.R.layout.news_activity_list);
      sKeys.put("layout/news_activity_my_comment_tab_layout_0", com.cydadex.news.R.layout.news_activity_my_comment_tab_layout);
      sKeys.put("layout/news_activity_news_tab_0", com.cydadex.news.R.layout.news_activity_news_tab);
      sKeys.put("layout/news_activity_search_news_0", com.cydadex.news.R.layout.news_activity_search_news);
      sKeys.put("layout/news_add_more_application_list_item_0", com.cydadex.news.R.layout.news_add_more_application_list_item);
      sKeys.put("layout/news_add_more_application_menu_item_0", com.cydadex.news.R.layout.news_add_more_application_menu_item);
      sKeys.put("layout/news_comment_item_0", com.cydadex.news.R.layout.news_comment_item);
      sKeys.put("layout/news_comment_select_users_item_0", com.cydadex.news.R.layout.news_comment_select_users_item);
      sKeys.put("layout/news_dialog_text_change_size_0", com.cydadex.news.R.layout.news_dialog_text_change_size);
      sKeys.put("layout/news_features_list_item_0", com.cydadex.news.R.layout.news_features_list_item);
      sKeys.put("layout/news_features_text_list_item_0", com.cydadex.news.R.layout.news_features_text_list_item);
      sKeys.put("layout/news_fragment_two_0", com.cydadex.news.R.layout.news_fragment_two);
      sKeys.put("layout/news_images_item_0", com.cydadex.news.R.layout.news_images_item);
      sKeys.put("layout/news_item_mycoments_0", com.cydadex.news.R.layout.news_item_mycoments);
      sKeys.put("layout/news_list_item_0", com.cydadex.news.R.layout.news_list_item);
      sKeys.put("layout/news_notice_list_item_0", com.cydadex.news.R.layout.news_notice_list_item);
      sKeys.put("layout/news_search_layout_0", com.cydadex.news.R.layout.news_search_layout);
      sKeys.put("layout/news_search_news_history_item_0", com.cydadex.news.R.layout.news_search_news_history_item);
      sKeys.put("layout/news_search_news_recommend_item_0", com.cydadex.news.R.layout.news_search_news_recommend_item);
      sKeys.put("layout/news_special_item_0", com.cydadex.news.R.layout.news_special_item);
    }
  }
}
