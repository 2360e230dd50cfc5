/*
 * Runs the app's main screen: a five-item bottom navigation bar whose selection swaps pages in a
 * single container by hiding the current fragment and adding or showing the chosen one. initViews
 * sets up the view model, a silent login from stored credentials and the bar with its two badges;
 * onInit then shows tab 0, loads the stored privacy-agreement flag, may jump to the space tab, and
 * prompts for missing runtime permissions. Tab switches are ignored until agreement is recorded,
 * and tabs 1 to 3 need a logged-in user or else fall back to tab 0 and open the face login screen.
 * A scan flow checks storage permission, copies bundled assets and starts a capture activity. Its
 * result is routed to a web page, a web-login confirmation or meeting check-in and sign-up calls,
 * whose view-model callbacks update the "mine" badge or open pages, while theme changes recreate
 * the activity.
 */
package com.ixmelio.information.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.web.activity.H5WebActivity;
import com.cydadex.web.fragments.WebFragment;
import com.cydadex.web.utils.AssetsCopyToSdcard;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.face.FaceLoginInfoActivity;
import com.ixmelio.information.application.SiChuanApplication;
import com.ixmelio.information.databinding.ActivityMainBinding;
import com.ixmelio.information.fragments.DaTongFragmentTwo;
import com.ixmelio.information.fragments.DynamicMainFragment;
import com.ixmelio.information.fragments.MainSpaceFragment;
import com.ixmelio.information.fragments.ServiceCenterFragment;
import com.ixmelio.information.fragments.SpaceFragment;
import com.ixmelio.information.fragments.StudyRoomFragment;
import com.ixmelio.information.viewmodel.LoginViewModel;
import com.ixmelio.information.viewmodel.MainViewModel;
import com.ixmelio.information.viewmodel.callbacks.MainViewModelCallBacks;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.znq.zbarcode.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MTitleBaseActivity<MainViewModel, ActivityMainBinding> {

    /**
     * Target directory on external storage for the asset copy that runs before each scanner
     * launch; it is computed once when the class loads.
     */
    public static final String DEFAULT_PATH = Environment.getExternalStorageDirectory().toString() + "/ardebug";
    public static final String ASSETS_CASE_FOLDER = "ardebug";
    /**
     * Prefix that marks a scanned code as a web-login request; onActivityResult passes on the
     * segment after the first ':' as the login code.
     */
    private final String AUTH_LOGIN_STRING = "MobileQrCodeToWeb";
    /**
     * Request code given to startActivityForResult for the capture activity and matched in
     * onActivityResult.
     */
    private final int SCAN_CODE = 1;
    /**
     * Static so the value set by start or startSpace before the launch is still there when the new
     * or cleared-to instance runs onInit; it is shared by every instance.
     */
    private static boolean needJumpSpace = false;//是否直接跳转到space页面
    private Intent mCaptureIntent;
    /**
     * Set to true when a login-only tab redirects to login and in onDestroy, and to false in
     * onResume.
     */
    public static boolean isMainFinish = true;
    private static final String TAG = "MainActivity";
    /**
     * Gates tab switching in onTabSelectedListener; loaded in onInit and set by saveAgreePrivacy
     * once the permission request is fully granted.
     */
    private boolean isAgree;

    private FragmentManager mFragmentManager;

    /**
     * NEW_TASK with CLEAR_TOP reuses an existing MainActivity in the task by clearing the
     * activities above it, and overridePendingTransition(0, 0) removes the switch animation;
     * needJumpSpace is cleared so onInit stays on tab 0.
     */
    public static void start(Activity activity) {
        needJumpSpace = false;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same launch as start, but needJumpSpace is set first so onInit moves the bar to the space
     * tab, index 3.
     */
    public static void startSpace(Activity activity) {
        needJumpSpace = true;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onInit(Intent intent) {
        // selectFragment relies on mFragmentManager, which initFragments sets, so initViews must
        // have run before onInit; tab 0 is created here, and the login fallback in selectFragment
        // later depends on that.
        getViewModel().init();
        selectFragment(0);

        //判断是否同意过隐私政策
        isAgree = UserManage.getInstance().getUserAgreePrivacyPolicy("userAgreePrivacy", false, getApplication());
        // The jump goes through the bar's tab listener, so it only switches the page if isAgree,
        // loaded just above, is true, and it still requires a logged-in user.
        if(needJumpSpace){
            jumpToSpace(3);
        }
        // The permission dialog appears on each onInit in which at least one of the six checked
        // permissions is not granted.
        initDialog();
    }

    @Override
    protected void initViews() {
        // The view model has to exist before setListener and onInit call getViewModel.
        setViewModel(new MainViewModel());
        // The login is started and not awaited; the screen goes on building whether or not it
        // succeeds.
        rLoginMsg();
        initFragments();
    }

    //自动登录
    private void rLoginMsg() {
        LoginViewModel loginViewModel = new LoginViewModel();
        String pwd = UserManage.getInstance().getUserLoginAccount("password", "",
                getApplication());
        String userName = UserManage.getInstance().getUserLoginAccount("userName", "",
                getApplication());
        // Both stored values must be non-empty; with either missing, no login is attempted.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd))
            loginViewModel.login(userName, pwd, false);
    }

    private void initFragments() {
        // Other components can switch tabs by sending this action; onReceiveBroadcast handles it.
        registerBroadcastAddAction("action.change.tab.position");
        mFragmentManager = getSupportFragmentManager();
        // Tab pages restored after a recreation (e.g. a theme change) are removed; the tabs add new ones.
        FragmentTransaction restored = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragmentManager.getFragments()) {
            restored.remove(fragment);
        }
        // commitNow runs the removal synchronously, so the restored fragments are gone before
        // onInit's transaction adds new instances to the same container.
        restored.commitNow();

        getBinding().mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        getBinding().mBottomNavigationBar.setAutoHideEnabled(true);
        // initTheme clears the bar again before adding its items, so this only resets it before
        // the styling calls.
        getBinding().mBottomNavigationBar.clearAll();
        getBinding().mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        getBinding().mBottomNavigationBar.setInActiveColor(R.color.text_666666);
        getBinding().mBottomNavigationBar.setBarBackgroundColor(R.color.white);
        // Both badges must exist before setBadgeSpaceItemNum reads mBadgeSpaceItem and before
        // initTheme attaches them to the space and "mine" items.
        mBadgeItem = new BadgeItem();
        mBadgeSpaceItem = new BadgeItem();
        // A count of 0 hides the space badge until a positive count is set.
        setBadgeSpaceItemNum(0);
        // Builds the bar items for the stored theme with the first tab selected.
        initTheme(ThemeManage.getInstance().getThemeEnum(getApplication()), 0);
    }

    public void setBottomNavigationVisibility(int visibility) {
        // Takes a View visibility constant and applies it to the layout that holds the bar, so
        // pages can hide or show the navigation.
        getBinding().linearBottomNavigation.setVisibility(visibility);
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent, Context context) {
        // The tab index comes from extra "key1", defaulting to 0. selectTab goes through the tab
        // listener, so the privacy and login rules apply as for a tap.
        if (action.equals("action.change.tab.position")) {
            int currentIndex = intent.getIntExtra("key1", 0);
            getBinding().mBottomNavigationBar.selectTab(currentIndex);
        }
    }

    /**
     * Page fragments are created lazily by selectFragment, at most once per activity instance;
     * null means the page has not been added yet.
     */
    private DynamicMainFragment mPartyStudioFragment = null;
    private DaTongFragmentTwo mDaTongFragment = null;
    private StudyRoomFragment mStudyRoomFragment = null;
    private WebFragment mWebFragment = null;
    private SpaceFragment mSpaceFragment = null;
    private MainSpaceFragment mainSpaceFragment=null;
    private ServiceCenterFragment mServiceCenterFragment = null;
    /**
     * Created on first use by initDialog or permissionSetup and dropped in onDestroy.
     */
    private RxPermissions mRxPermissions = null;
    private BadgeItem mBadgeItem = null;
    private BadgeItem mBadgeSpaceItem = null;

    /**
     * Builds one transaction that hides the created pages, then adds the chosen page on its first
     * visit or shows it again. Positions follow the bar order from initTheme: 0 news, 1 the
     * subject tab, 2 study, 3 space, 4 mine. Any other position only hides the pages.
     * commitAllowingStateLoss does not throw if called after the state has been saved, but such a
     * change can be lost if the activity is later restored.
     */
    private void selectFragment(int position) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideAllFragment(transaction);
        switch (position) {
            case 0:
                // The first visit to tab 0 adds both the web page and the dynamic page to the
                // container; later visits show only the dynamic page, because the web fragment is
                // hidden with the rest.
                if (mWebFragment == null) {
                    mWebFragment = WebFragment.newInstance("http://www.portal.example/apphfive/#/special");
                    transaction.add(R.id.layoutFragmentGroup, mWebFragment);
                }
                if (mPartyStudioFragment == null) {
                    mPartyStudioFragment = DynamicMainFragment.getNewFragment(true);
                    transaction.add(R.id.layoutFragmentGroup, mPartyStudioFragment);
                } else {
                    transaction.show(mPartyStudioFragment);
                }
                break;

            case 1:
                Log.e("main","selectFragment222");
                // Login is checked on each selection, not only when the page is first created.
                if (UserManage.getInstance().isLogin()) {
                    if (mDaTongFragment == null) {
                        mDaTongFragment = DaTongFragmentTwo.newInstance(true);
                        transaction.add(R.id.layoutFragmentGroup, mDaTongFragment);
                    } else {
                        transaction.show(mDaTongFragment);
                    }
                }else{
                    // selectTab(0) calls the listener, which commits its own selectFragment(0)
                    // transaction; this transaction then also shows the news page, so both leave
                    // tab 0 visible while the login screen opens.
                    isMainFinish = true;
                    getBinding().mBottomNavigationBar.selectTab(0);
                    transaction.show(mPartyStudioFragment);
                    FaceLoginInfoActivity.start(getActivity());
                }
                break;

            case 2:
                Log.e("main","selectFragment333");
                if (UserManage.getInstance().isLogin()) {
                    if (mStudyRoomFragment == null) {
                        mStudyRoomFragment = StudyRoomFragment.getNewFragment();
                        transaction.add(R.id.layoutFragmentGroup, mStudyRoomFragment);
                    } else {
                        transaction.show(mStudyRoomFragment);
                    }
                }else{
                    isMainFinish = true;
                    getBinding().mBottomNavigationBar.selectTab(0);
                    transaction.show(mPartyStudioFragment);
                    FaceLoginInfoActivity.start(getActivity());
                }
                break;

            case 3:
                Log.e("main","selectFragment444");
                if (UserManage.getInstance().isLogin()) {
                    if (mSpaceFragment == null) {
                        mSpaceFragment = SpaceFragment.getInstance();
                        transaction.add(R.id.layoutFragmentGroup, mSpaceFragment);
                    } else {
                        transaction.show(mSpaceFragment);
                    }
                } else {
                    isMainFinish = true;
                    getBinding().mBottomNavigationBar.selectTab(0);
                    transaction.show(mPartyStudioFragment);
                    FaceLoginInfoActivity.start(getActivity());
                }
                break;
            case 4:
                Log.e("main","selectFragment555");
                // Tab 4 needs no login; on a revisit, updateIntegral refreshes the page, since the
                // fragment is reused and not rebuilt.
                if (mServiceCenterFragment == null) {
                    mServiceCenterFragment = ServiceCenterFragment.getNewFragment();
                    transaction.add(R.id.layoutFragmentGroup, mServiceCenterFragment);
                } else {
                    transaction.show(mServiceCenterFragment);
                    mServiceCenterFragment.updateIntegral();
                }
                break;
            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Collects the not-granted permissions out of six, in a fixed order; if none are missing, no
     * dialog is shown. The positive button requests the collected set, and the negative button
     * only closes the dialog, so isAgree keeps its stored value.
     */
    private void initDialog() {

        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(MainActivity.this);
        }
        boolean gPhone1 = mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean gPhone2 = mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean gPhone3 = mRxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
        boolean gPhone4 = mRxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean gPhone5 = mRxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean gPhone6 = mRxPermissions.isGranted(Manifest.permission.CAMERA);

        List<String> ss = new ArrayList<>();
        if (!gPhone1) {
            ss.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!gPhone2) {
            ss.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!gPhone3) {
            ss.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!gPhone4) {
            ss.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!gPhone5) {
            ss.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!gPhone6) {
            ss.add(Manifest.permission.CAMERA);
        }
        if (ss.size() > 0) {

            // The array is captured by the positive-button listener and requested only when the
            // user taps it.
            String[] s = ss.toArray(new String[ss.size()]);//定义字符串数组，并转换成字符串数组

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setMessage("为了正常使用应用功能，请同意相关权限。\n1、获取手机信息作为用户标识。\n2、获取定位信息，判断用户位置。。\n3、获取读写信息，用于存储和读取文件。\n4、获取摄像头、录音使用权限，用于人脸识别，直播等功能。");
            builder.setTitle("权限请求");
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    permissionSetup(s);
                }
            });
            builder.setNegativeButton("暂不使用", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.create().show();
        }
    }

    @SuppressLint("CheckResult")
    private void permissionSetup(String[] s) {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(MainActivity.this);
        }
        mRxPermissions.request(s)
                .subscribe(granted -> {
                    if (granted) {
                        saveAgreePrivacy();
                    }
                });
    }

    /**
     * The flag is set in memory for the tab listener and persisted for the next onInit, then the
     * application's initJGuang is run, so that call follows agreement.
     */
    private void saveAgreePrivacy() {
        isAgree = true;
        UserManage.getInstance().setUserAgreePrivacyPolicy(true, getApplication());
        SiChuanApplication.getInstance().initJGuang();
    }

    /**
     * Hides the six page fields that are non-null; pages not yet created are skipped.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (mPartyStudioFragment != null) transaction.hide(mPartyStudioFragment);
        if (mDaTongFragment != null) transaction.hide(mDaTongFragment);
        if (mStudyRoomFragment != null) transaction.hide(mStudyRoomFragment);
        if (mSpaceFragment != null) transaction.hide(mSpaceFragment);
        if (mWebFragment != null) transaction.hide(mWebFragment);
        if (mServiceCenterFragment != null) transaction.hide(mServiceCenterFragment);
    }

    /**
     * getMessage refreshes the message count on each tab selection, even when switching is
     * blocked. When isAgree is false, the bar highlights the new tab but the shown page does not
     * change.
     */
    private BottomNavigationBar.OnTabSelectedListener onTabSelectedListener = new BottomNavigationBar.OnTabSelectedListener() {
        @Override
        public void onTabSelected(int position) {
            getViewModel().getMessage();
            if (!isAgree) return;
            selectFragment(position);
        }

        @Override
        public void onTabUnselected(int position) {
        }

        @Override
        public void onTabReselected(int position) {
        }
    };

    @Override
    protected void setListener() {
        // This listener is registered here and removed in onDestroy.
        ThemeManage.getInstance().addThemeChangeListener(onThemeChangeListener);
        getViewModel().setOnViewModelCallback(mMainViewModelCallBacks);
        getBinding().mBottomNavigationBar.setTabSelectedListener(onTabSelectedListener);
    }

    /**
     * A positive count shows the badge with the count as text, while zero or a negative count
     * hides it; for example, 3 shows "3" and 0 hides it. show and hide are called only when the
     * state actually changes.
     */
    public void setBadgeSpaceItemNum(int num) {
        mBadgeSpaceItem.setTextColor(Color.WHITE);
        if (num > 0) {
            if (mBadgeSpaceItem.isHidden()) {
                mBadgeSpaceItem.show();
            }
            mBadgeSpaceItem.setText(num + "");
        } else {
            if (!mBadgeSpaceItem.isHidden()) {
                mBadgeSpaceItem.hide();
            }
        }
    }

    /**
     * Time of the last back press that showed the exit hint; the starting 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two-press exit: a press at t=10000 ms shows the hint and stores the time, a press at
        // 11500 ms (1500 ms later) finishes the activity, and one at 12500 ms (2500 ms later)
        // shows the hint again. Returning true consumes the back key either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Snackbar.make(findViewById(R.id.mCoordinatorLayout), R.string.exit_app_message, Snackbar.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The capture intent is stored so that onRequestPermissionsResult can resume the launch once
     * the permission request is answered.
     */
    public void scan() {
        mCaptureIntent = new Intent(getActivity(), CaptureActivity.class);
        requestAllPermissions(REQUEST_CODE_ASK_ALL_PERMISSIONS);
    }

    public void jumpToSpace(int position) {//跳转到space界面
        getBinding().mBottomNavigationBar.selectTab(position);
    }

    /**
     * Only this one permission is checked before scanning; it covers the asset copy to
     * DEFAULT_PATH.
     */
    private static final String[] ALL_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE_ASK_ALL_PERMISSIONS = 154;
    private boolean mIsDenyAllPermission = false;

    /**
     * On Android M and later, if nothing is missing, the assets are copied and the scanner
     * started; otherwise a request is made and the method returns, to be resumed from
     * onRequestPermissionsResult. Before M, runtime checks do not apply, so the copy and launch
     * happen at once. Any exception, including one from the copy, prints a stack trace and shows a
     * failure toast.
     */
    private void requestAllPermissions(int requestCode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> reqPermissionList = getRequestPermissions(getActivity());
                if (reqPermissionList.size() == 0) {
                    new AssetsCopyToSdcard(getActivity()).assetToSD(ASSETS_CASE_FOLDER, DEFAULT_PATH);
                    startActivityForResult(mCaptureIntent, SCAN_CODE);
                    return;
                }
                if (!mIsDenyAllPermission) {
                    requestPermissions(reqPermissionList.toArray(new String[reqPermissionList.size()]), requestCode);
                    return;
                }
            } else {
                new AssetsCopyToSdcard(getActivity()).assetToSD(ASSETS_CASE_FOLDER, DEFAULT_PATH);
                startActivityForResult(mCaptureIntent, SCAN_CODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("扫码启动失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes only for this request code, with a scan pending and the permission now granted;
        // after a denial nothing happens until scan is called again.
        if (requestCode == REQUEST_CODE_ASK_ALL_PERMISSIONS && mCaptureIntent != null
                && getRequestPermissions(getActivity()).size() == 0) {
            requestAllPermissions(requestCode);
        }
    }

    /**
     * Returns the entries of ALL_PERMISSIONS that are not yet granted; below Android M the list is
     * empty, so callers treat everything as granted.
     */
    private static List<String> getRequestPermissions(Activity activity) {
        List<String> reqPermissionList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : ALL_PERMISSIONS) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    reqPermissionList.add(permission);
                }
            }
        }
        return reqPermissionList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result is expected to carry the extras bundle with the "extra_string" code.
        if (requestCode == SCAN_CODE && resultCode == RESULT_OK) {
            String scanResult = data.getExtras().getString("extra_string");
            if (!TextUtils.isEmpty(scanResult)) {
                //扫码获取到码是网址则打开二维码标签下的web页面
                if (scanResult.startsWith("http")) {
                    H5WebActivity.start(getActivity(), scanResult);
                } else if (scanResult.startsWith(AUTH_LOGIN_STRING)) {//扫码登录网页端
                    if (UserManage.getInstance().isLogin()) {
                        // Only the segment after the first ':' is used; for
                        // "MobileQrCodeToWeb:abc" the code is "abc", and a result with no ':' does
                        // nothing.
                        String[] str = scanResult.split(":");
                        if (str.length > 1) {
                            String qRCodeStr = str[1];
                            QRCodeLoginActivity.start(getActivity(), qRCodeStr);
                        }
                    } else {
                        ToastUtils.showToast("请登录!");
                        FaceLoginInfoActivity.start(getActivity());
                    }
                }
                // Runs for every non-empty result, including URLs and login codes, but meetingCode
                // acts only on the two meeting markers.
                meetingCode(scanResult);
            }
        }
    }

    /**
     * Needs at least one ':' and uses the second segment as the meeting code; for example,
     * "ConferenceCheckInUser:42" calls meetingQian("42", "0", "0"). The two checks are
     * independent, so a code that contains both markers triggers both calls.
     */
    private void meetingCode(String scanResult) {
        if (scanResult.split(":").length < 2) {
            return;
        }
        if (scanResult.contains("ConferenceCheckInUser")) {
            String meetingCodeStr = scanResult.split(":")[1];
            getViewModel().meetingQian(meetingCodeStr, "0", "0");
        }
        if (scanResult.contains("ConferenceCheckBaoMingUser")) {
            String meetingCodeStr = scanResult.split(":")[1];
            getViewModel().meetingBao(meetingCodeStr);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the message badge each time the screen returns to the foreground and clears
        // isMainFinish.
        getViewModel().getMessage();
        isMainFinish = false;
    }

    /**
     * The second tab is labelled with the user's subjectId, or with the default label when there
     * is no user info or the value is empty. Each of the three themes adds five items in the same
     * order, with the space badge on index 3 and the message badge on index 4, and index sets the
     * first selected tab; only these three theme values add items after clearAll.
     */
    private void initTheme(ThemeEnum themeEnum, int index) {
        String appname = "";
        UserInfo userInfo = UserManage.getInstance().getUserInfo();
        if (null != userInfo) {
            appname = userInfo.getSubjectId();
            if(TextUtils.isEmpty(appname)){
                appname = "大通";
            }
        } else {
            appname = "大通";
        }
        getBinding().mBottomNavigationBar.clearAll();
        if (themeEnum == ThemeEnum.default_theme) {
            getBinding().mBottomNavigationBar.setActiveColor(R.color.text_FF3C3D);
            getBinding().mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.home_tab_dynamic_select, "资讯").setInactiveIconResource(R.drawable.home_tab_dynamic_unselect))
                    .addItem(new BottomNavigationItem(R.drawable.home_tab_dt_select, appname).setInactiveIconResource(R.drawable.home_tab_dt_unselect))
                    .addItem(new BottomNavigationItem(R.drawable.home_tab_study_select, "学习").setInactiveIconResource(R.drawable.home_tab_study_unselect))
                    .addItem(new BottomNavigationItem(R.drawable.home_tab_mission_select, "空间").setInactiveIconResource(R.drawable.home_tab_mission_unselect).setBadgeItem(mBadgeSpaceItem))
                    .addItem(new BottomNavigationItem(R.drawable.home_tab_service_center_select, "我的")
                            .setInactiveIconResource(R.drawable.home_tab_service_center_unselect).setBadgeItem(mBadgeItem))
                    .setFirstSelectedPosition(index).initialise();
        } else if (themeEnum == ThemeEnum.huoli_cheng_theme) {
            getBinding().mBottomNavigationBar.setActiveColor(R.color.text_FFA446);
            getBinding().mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.home_tab_huoli_shunian_select, "资讯").setInactiveIconResource(R.drawable.home_tab_huoli_unselect))
                    .addItem(new BottomNavigationItem(R.drawable.huo_li_home_tab_dt_select, appname).setInactiveIconResource(R.drawable.huo_li_home_tab_study_unselect))
                    .addItem(new BottomNavigationItem(R.drawable.home_tab_study_holi_select, "学习").setInactiveIconResource(R.drawable.home_tab_study_holi_unselect))
                    .addItem(new BottomNavigationItem(R.drawable.home_tab_chuxing_huoli_select, "空间")
                            .setInactiveIconResource(R.drawable.home_tab_chuxing_huoli_unselect).setBadgeItem(mBadgeSpaceItem))
                    .addItem(new BottomNavigationItem(R.drawable.home_tab_my_huoli_select, "我的").setInactiveIconResource(R.drawable.home_tab_my_huoli_unselect)
                            .setBadgeItem(mBadgeItem))
                    .setFirstSelectedPosition(index).initialise();
        } else if (themeEnum == ThemeEnum.shu_nian_theme) {
            getBinding().mBottomNavigationBar.setActiveColor(R.color.text_E03325);
            getBinding().mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.home_tab_dynamic_shunian_select, "资讯")
                    .setInactiveIconResource(R.drawable.home_tab_shunian_unselect))
                    .addItem(new BottomNavigationItem(R.drawable.shunian_home_tab_dt_select, appname)
                            .setInactiveIconResource(R.drawable.shunian_home_tab_study_unselect))
                    .addItem(new BottomNavigationItem(R.drawable.home_tab_study_shunian_select, "学习")
                            .setInactiveIconResource(R.drawable.home_tab_study_shunian_unselect))
                    .addItem(new BottomNavigationItem(R.drawable.home_tab_chuxing_shunian_select, "空间")
                            .setInactiveIconResource(R.drawable.home_tab_chuxing_shunian_unselect).setBadgeItem(mBadgeSpaceItem))
                    .addItem(new BottomNavigationItem(R.drawable.home_tab_my_shunian_select, "我的")
                            .setInactiveIconResource(R.drawable.home_tab_my_shunian_unselect).setBadgeItem(mBadgeItem))
                    .setFirstSelectedPosition(index).initialise();
        }
    }

    /**
     * Recreating the activity rebuilds the bar with the new theme's icons and colour, and
     * initFragments then removes the restored pages.
     */
    private ThemeManage.OnThemeChangeListener onThemeChangeListener = new ThemeManage.OnThemeChangeListener() {
        @Override
        public void onChange(ThemeEnum themeEnum) {
            getBinding().mBottomNavigationBar.getCurrentSelectedPosition();
            recreate();
        }
    };

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    /**
     * Receives view-model results: onMessages drives the "mine" badge by the same positive-shows,
     * otherwise-hides rule as setBadgeSpaceItemNum, while the two meeting callbacks follow the
     * meetingQian and meetingBao calls made after a scan.
     */
    MainViewModelCallBacks mMainViewModelCallBacks = new MainViewModelCallBacks() {
                @Override
                public void onMessages(Integer number) {
                    mBadgeItem.setTextColor(Color.WHITE);
                    if (number > 0) {
                        if (mBadgeItem.isHidden()) {
                            mBadgeItem.show();
                        }
                        mBadgeItem.setText(number + "");
                    } else {
                        if (!mBadgeItem.isHidden()) {
                            mBadgeItem.hide();
                        }
                    }
                }

                //签到后打开会议签到详情页，参数为会议id
                @Override
                public void checkMeetingState(String jsonObject) {
                    // The value received is put into the URL as the meeting id query parameter.
                    String url = "http://www.portal.example/apphfive/#/checkDetail?id=" + jsonObject + "&from=native";
                    H5WebActivity.start(getActivity(), url);
                }

                //报名成功提示
                @Override
                public void checkBaoState() {
                    ToastUtils.showToast("报名成功");
                }
            };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the theme listener added in setListener and releases the RxPermissions
        // instance when the activity is destroyed.
        ThemeManage.getInstance().removeThemeChangeListener(onThemeChangeListener);
        isMainFinish = true;
        mRxPermissions = null;
    }
}
