/*
 * Drives a service-center screen that shows the user's profile, point totals, rotating notices and
 * a grid of service shortcuts. initViews creates the view model and hands it the grid adapter,
 * setListener wires clicks and the view-model callbacks, and onResume rebuilds the menu and, for a
 * logged-in user, asks the view model for messages, survey unread count, training count and
 * points. The results come back through the callback object, which writes them into the binding.
 * Theme changes published by the ThemeManage singleton recolor the header and re-run the view
 * model's init. Grid taps are routed by position to native activities or web pages, and guests are
 * sent to the face login screen for most items.
 */
package com.ixmelio.information.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.jalderio.publics.share.ShareBoard;
import com.jalderio.publics.share.ShareBoardlistener;
import com.jalderio.publics.share.SnsPlatform;
import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.BitmapUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.news.activity.FavorTabActivity;
import com.cydadex.study.fragments.FavorCourseListFragment;
import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.InformActivity;
import com.ixmelio.information.activity.MeetingCourseTabActivity;
import com.ixmelio.information.activity.SettingActivity;
import com.ixmelio.information.activity.StudyPeriodActivity;
import com.ixmelio.information.activity.face.FaceLoginInfoActivity;
import com.ixmelio.information.adapter.ServiceCenterMenuAdapter;
import com.ixmelio.information.databinding.FragmentServiceCenterBinding;
import com.ixmelio.information.entity.IntegralInfo;
import com.ixmelio.information.entity.NotifiEntity;
import com.ixmelio.information.viewmodel.ServiceCenterViewModel;
import com.ixmelio.information.viewmodel.callbacks.ServiceCenterViewModelCallBacks;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Describe: 服务工具中心
 */
public class ServiceCenterFragment extends BaseFragment<ServiceCenterViewModel, FragmentServiceCenterBinding> {

    /**
     * Fixed title, text and link used by the share board callback below; every share sends these
     * same three values.
     */
    private final String APP_SHARED_TITLE = "我正在使用“信仰的力量”，推荐给你。";
    private final String APP_SHARED_CONTENT = "指尖上的党建全媒体平台";
    private final String APP_SHARED_URL = "http://link.example/app";
    //分享面板
    private ShareBoard mShareBoard = null;


    /**
     * Factory with no arguments, so the fragment carries no state until its lifecycle methods run.
     */
    public static ServiceCenterFragment getNewFragment() {
        ServiceCenterFragment fragment = new ServiceCenterFragment();
        return fragment;
    }

    @Override
    public void onInit() {
        // Re-run by the theme listener as well, so init has to be callable more than once on the
        // same view model.
        getViewModel().init();
    }

