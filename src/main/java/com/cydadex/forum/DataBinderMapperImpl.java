/*
 * Resolves forum-module layouts to their generated binding classes for the data-binding framework.
 * A static SparseIntArray turns each R.layout id into a private ordinal from 1 to 20.
 * getDataBinder switches on that ordinal, checks the root view's tag against the expected layout
 * tag, and constructs the matching binding. getLayoutId goes the other way, from a tag string to
 * an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. collectDependencies lists the mappers of other modules so that their
 * layouts can be resolved by them.
 */
package com.cydadex.forum;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.forum.databinding.ActivityMyPayAttentionBindingImpl;
import com.cydadex.forum.databinding.ActivityPayAttentionBindingImpl;
import com.cydadex.forum.databinding.ActivitySpacePersonalDataBindingImpl;
import com.cydadex.forum.databinding.ActivitySpaceSearchBindingImpl;
import com.cydadex.forum.databinding.ForumActivityCommentUsersBindingImpl;
import com.cydadex.forum.databinding.ForumActivityCreateForumBindingImpl;
import com.cydadex.forum.databinding.ForumActivityDetailBindingImpl;
import com.cydadex.forum.databinding.ForumActivityMainForumListBindingImpl;
import com.cydadex.forum.databinding.ForumActivitySearchBindingImpl;
import com.cydadex.forum.databinding.ForumActivityWhiteCommentBindingImpl;
import com.cydadex.forum.databinding.ForumCommentListItemBindingImpl;
import com.cydadex.forum.databinding.ForumCommentSelectUsersItemBindingImpl;
import com.cydadex.forum.databinding.ForumFragmentListBindingImpl;
import com.cydadex.forum.databinding.ForumHistoryMessageHintBindingImpl;
import com.cydadex.forum.databinding.ForumImageListBindingImpl;
import com.cydadex.forum.databinding.ForumListItemBindingImpl;
import com.cydadex.forum.databinding.ForumMessageListBindingImpl;
import com.cydadex.forum.databinding.ForumMyForumListBindingImpl;
import com.cydadex.forum.databinding.MsgDetailsFgViewBindingImpl;
import com.cydadex.forum.databinding.SpaceSearchFgViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ordinals begin at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYMYPAYATTENTION = 1;

  private static final int LAYOUT_ACTIVITYPAYATTENTION = 2;

  private static final int LAYOUT_ACTIVITYSPACEPERSONALDATA = 3;

  private static final int LAYOUT_ACTIVITYSPACESEARCH = 4;

  private static final int LAYOUT_FORUMACTIVITYCOMMENTUSERS = 5;

  private static final int LAYOUT_FORUMACTIVITYCREATEFORUM = 6;

  private static final int LAYOUT_FORUMACTIVITYDETAIL = 7;

  private static final int LAYOUT_FORUMACTIVITYMAINFORUMLIST = 8;

  private static final int LAYOUT_FORUMACTIVITYSEARCH = 9;

  private static final int LAYOUT_FORUMACTIVITYWHITECOMMENT = 10;

  private static final int LAYOUT_FORUMCOMMENTLISTITEM = 11;

  private static final int LAYOUT_FORUMCOMMENTSELECTUSERSITEM = 12;

  private static final int LAYOUT_FORUMFRAGMENTLIST = 13;

  private static final int LAYOUT_FORUMHISTORYMESSAGEHINT = 14;

  private static final int LAYOUT_FORUMIMAGELIST = 15;

  private static final int LAYOUT_FORUMLISTITEM = 16;

  private static final int LAYOUT_FORUMMESSAGELIST = 17;

  private static final int LAYOUT_FORUMMYFORUMLIST = 18;

  private static final int LAYOUT_MSGDETAILSFGVIEW = 19;

  private static final int LAYOUT_SPACESEARCHFGVIEW = 20;

  /**
   * Capacity 20 matches the twenty entries put in the static block; keys are R.layout ids and
   * values are the ordinals above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs a layout resource with its ordinal. A layout added here also needs a case in
    // getDataBinder and an entry in InnerLayoutIdLookup, or getDataBinder returns null for it and
    // getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.activity_my_pay_attention, LAYOUT_ACTIVITYMYPAYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.activity_pay_attention, LAYOUT_ACTIVITYPAYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.activity_space_personal_data, LAYOUT_ACTIVITYSPACEPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.activity_space_search, LAYOUT_ACTIVITYSPACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_activity_comment_users, LAYOUT_FORUMACTIVITYCOMMENTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_activity_create_forum, LAYOUT_FORUMACTIVITYCREATEFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_activity_detail, LAYOUT_FORUMACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_activity_main_forum_list, LAYOUT_FORUMACTIVITYMAINFORUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_activity_search, LAYOUT_FORUMACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_activity_white_comment, LAYOUT_FORUMACTIVITYWHITECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_comment_list_item, LAYOUT_FORUMCOMMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_comment_select_users_item, LAYOUT_FORUMCOMMENTSELECTUSERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_fragment_list, LAYOUT_FORUMFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_history_message_hint, LAYOUT_FORUMHISTORYMESSAGEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_image_list, LAYOUT_FORUMIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_list_item, LAYOUT_FORUMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_message_list, LAYOUT_FORUMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.forum_my_forum_list, LAYOUT_FORUMMYFORUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.msg_details_fg_view, LAYOUT_MSGDETAILSFGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydadex.forum.R.layout.space_search_fg_view, LAYOUT_SPACESEARCHFGVIEW);
  }

  /**
   * For a single root view, this returns the binding for a layout of this module, throws for a
   * missing or wrong tag, and returns null for ids outside INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: an id not in the table, such as a layout owned by the map module, gives 0, skips
    // the whole switch and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; a null tag throws before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/<name>_0" exactly, and
      // otherwise an IllegalArgumentException reports the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYPAYATTENTION: {
          // equals is called on the literal, so a tag of any type is compared without a cast; a
          // tag that is not an equal String never matches and falls through to the throw.
          if ("layout/activity_my_pay_attention_0".equals(tag)) {
            return new ActivityMyPayAttentionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_pay_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYATTENTION: {
          if ("layout/activity_pay_attention_0".equals(tag)) {
            return new ActivityPayAttentionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPACEPERSONALDATA: {
          if ("layout/activity_space_personal_data_0".equals(tag)) {
            return new ActivitySpacePersonalDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_space_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPACESEARCH: {
          if ("layout/activity_space_search_0".equals(tag)) {
            return new ActivitySpaceSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_space_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMACTIVITYCOMMENTUSERS: {
          if ("layout/forum_activity_comment_users_0".equals(tag)) {
            return new ForumActivityCommentUsersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_activity_comment_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMACTIVITYCREATEFORUM: {
          if ("layout/forum_activity_create_forum_0".equals(tag)) {
            return new ForumActivityCreateForumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_activity_create_forum is invalid. Received: " + tag);
        }
        // Example: R.layout.forum_activity_detail gives ordinal 7, and a root tagged
        // "layout/forum_activity_detail_0" yields ForumActivityDetailBindingImpl, while any other
        // tag throws.
        case  LAYOUT_FORUMACTIVITYDETAIL: {
          if ("layout/forum_activity_detail_0".equals(tag)) {
            return new ForumActivityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMACTIVITYMAINFORUMLIST: {
          if ("layout/forum_activity_main_forum_list_0".equals(tag)) {
            return new ForumActivityMainForumListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_activity_main_forum_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMACTIVITYSEARCH: {
          if ("layout/forum_activity_search_0".equals(tag)) {
            return new ForumActivitySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMACTIVITYWHITECOMMENT: {
          if ("layout/forum_activity_white_comment_0".equals(tag)) {
            return new ForumActivityWhiteCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_activity_white_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMCOMMENTLISTITEM: {
          if ("layout/forum_comment_list_item_0".equals(tag)) {
            return new ForumCommentListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_comment_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMCOMMENTSELECTUSERSITEM: {
          if ("layout/forum_comment_select_users_item_0".equals(tag)) {
            return new ForumCommentSelectUsersItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_comment_select_users_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMFRAGMENTLIST: {
          if ("layout/forum_fragment_list_0".equals(tag)) {
            return new ForumFragmentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMHISTORYMESSAGEHINT: {
          if ("layout/forum_history_message_hint_0".equals(tag)) {
            return new ForumHistoryMessageHintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_history_message_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMIMAGELIST: {
          if ("layout/forum_image_list_0".equals(tag)) {
            return new ForumImageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMLISTITEM: {
          if ("layout/forum_list_item_0".equals(tag)) {
            return new ForumListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMMESSAGELIST: {
          if ("layout/forum_message_list_0".equals(tag)) {
            return new ForumMessageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMMYFORUMLIST: {
          if ("layout/forum_my_forum_list_0".equals(tag)) {
            return new ForumMyForumListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forum_my_forum_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGDETAILSFGVIEW: {
          if ("layout/msg_details_fg_view_0".equals(tag)) {
            return new MsgDetailsFgViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for msg_details_fg_view is invalid. Received: " + tag);
        }
        // Ordinal 20 is the highest value the lookup can return, so each ordinal it holds has a
        // case and none of them leaves the switch without returning or throwing.
        case  LAYOUT_SPACESEARCHFGVIEW: {
          if ("layout/space_search_fg_view_0".equals(tag)) {
            return new SpaceSearchFgViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for space_search_fg_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, which map to 0.
    return null;
  }

  /**
   * This is the multi-root variant. It returns null for a null or empty array, and for a known
   * layout it only checks that the first view carries a tag and then returns null too, because no
   * case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value that is returned for any tag missing from
    // the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/forum_list_item_0" yields R.layout.forum_list_item, while
    // "layout/forum_list_item_1" is absent and yields 0 through the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, so only 0 and 1 produce a name here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.baidu.map.DataBinderMapperImpl());
    result.add(new com.cydadex.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds names for BR ids 0 and 1 only; the initial capacity of 3 is just a sizing hint.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "mViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * As a nested static class, it is initialized only when getLayoutId first touches sKeys; it
     * maps tag strings to R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Keys are the same tag strings that getDataBinder compares against, so a tag accepted there
      // also resolves here to the layout whose ordinal led to that case.
      sKeys.put("layout/activity_my_pay_attention_0", com.cydadex.forum.R.layout.activity_my_pay_attention);
      sKeys.put("layout/activity_pay_attention_0", com.cydadex.forum.R.layout.activity_pay_attention);
      sKeys.put("layout/activity_space_personal_data_0", com.cydadex.forum.R.layout.activity_space_personal_data);
      sKeys.put("layout/activity_space_search_0", com.cydadex.forum.R.layout.activity_space_search);
      sKeys.put("layout/forum_activity_comment_users_0", com.cydadex.forum.R.layout.forum_activity_comment_users);
      sKeys.put("layout/forum_activity_create_forum_0", com.cydadex.forum.R.layout.forum_activity_create_forum);
      sKeys.put("layout/forum_activity_detail_0", com.cydadex.forum.R.layout.forum_activity_detail);
      sKeys.put("layout/forum_activity_main_forum_list_0", com.cydadex.forum.R.layout.forum_activity_main_forum_list);
      sKeys.put("layout/forum_activity_search_0", com.cydadex.forum.R.layout.forum_activity_search);
      sKeys.put("layout/forum_activity_white_comment_0", com.cydadex.forum.R.layout.forum_activity_white_comment);
      sKeys.put("layout/forum_comment_list_item_0", com.cydadex.forum.R.layout.forum_comment_list_item);
      sKeys.put("layout/forum_comment_select_users_item_0", com.cydadex.forum.R.layout.forum_comment_select_users_item);
      sKeys.put("layout/forum_fragment_list_0", com.cydadex.forum.R.layout.forum_fragment_list);
      sKeys.put("layout/forum_history_message_hint_0", com.cydadex.forum.R.layout.forum_history_message_hint);
      sKeys.put("layout/forum_image_list_0", com.cydadex.forum.R.layout.forum_image_list);
      sKeys.put("layout/forum_list_item_0", com.cydadex.forum.R.layout.forum_list_item);
      sKeys.put("layout/forum_message_list_0", com.cydadex.forum.R.layout.forum_message_list);
      sKeys.put("layout/forum_my_forum_list_0", com.cydadex.forum.R.layout.forum_my_forum_list);
      sKeys.put("layout/msg_details_fg_view_0", com.cydadex.forum.R.layout.msg_details_fg_view);
      sKeys.put("layout/space_search_fg_view_0", com.cydadex.forum.R.layout.space_search_fg_view);
    }
  }
}
