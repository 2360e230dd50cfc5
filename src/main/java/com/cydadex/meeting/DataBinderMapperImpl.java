/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns a resource
 * layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag,
 * and builds the matching BindingImpl. getLayoutId goes the other way, from a tag to a resource
 * id, and convertBrIdToString turns a binding variable id into its name. collectDependencies
 * returns the mappers of the dependency modules, so layouts from those modules are resolved there.
 */
package com.cydadex.meeting;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.meeting.databinding.ActivityMeetingInviteSelectUserBindingImpl;
import com.cydadex.meeting.databinding.MeetingInviteSelectUserItemBindingImpl;
import com.cydadex.meeting.databinding.MeetingInviteUserItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * lookup reads 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYMEETINGINVITESELECTUSER = 1;

  private static final int LAYOUT_MEETINGINVITESELECTUSERITEM = 2;

  private static final int LAYOUT_MEETINGINVITEUSERITEM = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_invite_select_user, LAYOUT_ACTIVITYMEETINGINVITESELECTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_invite_select_user_item, LAYOUT_MEETINGINVITESELECTUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_invite_user_item, LAYOUT_MEETINGINVITEUSERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.meeting_invite_user_item gives 3, while a layout from another module
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout, so it is an error rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEETINGINVITESELECTUSER: {
          // The tag must name this exact layout with the _0 suffix; a known layout id with any
          // other tag throws instead of binding.
          if("layout/activity_meeting_invite_select_user_0".equals(tag)) {
            return new ActivityMeetingInviteSelectUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_invite_select_user is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGINVITESELECTUSERITEM: {
          if("layout/meeting_invite_select_user_item_0".equals(tag)) {
            return new MeetingInviteSelectUserItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meeting_invite_select_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGINVITEUSERITEM: {
          if("layout/meeting_invite_user_item_0".equals(tag)) {
            return new MeetingInviteUserItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meeting_invite_user_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Multi-root form: it only checks that the first view has a tag, and it returns null in every
    // case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, the same not-found value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id not in InnerBrLookup gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper per dependency module, including the base adapters, and it is
    // built afresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.baidu.map.DataBinderMapperImpl());
    result.add(new com.cydadex.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * The map lives in a nested holder class, so it is only filled when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "mViewModel");
    }
  }

  /**
   * The map lives in a holder class like InnerBrLookup, so it is filled on the first getLayoutId
   * call; the keys match the tags checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_meeting_invite_select_user_0", R.layout.activity_meeting_invite_select_user);
      sKeys.put("layout/meeting_invite_select_user_item_0", R.layout.meeting_invite_select_user_item);
      sKeys.put("layout/meeting_invite_user_item_0", R.layout.meeting_invite_user_item);
    }
  }
}