    @Override
    public void initViews() {
        setViewModel(new ServiceCenterViewModel());
        // The same adapter instance is set on the grid and handed to the view model, so the view
        // model can fill the grid's items directly.
        ServiceCenterMenuAdapter mAdapter = new ServiceCenterMenuAdapter();
        getBinding().mGridView.setAdapter(mAdapter);
        getViewModel().adapter = mAdapter;
        // Applies the theme stored now; later changes arrive through onThemeChangeListener, which
        // calls initTheme again.
        initTheme(ThemeManage.getInstance().getThemeEnum(getActivity().getApplication()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_center;
    }

    /**
     * Only three theme values are handled; any other value leaves the icon, header background,
     * point colors and decoration view as they were. Total and monthly points always get the same
     * color, and the decorative view is shown only for shu_nian_theme.
     */
    private void initTheme(ThemeEnum themeEnum) {
        if (themeEnum == ThemeEnum.default_theme) {
            getBinding().themeShuNianXiangYun.setVisibility(View.GONE);
            getBinding().imageNoticeIcon.setImageResource(R.mipmap.icon_notice);
            getBinding().linearActionBar2.setBackgroundResource(R.drawable.app_person_center_bg);
            getBinding().textTotalIntegral.setTextColor(StringUtils.getColorValue(R.color.text_FF3C3D));
            getBinding().textMonthIntegral.setTextColor(StringUtils.getColorValue(R.color.text_FF3C3D));
        } else if (themeEnum == ThemeEnum.huoli_cheng_theme) {
            getBinding().imageNoticeIcon.setImageResource(R.drawable.huoli_icon_notice);
            getBinding().linearActionBar2.setBackgroundResource(R.drawable.huolicheng_app_person_center_bg);
            getBinding().textTotalIntegral.setTextColor(StringUtils.getColorValue(R.color.text_FF9E3D));
            getBinding().textMonthIntegral.setTextColor(StringUtils.getColorValue(R.color.text_FF9E3D));
            getBinding().themeShuNianXiangYun.setVisibility(View.GONE);
        } else if (themeEnum == ThemeEnum.shu_nian_theme) {
            getBinding().themeShuNianXiangYun.setVisibility(View.VISIBLE);
            getBinding().imageNoticeIcon.setImageResource(R.drawable.shunian_icon_notice);
            getBinding().linearActionBar2.setBackgroundResource(R.drawable.shunian_app_person_center_bg);
            getBinding().textTotalIntegral.setTextColor(StringUtils.getColorValue(R.color.text_E03325));
            getBinding().textMonthIntegral.setTextColor(StringUtils.getColorValue(R.color.text_E03325));
        }
    }

    @Override
    public void setListener() {
        // Paired with the removal in onDestroyView, so theme changes stop reaching this fragment
        // once its views are gone.
        ThemeManage.getInstance().addThemeChangeListener(onThemeChangeListener);
        getBinding().linearUserInfo.setOnClickListener(mBtnClickListner);
        getBinding().linearNotice.setOnClickListener(mBtnClickListner);
        getBinding().mGridView.setOnItemClickListener(onItemClickListener);
        getViewModel().setOnViewModelCallback(mServiceCenterViewModelCallBacks);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered after super.onDestroyView; a later theme change would otherwise call
        // initTheme on views that no longer exist.
        ThemeManage.getInstance().removeThemeChangeListener(onThemeChangeListener);
    }

    ServiceCenterViewModelCallBacks mServiceCenterViewModelCallBacks = new ServiceCenterViewModelCallBacks() {
        @Override
        public void onMessages(List<NotifiEntity> notices) {
            // A null list leaves the notice strip as it was, for example still hidden by onResume.
            // An empty list makes the strip visible with no items.
            if (notices != null) {
                getBinding().linearNotice.setVisibility(View.VISIBLE);
                // Cleared first so repeated callbacks, one per onResume, replace the flipper's
                // items instead of adding to them.
                getBinding().vf.removeAllViews();
                for (int i = 0; i < notices.size(); i++) {
                    NotifiEntity entity = notices.get(i);
                    View view = getLayoutInflater().inflate(R.layout.view_flipper_item, null, false);
                    TextView textView = view.findViewById(R.id.textNoticeContent);
                    textView.setText(entity.getPm_content());
                    getBinding().vf.addView(view);
                    // The check runs after the view is added, so at most five notices are shown:
                    // with eight notices, indexes 0 to 4 are added and the loop stops.
                    if (i == 4) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onIntegralInfo(IntegralInfo integralInfo) {
            // Both totals are formatted with the "0.00" pattern; integralInfo is not null-checked.
            getBinding().textTotalIntegral.setText(StringUtils.doubleToString(integralInfo.getTotalScore(), "0.00"));
            getBinding().textMonthIntegral.setText(StringUtils.doubleToString(integralInfo.getCurrentMonthTotalScore(), "0.00"));
        }

        @Override
        public void onUnreadMessageNum(int num) {
            // Zero and negative counts both hide the unread marker.
            if (num > 0) {
                getBinding().viewUnreadMessage.setVisibility(View.VISIBLE);
            } else {
                getBinding().viewUnreadMessage.setVisibility(View.GONE);
            }
        }
    };

    private View.OnClickListener mBtnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linearUserInfo:
                    // Tapping the profile area only acts for guests, who are sent to the face
                    // login screen with a login prompt; for a logged-in user the tap does nothing.
                    if (!UserManage.getInstance().isLogin()) {
                        FaceLoginInfoActivity.start(getActivity());
                        ToastUtils.showToast("请登录!");
                    }
                    break;
                case R.id.linearNotice:
                    InformActivity.start(getActivity());
                    break;
            }
        }
    };

    ThemeManage.OnThemeChangeListener onThemeChangeListener = new ThemeManage.OnThemeChangeListener() {
        @Override
        public void onChange(ThemeEnum themeEnum) {
            System.out.println("");
            initTheme(themeEnum);
            // The view model is re-initialised after the header is recolored, so its content
            // follows the new theme.
            getViewModel().init();

        }
    };


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Guest handling: positions 7 and 8 do nothing, 9 still opens settings, and every
            // other position goes to the face login screen. The early return means the branches
            // below run only for a logged-in user.
            if (!UserManage.getInstance().isLogin()) {
                switch (position) {
                    case 7:
                    case 8:

                        break;
                    case 9:
                        SettingActivity.start(getActivity());
                        break;
                    default:
                        FaceLoginInfoActivity.start(getActivity());
                        ToastUtils.showToast("请登录!");
                        break;
                }
                return;
            }
            // Positions are indexes into the grid adapter, so changing the order of the menu items
            // changes which screen each tap opens. Positions outside 0 to 11 fall through and do
            // nothing.
            switch (position) {
                case 0:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/integral");
                    break;
                case 1:
                    StudyPeriodActivity.start(getActivity());
                    break;
                case 2:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/Leaderboard");
                    break;
                case 3:
                    H5WebActivity.start(getActivity(), String.format("http://www.portal.example/apphfive/personStudy/web/index.html?nav=true", UserManage.getInstance().getUserInfo().getAuthUserGuid(), UserManage.getInstance().getUserInfo().getHeadImage()), true, "学习报告");
                    break;
                case 4:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/training-course");
                    break;
                case 5:
                    MeetingCourseTabActivity.start(getActivity());
                    break;
                case 6:
                    // The course list fragment is stored on the application before the tab
                    // activity is started.
                    BaseApplication.setFavorCourseFragment(FavorCourseListFragment.getNewFragment());
                    FavorTabActivity.start(getActivity());
                    break;
                case 7:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/meetingChecked");
                    break;
                case 8:
                    // The token is the user's auth id; getUserInfo is read here only after the
                    // login check above has passed.
                    H5WebActivity.start(getActivity(), "https://www.portal.example/WisdomXNBuildingView/question/list.html?token=" + UserManage.getInstance().getUserInfo().getAuthUserGuid(), true, "问卷调查");
                    break;
                case 9:
                    SettingActivity.start(getActivity());
                    break;
                case 10:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/assessment-index");
                    break;
                case 11:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/Feedback");
                    break;
            }
        }
    };

    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            ShareParams shareParams = new ShareParams();
            // Share type 3 is passed to the share SDK together with the fixed title, text, link
            // and a local image path.
            shareParams.setShareType(3);
            shareParams.setTitle(APP_SHARED_TITLE);
            shareParams.setText(APP_SHARED_CONTENT);
            shareParams.setUrl(APP_SHARED_URL);
            // The logo is written to the app cache once and reused; it is decoded from resources
            // and saved again only when the file is missing, for example after the cache is
            // cleared.
            File logo = new File(FileUtils.getCacheFilesDir(getActivity().getApplication(), "cache"), "share_logo.jpg");
            if (!logo.exists()) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
                BitmapUtil.saveBitmap(bitmap, logo.getParent(), logo.getName());
                // Recycled right after saving, since only the file on disk is needed from here on.
                bitmap.recycle();
            }
            shareParams.setImagePath(logo.getPath());
            JShareInterface.share(platform, shareParams, mShareListener);
        }
    };

    /**
     * The SDK reports the outcome of each share here; complete, error and cancel are all handled
     * the same way, and nothing is shown to the user.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            System.out.print("");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            System.out.print("");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            System.out.print("");
        }
    };

    private void showBroadView() {
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(getActivity());
            mShareBoard.createPlatformList();
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is rebuilt on every resume, so login state changes made on other screens are
        // reflected in the grid.
        getViewModel().createMenu();
        // The cast requires the parent of linearUserLoginInfo to be a LinearLayout. The params
        // object is changed in place and only takes effect through setLayoutParams at the end.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getBinding().linearUserLoginInfo.getLayoutParams();
        if (UserManage.getInstance().isLogin()) {
            // A logged-in user gets a header that wraps its content. A guest's header fills its
            // parent, shows the login/register label and hides both the organization text and the
            // notice strip.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setupUserInfo();
            //获取消息列表
            getViewModel().getMessage();
            //获取调查问卷的信息
            getViewModel().getSurveyUnreadMessageNum();
            //获取用户培训数量
            getViewModel().getUserPXNum();
            //获取用户积分
            getViewModel().getIntegralInfo();
            getBinding().textOrganization.setVisibility(View.VISIBLE);
        } else {
            // The notice strip is hidden here and shown again only when onMessages receives a
            // non-null list.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getBinding().textName.setText("登录/注册");
            getBinding().textOrganization.setVisibility(View.GONE);
            getBinding().linearNotice.setVisibility(View.GONE);
        }
        // Re-setting the params makes the view lay itself out again with the new height.
        getBinding().linearUserLoginInfo.setLayoutParams(layoutParams);
    }

    /**
     * Fills the avatar, falling back to the default head image, along with the account name and
     * unit name from the stored user. It is called only when isLogin is true.
     */
    private void setupUserInfo() {
        UserInfo userInfo = UserManage.getInstance().getUserInfo();
        ImageLoader.displayImage(getBinding().imageHead, userInfo.getHeadImage(), R.mipmap.default_head);
        getBinding().textName.setText(userInfo.getAccountName());
        getBinding().textOrganization.setText(userInfo.getUnitName());
    }

    /**
     * Public so other code can refresh the point totals without a full onResume; the result still
     * arrives through onIntegralInfo.
     */
    public void updateIntegral() {
        getViewModel().getIntegralInfo();
    }

}
