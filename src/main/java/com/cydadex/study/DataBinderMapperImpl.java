/*
 * Maps this module's 23 data-binding layouts to their generated binding classes. A layout resource
 * id is first turned into a dense local id. The root view's tag string must then match that
 * layout's expected tag before the matching BindingImpl is built. Unknown layouts give null, and a
 * wrong or absent tag throws. Reverse lookups turn a tag back into a layout id and a binding
 * variable id into its name, and collectDependencies returns the mappers of three other packages.
 */
package com.cydadex.study;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.study.databinding.StudyActivityCommentUsersBindingImpl;
import com.cydadex.study.databinding.StudyActivityCommnetListBindingImpl;
import com.cydadex.study.databinding.StudyActivityCourseTabBindingImpl;
import com.cydadex.study.databinding.StudyActivityMediaPlayerBindingImpl;
import com.cydadex.study.databinding.StudyActivityPdfBrowseBindingImpl;
import com.cydadex.study.databinding.StudyActivityStudyMainBindingImpl;
import com.cydadex.study.databinding.StudyAudioResouresItemBindingImpl;
import com.cydadex.study.databinding.StudyCommentItemBindingImpl;
import com.cydadex.study.databinding.StudyCommentSelectUsersItemBindingImpl;
import com.cydadex.study.databinding.StudyCourseDropDownMenuBindingImpl;
import com.cydadex.study.databinding.StudyCourseFilterGridItemBindingImpl;
import com.cydadex.study.databinding.StudyCourseFilterListItemBindingImpl;
import com.cydadex.study.databinding.StudyCourseListItemBindingImpl;
import com.cydadex.study.databinding.StudyDialogRepetitionLoginBindingImpl;
import com.cydadex.study.databinding.StudyDropDownListItemBindingImpl;
import com.cydadex.study.databinding.StudyFavorCourseItemBindingImpl;
import com.cydadex.study.databinding.StudyFileChildListItemBindingImpl;
import com.cydadex.study.databinding.StudyFileGroupListItemBindingImpl;
import com.cydadex.study.databinding.StudyFileResouresItemBindingImpl;
import com.cydadex.study.databinding.StudyFragmentMediaResourseSearchBindingImpl;
import com.cydadex.study.databinding.StudyFragmentVideoIntroducationBindingImpl;
import com.cydadex.study.databinding.StudyMediaResouresTabBindingImpl;
import com.cydadex.study.databinding.StudyRecentlyViewedResoureItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a local id constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case with its tag, and an InnerLayoutIdLookup entry.
 * If a layout is added to only some of them, it binds to null or fails its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 23 without gaps. 0 is left unused because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as a layout not handled here.
   */
  private static final int LAYOUT_STUDYACTIVITYCOMMENTUSERS = 1;

  private static final int LAYOUT_STUDYACTIVITYCOMMNETLIST = 2;

  private static final int LAYOUT_STUDYACTIVITYCOURSETAB = 3;

  private static final int LAYOUT_STUDYACTIVITYMEDIAPLAYER = 4;

  private static final int LAYOUT_STUDYACTIVITYPDFBROWSE = 5;

  private static final int LAYOUT_STUDYACTIVITYSTUDYMAIN = 6;

  private static final int LAYOUT_STUDYAUDIORESOURESITEM = 7;

  private static final int LAYOUT_STUDYCOMMENTITEM = 8;

  private static final int LAYOUT_STUDYCOMMENTSELECTUSERSITEM = 9;

  private static final int LAYOUT_STUDYCOURSEDROPDOWNMENU = 10;

  private static final int LAYOUT_STUDYCOURSEFILTERGRIDITEM = 11;

  private static final int LAYOUT_STUDYCOURSEFILTERLISTITEM = 12;

  private static final int LAYOUT_STUDYCOURSELISTITEM = 13;

  private static final int LAYOUT_STUDYDIALOGREPETITIONLOGIN = 14;

  private static final int LAYOUT_STUDYDROPDOWNLISTITEM = 15;

  private static final int LAYOUT_STUDYFAVORCOURSEITEM = 16;

  private static final int LAYOUT_STUDYFILECHILDLISTITEM = 17;

  private static final int LAYOUT_STUDYFILEGROUPLISTITEM = 18;

  private static final int LAYOUT_STUDYFILERESOURESITEM = 19;

  private static final int LAYOUT_STUDYFRAGMENTMEDIARESOURSESEARCH = 20;

  private static final int LAYOUT_STUDYFRAGMENTVIDEOINTRODUCATION = 21;

  private static final int LAYOUT_STUDYMEDIARESOURESTAB = 22;

  /**
   * The highest local id equals the lookup capacity below, so the array holds every layout without
   * growing.
   */
  private static final int LAYOUT_STUDYRECENTLYVIEWEDRESOUREITEM = 23;

  /**
   * Keyed by R.layout resource ids, which are not contiguous, so a sparse array maps them onto the
   * dense local ids that the switch uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Filled once when the class is initialized, before any lookup. R here is this package's
    // resource class, the same one InnerLayoutIdLookup names in full.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_comment_users, LAYOUT_STUDYACTIVITYCOMMENTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_commnet_list, LAYOUT_STUDYACTIVITYCOMMNETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_course_tab, LAYOUT_STUDYACTIVITYCOURSETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_media_player, LAYOUT_STUDYACTIVITYMEDIAPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_pdf_browse, LAYOUT_STUDYACTIVITYPDFBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_study_main, LAYOUT_STUDYACTIVITYSTUDYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_audio_resoures_item, LAYOUT_STUDYAUDIORESOURESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_comment_item, LAYOUT_STUDYCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_comment_select_users_item, LAYOUT_STUDYCOMMENTSELECTUSERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_course_drop_down_menu, LAYOUT_STUDYCOURSEDROPDOWNMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_course_filter_grid_item, LAYOUT_STUDYCOURSEFILTERGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_course_filter_list_item, LAYOUT_STUDYCOURSEFILTERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_course_list_item, LAYOUT_STUDYCOURSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_dialog_repetition_login, LAYOUT_STUDYDIALOGREPETITIONLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_drop_down_list_item, LAYOUT_STUDYDROPDOWNLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_favor_course_item, LAYOUT_STUDYFAVORCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_file_child_list_item, LAYOUT_STUDYFILECHILDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_file_group_list_item, LAYOUT_STUDYFILEGROUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_file_resoures_item, LAYOUT_STUDYFILERESOURESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_media_resourse_search, LAYOUT_STUDYFRAGMENTMEDIARESOURSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_video_introducation, LAYOUT_STUDYFRAGMENTVIDEOINTRODUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_media_resoures_tab, LAYOUT_STUDYMEDIARESOURESTAB);
    // A layout registered here without a matching switch case falls out of the switch, and
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_recently_viewed_resoure_item, LAYOUT_STUDYRECENTLYVIEWEDRESOUREITEM);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.study_comment_item maps
   * to local id 8, the view's tag must be exactly "layout/study_comment_item_0", and a
   * StudyCommentItemBindingImpl is returned for the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the lookup maps to 0 and skips straight to the null return without
    // reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs only for layouts listed here, so a view without a tag never throws when
      // its layout is not handled.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against one literal tag string. equals on the literal also returns
      // false for a tag that is not a String, so such a tag leads to the IllegalArgumentException
      // rather than a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_STUDYACTIVITYCOMMENTUSERS: {
          if ("layout/study_activity_comment_users_0".equals(tag)) {
            return new StudyActivityCommentUsersBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, so a view whose tag
          // belongs to another layout but is passed with this id shows both sides.
          throw new IllegalArgumentException("The tag for study_activity_comment_users is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYCOMMNETLIST: {
          if ("layout/study_activity_commnet_list_0".equals(tag)) {
            return new StudyActivityCommnetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_commnet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYCOURSETAB: {
          if ("layout/study_activity_course_tab_0".equals(tag)) {
            return new StudyActivityCourseTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_course_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYMEDIAPLAYER: {
          if ("layout/study_activity_media_player_0".equals(tag)) {
            return new StudyActivityMediaPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_media_player is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYPDFBROWSE: {
          if ("layout/study_activity_pdf_browse_0".equals(tag)) {
            return new StudyActivityPdfBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_pdf_browse is invalid. Received: " + tag);
        }
        // Local id 6. If this layout file is renamed, the tag literal, the generated class and
        // both lookup entries must change together.
        case  LAYOUT_STUDYACTIVITYSTUDYMAIN: {
          if ("layout/study_activity_study_main_0".equals(tag)) {
            return new StudyActivityStudyMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_study_main is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYAUDIORESOURESITEM: {
          if ("layout/study_audio_resoures_item_0".equals(tag)) {
            return new StudyAudioResouresItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_audio_resoures_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYCOMMENTITEM: {
          if ("layout/study_comment_item_0".equals(tag)) {
            return new StudyCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYCOMMENTSELECTUSERSITEM: {
          if ("layout/study_comment_select_users_item_0".equals(tag)) {
            return new StudyCommentSelectUsersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_comment_select_users_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYCOURSEDROPDOWNMENU: {
          if ("layout/study_course_drop_down_menu_0".equals(tag)) {
            return new StudyCourseDropDownMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_course_drop_down_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYCOURSEFILTERGRIDITEM: {
          if ("layout/study_course_filter_grid_item_0".equals(tag)) {
            return new StudyCourseFilterGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_course_filter_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYCOURSEFILTERLISTITEM: {
          if ("layout/study_course_filter_list_item_0".equals(tag)) {
            return new StudyCourseFilterListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_course_filter_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYCOURSELISTITEM: {
          if ("layout/study_course_list_item_0".equals(tag)) {
            return new StudyCourseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_course_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYDIALOGREPETITIONLOGIN: {
          if ("layout/study_dialog_repetition_login_0".equals(tag)) {
            return new StudyDialogRepetitionLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_dialog_repetition_login is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYDROPDOWNLISTITEM: {
          if ("layout/study_drop_down_list_item_0".equals(tag)) {
            return new StudyDropDownListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_drop_down_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFAVORCOURSEITEM: {
          if ("layout/study_favor_course_item_0".equals(tag)) {
            return new StudyFavorCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_favor_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFILECHILDLISTITEM: {
          if ("layout/study_file_child_list_item_0".equals(tag)) {
            return new StudyFileChildListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_file_child_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFILEGROUPLISTITEM: {
          if ("layout/study_file_group_list_item_0".equals(tag)) {
            return new StudyFileGroupListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_file_group_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFILERESOURESITEM: {
          if ("layout/study_file_resoures_item_0".equals(tag)) {
            return new StudyFileResouresItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_file_resoures_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFRAGMENTMEDIARESOURSESEARCH: {
          if ("layout/study_fragment_media_resourse_search_0".equals(tag)) {
            return new StudyFragmentMediaResourseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_fragment_media_resourse_search is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFRAGMENTVIDEOINTRODUCATION: {
          if ("layout/study_fragment_video_introducation_0".equals(tag)) {
            return new StudyFragmentVideoIntroducationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_fragment_video_introducation is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYMEDIARESOURESTAB: {
          if ("layout/study_media_resoures_tab_0".equals(tag)) {
            return new StudyMediaResouresTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_media_resoures_tab is invalid. Received: " + tag);
        }
        // Final case, local id 23. There is no default branch, so a local id without a case here
        // falls through to the null return.
        case  LAYOUT_STUDYRECENTLYVIEWEDRESOUREITEM: {
          if ("layout/study_recently_viewed_resoure_item_0".equals(tag)) {
            return new StudyRecentlyViewedResoureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_recently_viewed_resoure_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null. For one of these layouts, the first view
   * must carry a tag or a RuntimeException is thrown. In every other case the result is null,
   * since no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag such as "layout/study_course_list_item_0" gives
   * R.layout.study_course_list_item. A null tag, or one not listed in InnerLayoutIdLookup, gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The unboxing is guarded because HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id back into its name: 0 gives "_all", 1 gives "mViewModel", and any
   * other id gives null from the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns new instances of three other DataBinderMapperImpl classes on every call, in a fixed
   * order. The capacity of 3 matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.baidu.map.DataBinderMapperImpl());
    result.add(new com.cydadex.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built on first access to sKeys rather than when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 is only an initial size; two entries are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "mViewModel");
    }
  }

  /**
   * Also a holder, so the 23 tag strings are allocated only when getLayoutId first runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 23 rounds up to a table of 32 with a resize threshold of 24 at the
     * default 0.75 load factor, so the 23 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys are the same literal tags that getDataBinder checks. A tag changed in one place but
      // not the other makes getLayoutId and getDataBinder disagree.
      sKeys.put("layout/study_activity_comment_users_0", com.cydadex.study.R.layout.study_activity_comment_users);
      sKeys.put("layout/study_activity_commnet_list_0", com.cydadex.study.R.layout.study_activity_commnet_list);
      sKeys.put("layout/study_activity_course_tab_0", com.cydadex.study.R.layout.study_activity_course_tab);
      sKeys.put("layout/study_activity_media_player_0", com.cydadex.study.R.layout.study_activity_media_player);
      sKeys.put("layout/study_activity_pdf_browse_0", com.cydadex.study.R.layout.study_activity_pdf_browse);
      sKeys.put("layout/study_activity_study_main_0", com.cydadex.study.R.layout.study_activity_study_main);
      sKeys.put("layout/study_audio_resoures_item_0", com.cydadex.study.R.layout.study_audio_resoures_item);
      sKeys.put("layout/study_comment_item_0", com.cydadex.study.R.layout.study_comment_item);
      sKeys.put("layout/study_comment_select_users_item_0", com.cydadex.study.R.layout.study_comment_select_users_item);
      sKeys.put("layout/study_course_drop_down_menu_0", com.cydadex.study.R.layout.study_course_drop_down_menu);
      sKeys.put("layout/study_course_filter_grid_item_0", com.cydadex.study.R.layout.study_course_filter_grid_item);
      sKeys.put("layout/study_course_filter_list_item_0", com.cydadex.study.R.layout.study_course_filter_list_item);
      sKeys.put("layout/study_course_list_item_0", com.cydadex.study.R.layout.study_course_list_item);
      sKeys.put("layout/study_dialog_repetition_login_0", com.cydadex.study.R.layout.study_dialog_repetition_login);
      sKeys.put("layout/study_drop_down_list_item_0", com.cydadex.study.R.layout.study_drop_down_list_item);
      sKeys.put("layout/study_favor_course_item_0", com.cydadex.study.R.layout.study_favor_course_item);
      sKeys.put("layout/study_file_child_list_item_0", com.cydadex.study.R.layout.study_file_child_list_item);
      sKeys.put("layout/study_file_group_list_item_0", com.cydadex.study.R.layout.study_file_group_list_item);
      sKeys.put("layout/study_file_resoures_item_0", com.cydadex.study.R.layout.study_file_resoures_item);
      sKeys.put("layout/study_fragment_media_resourse_search_0", com.cydadex.study.R.layout.study_fragment_media_resourse_search);
      sKeys.put("layout/study_fragment_video_introducation_0", com.cydadex.study.R.layout.study_fragment_video_introducation);
      sKeys.put("layout/study_media_resoures_tab_0", com.cydadex.study.R.layout.study_media_resoures_tab);
      sKeys.put("layout/study_recently_viewed_resoure_item_0", com.cydadex.study.R.layout.study_recently_viewed_resoure_item);
    }
  }
}
