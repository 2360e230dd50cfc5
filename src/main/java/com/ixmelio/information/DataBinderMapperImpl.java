/*
 * Turns an Android layout resource id and the root view's tag into the matching data binding
 * object for 66 layouts. It also answers the reverse and side lookups the data binding runtime
 * asks of a module mapper. getDataBinder first converts the R.layout id into a dense internal
 * number from 1 to 66 through INTERNAL_LAYOUT_ID_LOOKUP, then sends numbers 1 to 50 to
 * internalGetViewDataBinding0 and 51 to 66 to internalGetViewDataBinding1, where the tag string is
 * checked before the binding is constructed. getLayoutId goes the other way, from a tag string to
 * an R.layout id, through InnerLayoutIdLookup; convertBrIdToString reads InnerBrLookup, and
 * collectDependencies lists twelve further mappers. All tables are static, filled once during
 * class initialization and only read afterwards, so the constants, the table entries, the tag
 * literals and the switch cases must be kept in step by hand.
 */
package com.ixmelio.information;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ixmelio.information.databinding.ActivityAboutBindingImpl;
import com.ixmelio.information.databinding.ActivityAccountSettingBindingImpl;
import com.ixmelio.information.databinding.ActivityArBindingImpl;
import com.ixmelio.information.databinding.ActivityBundlePhoneBindingImpl;
import com.ixmelio.information.databinding.ActivityChatHistoryMessageBindingImpl;
import com.ixmelio.information.databinding.ActivityFaceLivenessSuccessBindingImpl;
import com.ixmelio.information.databinding.ActivityFaceLivenessTipsBindingImpl;
import com.ixmelio.information.databinding.ActivityFaceLoginInfoBindingImpl;
import com.ixmelio.information.databinding.ActivityForgetPasswordBindingImpl;
import com.ixmelio.information.databinding.ActivityLaunchWebBindingImpl;
import com.ixmelio.information.databinding.ActivityLoginBindingImpl;
import com.ixmelio.information.databinding.ActivityMainBindingImpl;
import com.ixmelio.information.databinding.ActivityMeetingCourseDetailBindingImpl;
import com.ixmelio.information.databinding.ActivityMeetingCourseTabBindingImpl;
import com.ixmelio.information.databinding.ActivityMeetingLiveChatInputBindingImpl;
import com.ixmelio.information.databinding.ActivityMemorialDayBindingImpl;
import com.ixmelio.information.databinding.ActivityModifyBundlePhoneBindingImpl;
import com.ixmelio.information.databinding.ActivityModifyPasswordBindingImpl;
import com.ixmelio.information.databinding.ActivityMyMessageDetailBindingImpl;
import com.ixmelio.information.databinding.ActivityNewWebBindingImpl;
import com.ixmelio.information.databinding.ActivityNewsTabBindingImpl;
import com.ixmelio.information.databinding.ActivityPasswordChangeBindingImpl;
import com.ixmelio.information.databinding.ActivityQrcodeLoginBindingImpl;
import com.ixmelio.information.databinding.ActivityRegisterTabBindingImpl;
import com.ixmelio.information.databinding.ActivitySetBindingImpl;
import com.ixmelio.information.databinding.ActivityStudyPeriodBindingImpl;
import com.ixmelio.information.databinding.ActivityThemeSettingBindingImpl;
import com.ixmelio.information.databinding.ActivityUserCenterBindingImpl;
import com.ixmelio.information.databinding.ActivityUserinfoBindingImpl;
import com.ixmelio.information.databinding.ActivityVideoCameraBindingImpl;
import com.ixmelio.information.databinding.ActivityVideoPlayerBindingImpl;
import com.ixmelio.information.databinding.ActivityWeatherDetailBindingImpl;
import com.ixmelio.information.databinding.ChatHistoryMessageItemBindingImpl;
import com.ixmelio.information.databinding.ChatImageItemLeftBindingImpl;
import com.ixmelio.information.databinding.ChatImageItemRightBindingImpl;
import com.ixmelio.information.databinding.ChatImageVideoMessageItemBindingImpl;
import com.ixmelio.information.databinding.ChatItemLeftBindingImpl;
import com.ixmelio.information.databinding.ChatItemRightBindingImpl;
import com.ixmelio.information.databinding.ChatMembersItemBindingImpl;
import com.ixmelio.information.databinding.ChatVideoItemLeftBindingImpl;
import com.ixmelio.information.databinding.ChatVideoItemRightBindingImpl;
import com.ixmelio.information.databinding.ChatVoiceItemLeftBindingImpl;
import com.ixmelio.information.databinding.ChatVoiceItemRightBindingImpl;
import com.ixmelio.information.databinding.CourseGridItemBindingImpl;
import com.ixmelio.information.databinding.DaTongMenuBindingImpl;
import com.ixmelio.information.databinding.DialogMeetingMemberBindingImpl;
import com.ixmelio.information.databinding.DocumentaryContentListItemBindingImpl;
import com.ixmelio.information.databinding.FgStudyHotBindingImpl;
import com.ixmelio.information.databinding.FragmentDaTongBindingImpl;
import com.ixmelio.information.databinding.FragmentDaTongTwoBindingImpl;
import com.ixmelio.information.databinding.FragmentMeetingRoomListBindingImpl;
import com.ixmelio.information.databinding.FragmentPartyStudioBindingImpl;
import com.ixmelio.information.databinding.FragmentServiceCenterBindingImpl;
import com.ixmelio.information.databinding.FragmentSpaceBindingImpl;
import com.ixmelio.information.databinding.FragmentStudyRoomBindingImpl;
import com.ixmelio.information.databinding.HistoryMeetingItemBindingImpl;
import com.ixmelio.information.databinding.ItemHotRecyclerBindingImpl;
import com.ixmelio.information.databinding.ItemInfomBindingImpl;
import com.ixmelio.information.databinding.ItemSpaceTwoBindingImpl;
import com.ixmelio.information.databinding.MainSpaceFragmentBindingImpl;
import com.ixmelio.information.databinding.MeetingCourseItemBindingImpl;
import com.ixmelio.information.databinding.MeetingSceneImageItemBindingImpl;
import com.ixmelio.information.databinding.MyActivityListItemBindingImpl;
import com.ixmelio.information.databinding.ServiceCenterMenuItemBindingImpl;
import com.ixmelio.information.databinding.TestListItemBindingImpl;
import com.ixmelio.information.databinding.WeatherDetailListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only static tables or builds new objects, so any
 * number of instances behave identically, and creating one costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key that
   * was never put, and getDataBinder treats 0 as "not one of this module's layouts". The values
   * run without gaps up to 66 so that (n - 1) / 50 in getDataBinder splits them into exactly two
   * switch methods. Adding a layout means adding a constant here, a table entry, a switch case
   * with its tag literal, and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 2;

  private static final int LAYOUT_ACTIVITYAR = 3;

  private static final int LAYOUT_ACTIVITYBUNDLEPHONE = 4;

  private static final int LAYOUT_ACTIVITYCHATHISTORYMESSAGE = 5;

  private static final int LAYOUT_ACTIVITYFACELIVENESSSUCCESS = 6;

  private static final int LAYOUT_ACTIVITYFACELIVENESSTIPS = 7;

  private static final int LAYOUT_ACTIVITYFACELOGININFO = 8;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYLAUNCHWEB = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMEETINGCOURSEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYMEETINGCOURSETAB = 14;

  private static final int LAYOUT_ACTIVITYMEETINGLIVECHATINPUT = 15;

  private static final int LAYOUT_ACTIVITYMEMORIALDAY = 16;

  private static final int LAYOUT_ACTIVITYMODIFYBUNDLEPHONE = 17;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYMYMESSAGEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYNEWWEB = 20;

  private static final int LAYOUT_ACTIVITYNEWSTAB = 21;

  private static final int LAYOUT_ACTIVITYPASSWORDCHANGE = 22;

  private static final int LAYOUT_ACTIVITYQRCODELOGIN = 23;

  private static final int LAYOUT_ACTIVITYREGISTERTAB = 24;

  private static final int LAYOUT_ACTIVITYSET = 25;

  private static final int LAYOUT_ACTIVITYSTUDYPERIOD = 26;

  private static final int LAYOUT_ACTIVITYTHEMESETTING = 27;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 28;

  private static final int LAYOUT_ACTIVITYUSERINFO = 29;

  private static final int LAYOUT_ACTIVITYVIDEOCAMERA = 30;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 31;

  private static final int LAYOUT_ACTIVITYWEATHERDETAIL = 32;

  /**
   * Numbers 1 to 32 cover the activity_ layouts; from here on the remaining layouts continue in
   * name order. Only the numeric value matters to the code, and the grouping itself has no effect
   * on lookup.
   */
  private static final int LAYOUT_CHATHISTORYMESSAGEITEM = 33;

  private static final int LAYOUT_CHATIMAGEITEMLEFT = 34;

  private static final int LAYOUT_CHATIMAGEITEMRIGHT = 35;

  private static final int LAYOUT_CHATIMAGEVIDEOMESSAGEITEM = 36;

  private static final int LAYOUT_CHATITEMLEFT = 37;

  private static final int LAYOUT_CHATITEMRIGHT = 38;

  private static final int LAYOUT_CHATMEMBERSITEM = 39;

  private static final int LAYOUT_CHATVIDEOITEMLEFT = 40;

  private static final int LAYOUT_CHATVIDEOITEMRIGHT = 41;

  private static final int LAYOUT_CHATVOICEITEMLEFT = 42;

  private static final int LAYOUT_CHATVOICEITEMRIGHT = 43;

  private static final int LAYOUT_COURSEGRIDITEM = 44;

  private static final int LAYOUT_DATONGMENU = 45;

  private static final int LAYOUT_DIALOGMEETINGMEMBER = 46;

  private static final int LAYOUT_DOCUMENTARYCONTENTLISTITEM = 47;

  private static final int LAYOUT_FGSTUDYHOT = 48;

  private static final int LAYOUT_FRAGMENTDATONG = 49;

  /**
   * Fifty is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTDATONGTWO = 50;

  /**
   * Fifty-one is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 =
   * 1. Moving a constant across this boundary without moving its case would make the chosen switch
   * fall through and return null instead of a binding.
   */
  private static final int LAYOUT_FRAGMENTMEETINGROOMLIST = 51;

  private static final int LAYOUT_FRAGMENTPARTYSTUDIO = 52;

  private static final int LAYOUT_FRAGMENTSERVICECENTER = 53;

  private static final int LAYOUT_FRAGMENTSPACE = 54;

  private static final int LAYOUT_FRAGMENTSTUDYROOM = 55;

  private static final int LAYOUT_HISTORYMEETINGITEM = 56;

  private static final int LAYOUT_ITEMHOTRECYCLER = 57;

  private static final int LAYOUT_ITEMINFOM = 58;

  private static final int LAYOUT_ITEMSPACETWO = 59;

  private static final int LAYOUT_MAINSPACEFRAGMENT = 60;

  private static final int LAYOUT_MEETINGCOURSEITEM = 61;

  private static final int LAYOUT_MEETINGSCENEIMAGEITEM = 62;

  private static final int LAYOUT_MYACTIVITYLISTITEM = 63;

  private static final int LAYOUT_SERVICECENTERMENUITEM = 64;

  private static final int LAYOUT_TESTLISTITEM = 65;

  /**
   * Sixty-six is the highest number in use; (66 - 1) / 50 = 1, so the second switch could take
   * numbers up to 100 before getDataBinder would compute a bucket of 2, which it has no branch for
   * and would answer with null.
   */
  private static final int LAYOUT_WEATHERDETAILLISTITEM = 66;

  /**
   * Maps R.layout resource ids, which are large and scattered, onto the dense numbers above. The
   * initial capacity of 66 equals the number of entries put below, so the array does not need to
   * grow while the static block fills it. Looking up any id that was never put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Each layout's resource id is paired with its constant exactly once. A second put for the
    // same resource id would silently overwrite the first, and an entry left out makes
    // getDataBinder return null for that layout even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_ar, LAYOUT_ACTIVITYAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_bundle_phone, LAYOUT_ACTIVITYBUNDLEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_chat_history_message, LAYOUT_ACTIVITYCHATHISTORYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_face_liveness_success, LAYOUT_ACTIVITYFACELIVENESSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_face_liveness_tips, LAYOUT_ACTIVITYFACELIVENESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_face_login_info, LAYOUT_ACTIVITYFACELOGININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_launch_web, LAYOUT_ACTIVITYLAUNCHWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_meeting_course_detail, LAYOUT_ACTIVITYMEETINGCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_meeting_course_tab, LAYOUT_ACTIVITYMEETINGCOURSETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_meeting_live_chat_input, LAYOUT_ACTIVITYMEETINGLIVECHATINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_memorial_day, LAYOUT_ACTIVITYMEMORIALDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_modify_bundle_phone, LAYOUT_ACTIVITYMODIFYBUNDLEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_my_message_detail, LAYOUT_ACTIVITYMYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_new_web, LAYOUT_ACTIVITYNEWWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_news_tab, LAYOUT_ACTIVITYNEWSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_password_change, LAYOUT_ACTIVITYPASSWORDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_qrcode_login, LAYOUT_ACTIVITYQRCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_register_tab, LAYOUT_ACTIVITYREGISTERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_study_period, LAYOUT_ACTIVITYSTUDYPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_theme_setting, LAYOUT_ACTIVITYTHEMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_video_camera, LAYOUT_ACTIVITYVIDEOCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.activity_weather_detail, LAYOUT_ACTIVITYWEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_history_message_item, LAYOUT_CHATHISTORYMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_image_item_left, LAYOUT_CHATIMAGEITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_image_item_right, LAYOUT_CHATIMAGEITEMRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_image_video_message_item, LAYOUT_CHATIMAGEVIDEOMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_item_left, LAYOUT_CHATITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_item_right, LAYOUT_CHATITEMRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_members_item, LAYOUT_CHATMEMBERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_video_item_left, LAYOUT_CHATVIDEOITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_video_item_right, LAYOUT_CHATVIDEOITEMRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_voice_item_left, LAYOUT_CHATVOICEITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.chat_voice_item_right, LAYOUT_CHATVOICEITEMRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.course_grid_item, LAYOUT_COURSEGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.da_tong_menu, LAYOUT_DATONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.dialog_meeting_member, LAYOUT_DIALOGMEETINGMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.documentary_content_list_item, LAYOUT_DOCUMENTARYCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.fg_study_hot, LAYOUT_FGSTUDYHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.fragment_da_tong, LAYOUT_FRAGMENTDATONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.fragment_da_tong_two, LAYOUT_FRAGMENTDATONGTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.fragment_meeting_room_list, LAYOUT_FRAGMENTMEETINGROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.fragment_party_studio, LAYOUT_FRAGMENTPARTYSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.fragment_service_center, LAYOUT_FRAGMENTSERVICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.fragment_space, LAYOUT_FRAGMENTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.fragment_study_room, LAYOUT_FRAGMENTSTUDYROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.history_meeting_item, LAYOUT_HISTORYMEETINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.item_hot_recycler, LAYOUT_ITEMHOTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.item_infom, LAYOUT_ITEMINFOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.item_space_two, LAYOUT_ITEMSPACETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.main_space_fragment, LAYOUT_MAINSPACEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.meeting_course_item, LAYOUT_MEETINGCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.meeting_scene_image_item, LAYOUT_MEETINGSCENEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.my_activity_list_item, LAYOUT_MYACTIVITYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.service_center_menu_item, LAYOUT_SERVICECENTERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.test_list_item, LAYOUT_TESTLISTITEM);
    // Last put; the table now holds 66 keys, one for every internal number from 1 to 66.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixmelio.information.R.layout.weather_detail_list_item, LAYOUT_WEATHERDETAILLISTITEM);
  }

  /**
   * Builds the binding for a single inflated root view. Example: for R.layout.activity_login the
   * table gives 11, and (11 - 1) / 50 = 0, so internalGetViewDataBinding0 checks that the tag
   * equals "layout/activity_login_0" and returns a new ActivityLoginBindingImpl built from the
   * given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is absent from the table. The method then skips the tag check
    // entirely and returns null, so a view whose layout this mapper does not know passes through
    // without any exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must be present for any layout this mapper knows. A missing tag fails
      // here with a RuntimeException before a switch method is chosen, whereas a tag with the
      // wrong value fails later, with IllegalArgumentException, inside the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the switch method: numbers 1 to 50 give 0 and 51 to 66 give 1.
      // Subtracting 1 first keeps 50 in the first group; without it, 50 / 50 would be 1 and layout
      // 50 would reach a switch with no case for it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids and for any bucket other than 0 or 1; with the current
    // constants only the unknown-id path can lead here.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50. Each case accepts exactly one tag, the layout name wrapped
   * as layout/..._0; any other value throws IllegalArgumentException naming the layout and echoing
   * the received tag. Because equals is called on the literal rather than on the tag, a tag that
   * is not a String simply fails the comparison and takes the same exception path.
   */
  @SuppressWarnings("unchecked")
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: activity_about has number 1, and (1 - 1) / 50 = 0, so it lands here. The tag
      // "layout/activity_about_0" yields a new ActivityAboutBindingImpl, while a tag such as
      // "layout/activity_about_1" is rejected with IllegalArgumentException.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSETTING: {
        if ("layout/activity_account_setting_0".equals(tag)) {
          return new ActivityAccountSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAR: {
        if ("layout/activity_ar_0".equals(tag)) {
          return new ActivityArBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUNDLEPHONE: {
        if ("layout/activity_bundle_phone_0".equals(tag)) {
          return new ActivityBundlePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bundle_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATHISTORYMESSAGE: {
        if ("layout/activity_chat_history_message_0".equals(tag)) {
          return new ActivityChatHistoryMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_history_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACELIVENESSSUCCESS: {
        if ("layout/activity_face_liveness_success_0".equals(tag)) {
          return new ActivityFaceLivenessSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_liveness_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACELIVENESSTIPS: {
        if ("layout/activity_face_liveness_tips_0".equals(tag)) {
          return new ActivityFaceLivenessTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_liveness_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACELOGININFO: {
        if ("layout/activity_face_login_info_0".equals(tag)) {
          return new ActivityFaceLoginInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_login_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHWEB: {
        if ("layout/activity_launch_web_0".equals(tag)) {
          return new ActivityLaunchWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Each binding constructor receives the same component and view that getDataBinder was
      // given. The mapper keeps no reference to the object it returns, so the caller alone holds
      // the new binding.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGCOURSEDETAIL: {
        if ("layout/activity_meeting_course_detail_0".equals(tag)) {
          return new ActivityMeetingCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGCOURSETAB: {
        if ("layout/activity_meeting_course_tab_0".equals(tag)) {
          return new ActivityMeetingCourseTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_course_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGLIVECHATINPUT: {
        if ("layout/activity_meeting_live_chat_input_0".equals(tag)) {
          return new ActivityMeetingLiveChatInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_live_chat_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMORIALDAY: {
        if ("layout/activity_memorial_day_0".equals(tag)) {
          return new ActivityMemorialDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYBUNDLEPHONE: {
        if ("layout/activity_modify_bundle_phone_0".equals(tag)) {
          return new ActivityModifyBundlePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_bundle_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
        if ("layout/activity_modify_password_0".equals(tag)) {
          return new ActivityModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMESSAGEDETAIL: {
        if ("layout/activity_my_message_detail_0".equals(tag)) {
          return new ActivityMyMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWWEB: {
        if ("layout/activity_new_web_0".equals(tag)) {
          return new ActivityNewWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSTAB: {
        if ("layout/activity_news_tab_0".equals(tag)) {
          return new ActivityNewsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDCHANGE: {
        if ("layout/activity_password_change_0".equals(tag)) {
          return new ActivityPasswordChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODELOGIN: {
        if ("layout/activity_qrcode_login_0".equals(tag)) {
          return new ActivityQrcodeLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERTAB: {
        if ("layout/activity_register_tab_0".equals(tag)) {
          return new ActivityRegisterTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSET: {
        if ("layout/activity_set_0".equals(tag)) {
          return new ActivitySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYPERIOD: {
        if ("layout/activity_study_period_0".equals(tag)) {
          return new ActivityStudyPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_period is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHEMESETTING: {
        if ("layout/activity_theme_setting_0".equals(tag)) {
          return new ActivityThemeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCENTER: {
        if ("layout/activity_user_center_0".equals(tag)) {
          return new ActivityUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_userinfo_0".equals(tag)) {
          return new ActivityUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCAMERA: {
        if ("layout/activity_video_camera_0".equals(tag)) {
          return new ActivityVideoCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHERDETAIL: {
        if ("layout/activity_weather_detail_0".equals(tag)) {
          return new ActivityWeatherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_detail is invalid. Received: " + tag);
      }
      // The cases follow the constants 1 to 50 one to one, which makes a missing case easy to
      // spot. A duplicated case label would be rejected at compile time, but a missing one only
      // shows up at run time as a null result for that layout.
      case  LAYOUT_CHATHISTORYMESSAGEITEM: {
        if ("layout/chat_history_message_item_0".equals(tag)) {
          return new ChatHistoryMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_history_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATIMAGEITEMLEFT: {
        if ("layout/chat_image_item_left_0".equals(tag)) {
          return new ChatImageItemLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_image_item_left is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATIMAGEITEMRIGHT: {
        if ("layout/chat_image_item_right_0".equals(tag)) {
          return new ChatImageItemRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_image_item_right is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATIMAGEVIDEOMESSAGEITEM: {
        if ("layout/chat_image_video_message_item_0".equals(tag)) {
          return new ChatImageVideoMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_image_video_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMLEFT: {
        if ("layout/chat_item_left_0".equals(tag)) {
          return new ChatItemLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_left is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMRIGHT: {
        if ("layout/chat_item_right_0".equals(tag)) {
          return new ChatItemRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_right is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATMEMBERSITEM: {
        if ("layout/chat_members_item_0".equals(tag)) {
          return new ChatMembersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_members_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATVIDEOITEMLEFT: {
        if ("layout/chat_video_item_left_0".equals(tag)) {
          return new ChatVideoItemLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_video_item_left is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATVIDEOITEMRIGHT: {
        if ("layout/chat_video_item_right_0".equals(tag)) {
          return new ChatVideoItemRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_video_item_right is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATVOICEITEMLEFT: {
        if ("layout/chat_voice_item_left_0".equals(tag)) {
          return new ChatVoiceItemLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_voice_item_left is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATVOICEITEMRIGHT: {
        if ("layout/chat_voice_item_right_0".equals(tag)) {
          return new ChatVoiceItemRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_voice_item_right is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEGRIDITEM: {
        if ("layout/course_grid_item_0".equals(tag)) {
          return new CourseGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DATONGMENU: {
        if ("layout/da_tong_menu_0".equals(tag)) {
          return new DaTongMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for da_tong_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEETINGMEMBER: {
        if ("layout/dialog_meeting_member_0".equals(tag)) {
          return new DialogMeetingMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_meeting_member is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUMENTARYCONTENTLISTITEM: {
        if ("layout/documentary_content_list_item_0".equals(tag)) {
          return new DocumentaryContentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for documentary_content_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FGSTUDYHOT: {
        if ("layout/fg_study_hot_0".equals(tag)) {
          return new FgStudyHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_study_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATONG: {
        if ("layout/fragment_da_tong_0".equals(tag)) {
          return new FragmentDaTongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_da_tong is invalid. Received: " + tag);
      }
      // Number 50 is the last case of this method; a layout numbered 51 or above never reaches
      // this switch.
      case  LAYOUT_FRAGMENTDATONGTWO: {
        if ("layout/fragment_da_tong_two_0".equals(tag)) {
          return new FragmentDaTongTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_da_tong_two is invalid. Received: " + tag);
      }
    }
    // Only an internal number with no case here falls through to null. getDataBinder never passes
    // such a number, since every value from 1 to 50 has a case above.
    return null;
  }

  /**
   * Handles internal numbers 51 to 66 with the same tag rule as the first switch: exactly one
   * accepted _0 tag per layout, and IllegalArgumentException for any other tag value.
   */
  @SuppressWarnings("unchecked")
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: fragment_meeting_room_list is number 51, and (51 - 1) / 50 = 1, so getDataBinder
      // routes it here rather than to the first switch.
      case  LAYOUT_FRAGMENTMEETINGROOMLIST: {
        if ("layout/fragment_meeting_room_list_0".equals(tag)) {
          return new FragmentMeetingRoomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_room_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTYSTUDIO: {
        if ("layout/fragment_party_studio_0".equals(tag)) {
          return new FragmentPartyStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_party_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICECENTER: {
        if ("layout/fragment_service_center_0".equals(tag)) {
          return new FragmentServiceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPACE: {
        if ("layout/fragment_space_0".equals(tag)) {
          return new FragmentSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_space is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYROOM: {
        if ("layout/fragment_study_room_0".equals(tag)) {
          return new FragmentStudyRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_room is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYMEETINGITEM: {
        if ("layout/history_meeting_item_0".equals(tag)) {
          return new HistoryMeetingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_meeting_item is invalid. Received: " + tag);
      }
      // Error messages use the layout name without the layout/ prefix and _0 suffix, followed by
      // the tag actually received, so a mismatch shows both sides of the comparison in one line.
      case  LAYOUT_ITEMHOTRECYCLER: {
        if ("layout/item_hot_recycler_0".equals(tag)) {
          return new ItemHotRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFOM: {
        if ("layout/item_infom_0".equals(tag)) {
          return new ItemInfomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_infom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPACETWO: {
        if ("layout/item_space_two_0".equals(tag)) {
          return new ItemSpaceTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_space_two is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINSPACEFRAGMENT: {
        if ("layout/main_space_fragment_0".equals(tag)) {
          return new MainSpaceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_space_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGCOURSEITEM: {
        if ("layout/meeting_course_item_0".equals(tag)) {
          return new MeetingCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_course_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGSCENEIMAGEITEM: {
        if ("layout/meeting_scene_image_item_0".equals(tag)) {
          return new MeetingSceneImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_scene_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYLISTITEM: {
        if ("layout/my_activity_list_item_0".equals(tag)) {
          return new MyActivityListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICECENTERMENUITEM: {
        if ("layout/service_center_menu_item_0".equals(tag)) {
          return new ServiceCenterMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_center_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTLISTITEM: {
        if ("layout/test_list_item_0".equals(tag)) {
          return new TestListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_list_item is invalid. Received: " + tag);
      }
      // Number 66, the highest in use: (66 - 1) / 50 = 1, so it is the last case this method
      // needs.
      case  LAYOUT_WEATHERDETAILLISTITEM: {
        if ("layout/weather_detail_list_item_0".equals(tag)) {
          return new WeatherDetailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weather_detail_list_item is invalid. Received: " + tag);
      }
    }
    // Falls through only for numbers without a case here; every value from 51 to 66 has one.
    return null;
  }

  /**
   * Variant for a layout whose binding would span several root views. This method never builds a
   * binding: every path returns null except the missing-tag exception below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before the table lookup, so views[0] below is
    // never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view is inspected, and only for a missing tag, which
      // throws the same RuntimeException as the single-view variant; the other views are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view does have a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. A null tag returns 0 without touching the
   * map. Example: "layout/fragment_space_0" returns R.layout.fragment_space, while a tag with any
   * other prefix or suffix is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The boxed result is checked for null before unboxing; returning tmpVal directly for an
    // unknown tag would throw NullPointerException on the conversion to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id. SparseArray.get returns null for an id
   * with no entry, so any id other than 0 to 3 yields null rather than an exception, and callers
   * must allow for that.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of new mapper instances on every call, so a caller may change the list
   * without affecting later calls. The first entry is the data binding library's base adapters
   * mapper; the other eleven come from further packages of the program, and the list keeps exactly
   * the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 equals the number of adds that follow, so the list never reallocates
    // while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.baidu.map.DataBinderMapperImpl());
    result.add(new com.cydadex.forum.DataBinderMapperImpl());
    result.add(new com.cydadex.library.DataBinderMapperImpl());
    result.add(new com.cydadex.meeting.DataBinderMapperImpl());
    result.add(new com.cydadex.news.DataBinderMapperImpl());
    result.add(new com.cydadex.study.DataBinderMapperImpl());
    result.add(new com.cydadex.web.DataBinderMapperImpl());
    result.add(new com.braberia.im.DataBinderMapperImpl());
    result.add(new com.zsoft.parallel_basic_http_client.DataBinderMapperImpl());
    result.add(new com.zsoft.signala.DataBinderMapperImpl());
    result.add(new com.zsoft.signala.transport.longpolling.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class it is initialized
   * only when convertBrIdToString first reads sKeys, and the JVM completes its static block before
   * that read returns, so no caller can see a half-filled table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 leaves one slot beyond the four entries put below; SparseArray grows if more are
     * added, so the number only sizes the first allocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Ids are dense from 0 to 3. Example: convertBrIdToString(1) returns "mViewModel", and
      // convertBrIdToString(4) returns null because no entry was put for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "mViewModel");
      sKeys.put(2, "mMeetingCourseDetail");
      sKeys.put(3, "mNotifiEntity");
    }
  }

  /**
   * Inverse of the tag checks in the two switch methods: each key is the exact tag literal a case
   * accepts, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's
   * number. Renaming a tag in one place only would make getLayoutId and getDataBinder disagree
   * about the same layout. Like InnerBrLookup, it is built on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 66 up to a 128-slot table whose resize threshold,
     * 128 × 0.75 = 96, is above the 66 entries, so filling the map never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Example: getLayoutId("layout/activity_about_0") returns R.layout.activity_about, and
      // passing that id back to getDataBinder yields internal number 1 and, with the same tag on
      // the view, an ActivityAboutBindingImpl.
      sKeys.put("layout/activity_about_0", com.ixmelio.information.R.layout.activity_about);
      sKeys.put("layout/activity_account_setting_0", com.ixmelio.information.R.layout.activity_account_setting);
      sKeys.put("layout/activity_ar_0", com.ixmelio.information.R.layout.activity_ar);
      sKeys.put("layout/activity_bundle_phone_0", com.ixmelio.information.R.layout.activity_bundle_phone);
      sKeys.put("layout/activity_chat_history_message_0", com.ixmelio.information.R.layout.activity_chat_history_message);
      sKeys.put("layout/activity_face_liveness_success_0", com.ixmelio.information.R.layout.activity_face_liveness_success);
      sKeys.put("layout/activity_face_liveness_tips_0", com.ixmelio.information.R.layout.activity_face_liveness_tips);
      sKeys.put("layout/activity_face_login_info_0", com.ixmelio.information.R.layout.activity_face_login_info);
      sKeys.put("layout/activity_forget_password_0", com.ixmelio.information.R.layout.activity_forget_password);
      sKeys.put("layout/activity_launch_web_0", com.ixmelio.information.R.layout.activity_launch_web);
      sKeys.put("layout/activity_login_0", com.ixmelio.information.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ixmelio.information.R.layout.activity_main);
      sKeys.put("layout/activity_meeting_course_detail_0", com.ixmelio.information.R.layout.activity_meeting_course_detail);
      sKeys.put("layout/activity_meeting_course_tab_0", com.ixmelio.information.R.layout.activity_meeting_course_tab);
      sKeys.put("layout/activity_meeting_live_chat_input_0", com.ixmelio.information.R.layout.activity_meeting_live_chat_input);
      sKeys.put("layout/activity_memorial_day_0", com.ixmelio.information.R.layout.activity_memorial_day);
      sKeys.put("layout/activity_modify_bundle_phone_0", com.ixmelio.information.R.layout.activity_modify_bundle_phone);
      sKeys.put("layout/activity_modify_password_0", com.ixmelio.information.R.layout.activity_modify_password);
      sKeys.put("layout/activity_my_message_detail_0", com.ixmelio.information.R.layout.activity_my_message_detail);
      sKeys.put("layout/activity_new_web_0", com.ixmelio.information.R.layout.activity_new_web);
      sKeys.put("layout/activity_news_tab_0", com.ixmelio.information.R.layout.activity_news_tab);
      sKeys.put("layout/activity_password_change_0", com.ixmelio.information.R.layout.activity_password_change);
      sKeys.put("layout/activity_qrcode_login_0", com.ixmelio.information.R.layout.activity_qrcode_login);
      sKeys.put("layout/activity_register_tab_0", com.ixmelio.information.R.layout.activity_register_tab);
      sKeys.put("layout/activity_set_0", com.ixmelio.information.R.layout.activity_set);
      sKeys.put("layout/activity_study_period_0", com.ixmelio.information.R.layout.activity_study_period);
      sKeys.put("layout/activity_theme_setting_0", com.ixmelio.information.R.layout.activity_theme_setting);
      sKeys.put("layout/activity_user_center_0", com.ixmelio.information.R.layout.activity_user_center);
      sKeys.put("layout/activity_userinfo_0", com.ixmelio.information.R.layout.activity_userinfo);
      sKeys.put("layout/activity_video_camera_0", com.ixmelio.information.R.layout.activity_video_camera);
      sKeys.put("layout/activity_video_player_0", com.ixmelio.information.R.layout.activity_video_player);
      sKeys.put("layout/activity_weather_detail_0", com.ixmelio.information.R.layout.activity_weather_detail);
      sKeys.put("layout/chat_history_message_item_0", com.ixmelio.information.R.layout.chat_history_message_item);
      sKeys.put("layout/chat_image_item_left_0", com.ixmelio.information.R.layout.chat_image_item_left);
      sKeys.put("layout/chat_image_item_right_0", com.ixmelio.information.R.layout.chat_image_item_right);
      sKeys.put("layout/chat_image_video_message_item_0", com.ixmelio.information.R.layout.chat_image_video_message_item);
      sKeys.put("layout/chat_item_left_0", com.ixmelio.information.R.layout.chat_item_left);
      sKeys.put("layout/chat_item_right_0", com.ixmelio.information.R.layout.chat_item_right);
      sKeys.put("layout/chat_members_item_0", com.ixmelio.information.R.layout.chat_members_item);
      sKeys.put("layout/chat_video_item_left_0", com.ixmelio.information.R.layout.chat_video_item_left);
      sKeys.put("layout/chat_video_item_right_0", com.ixmelio.information.R.layout.chat_video_item_right);
      sKeys.put("layout/chat_voice_item_left_0", com.ixmelio.information.R.layout.chat_voice_item_left);
      sKeys.put("layout/chat_voice_item_right_0", com.ixmelio.information.R.layout.chat_voice_item_right);
      sKeys.put("layout/course_grid_item_0", com.ixmelio.information.R.layout.course_grid_item);
      sKeys.put("layout/da_tong_menu_0", com.ixmelio.information.R.layout.da_tong_menu);
      sKeys.put("layout/dialog_meeting_member_0", com.ixmelio.information.R.layout.dialog_meeting_member);
      sKeys.put("layout/documentary_content_list_item_0", com.ixmelio.information.R.layout.documentary_content_list_item);
      sKeys.put("layout/fg_study_hot_0", com.ixmelio.information.R.layout.fg_study_hot);
      sKeys.put("layout/fragment_da_tong_0", com.ixmelio.information.R.layout.fragment_da_tong);
      sKeys.put("layout/fragment_da_tong_two_0", com.ixmelio.information.R.layout.fragment_da_tong_two);
      sKeys.put("layout/fragment_meeting_room_list_0", com.ixmelio.information.R.layout.fragment_meeting_room_list);
      sKeys.put("layout/fragment_party_studio_0", com.ixmelio.information.R.layout.fragment_party_studio);
      sKeys.put("layout/fragment_service_center_0", com.ixmelio.information.R.layout.fragment_service_center);
      sKeys.put("layout/fragment_space_0", com.ixmelio.information.R.layout.fragment_space);
      sKeys.put("layout/fragment_study_room_0", com.ixmelio.information.R.layout.fragment_study_room);
      sKeys.put("layout/history_meeting_item_0", com.ixmelio.information.R.layout.history_meeting_item);
      sKeys.put("layout/item_hot_recycler_0", com.ixmelio.information.R.layout.item_hot_recycler);
      sKeys.put("layout/item_infom_0", com.ixmelio.information.R.layout.item_infom);
      sKeys.put("layout/item_space_two_0", com.ixmelio.information.R.layout.item_space_two);
      sKeys.put("layout/main_space_fragment_0", com.ixmelio.information.R.layout.main_space_fragment);
      sKeys.put("layout/meeting_course_item_0", com.ixmelio.information.R.layout.meeting_course_item);
      sKeys.put("layout/meeting_scene_image_item_0", com.ixmelio.information.R.layout.meeting_scene_image_item);
      sKeys.put("layout/my_activity_list_item_0", com.ixmelio.information.R.layout.my_activity_list_item);
      sKeys.put("layout/service_center_menu_item_0", com.ixmelio.information.R.layout.service_center_menu_item);
      sKeys.put("layout/test_list_item_0", com.ixmelio.information.R.layout.test_list_item);
      // Last of the 66 entries, matching internal number 66, the final case of the second switch.
      sKeys.put("layout/weather_detail_list_item_0", com.ixmelio.information.R.layout.weather_detail_list_item);
    }
  }
}
