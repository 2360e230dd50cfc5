/*
 * Hosts a DWebView page and gives its JavaScript a NativeAction bridge object, which serves user
 * info, app config, theme and title-bar colour, opens other app screens, downloads files, shares,
 * closes the page, scans QR codes and reports location. The start overloads put the URL, title
 * flag, title and close-icon flag into intent extras; initViews reads them back, creates
 * H5WebViewModel with the URL and registers the bridge, and onInit then loads the model's URL.
 * Each camera scan stores the page's CompletionHandler in handlerCodeScan and starts
 * CaptureActivity for a result. onActivityResult then either returns the scanned text directly or
 * sends it through meetingCode to the view model, whose callback completes that stored handler.
 * The isReload flag, set when the bridge opens the forum or course screens, makes onResume reload
 * the page once.
 */
package com.cydadex.web.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.jalderio.publics.share.ShareBoard;
import com.jalderio.publics.share.ShareBoardlistener;
import com.jalderio.publics.share.SnsPlatform;
import com.cydadex.library.R;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.web.databinding.WebH5ActivityBinding;
import com.cydadex.web.entity.MeetingBean;
import com.cydadex.web.viewmodel.H5WebViewModel;
import com.cydadex.web.viewmodel.callbacks.H5WebViewModelCallBacks;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.znq.zbarcode.CaptureActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class H5WebActivity extends WebActivity<H5WebViewModel, WebH5ActivityBinding> {
    /**
     * Request codes that let onActivityResult tell a plain scan apart from a meeting check-in
     * scan.
     */
    private final int SCAN_CODE = 1;
    private final int MEETING_SCAN_CODE = 2;
    private RxPermissions mRxPermissions = null;
    /**
     * Handler of the most recent scan request from the page; a newer request overwrites it, and it
     * is completed either in onActivityResult or in checkMeetingState.
     */
    private CompletionHandler<String> handlerCodeScan = null;
    private String url;
    private boolean showTitle = false;
    private String title;
    private ShareBoard mShareBoard = null;
    /**
     * Set by openForum and openCourse, then cleared in onResume after one reload.
     */
    private boolean isReload=false;
    /**
     * Read from extra "key4", defaulting to false, and used only by initImageView.
     */
    private boolean showCloseImg=false;

    /**
     * Opens the page with no title bar and an empty title; "key4" is not set, so no close icon is
     * shown.
     */
    public static void start(Context context, String url) {
        start(context, url, false, "");
    }

    public static void start(Context context, String url, String title) {
        start(context, url, true, title);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context; initViews reads extras
     * "key1" to "key3" back under the same keys.
     */
    public static void start(Context context, String url, boolean showTitle, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, H5WebActivity.class);
        intent.putExtra("key1", url);
        intent.putExtra("key2", showTitle);
        intent.putExtra("key3", title);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument overload, plus "key4", which controls the close icon added by
     * initImageView.
     */
    public static void start(Context context, String url, boolean showTitle, String title,boolean showCloseImg) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, H5WebActivity.class);
        intent.putExtra("key1", url);
        intent.putExtra("key2", showTitle);
        intent.putExtra("key3", title);
        intent.putExtra("key4", showCloseImg);
        context.startActivity(intent);
    }

    @Override
    protected DWebView getWebView() {
        return getBinding().mWebView;
    }

    @Override
    public boolean isCascadeTitle() {
        // Returns the "key2" extra, so it reflects the launch intent only after initViews has run.
        return showTitle;
    }

    @Override
    public void onInit(Intent intent) {
        super.onInit(intent);
        // Expects initViews to have run already, because the view model and its URL are created
        // and set there.
        this.getViewModel().init();
        getWebView().loadUrl(this.getViewModel().getUrl());
    }

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        url = intent.getStringExtra("key1");
        // A missing "key2" defaults to true here, although every start overload writes it
        // explicitly.
        showTitle = intent.getBooleanExtra("key2", true);
        title = getIntent().getStringExtra("key3");
        showCloseImg=getIntent().getBooleanExtra("key4",false);
        setToolBarTitle(title, showTitle);
        // The model must exist before setUrl on the next line and before setListener attaches the
        // callbacks.
        setViewModel(new H5WebViewModel());
        this.getViewModel().setUrl(url);
        initWebView();
        initImageView();
        // Created eagerly here; the scan bridge methods create it again if onDestroy has cleared
        // it.
        mRxPermissions = new RxPermissions(getActivity());
    }

    /**
     * Adds a close icon to the left of the action bar only when "key4" was true; the click
     * listener sits on the surrounding frame, so a tap anywhere on it finishes the activity.
     */
    private void initImageView() {
        if (!showCloseImg){
            return;
        }
        View view= getLayoutInflater().inflate(R.layout.actionbar_image,null,false);
        ImageView imageView= view.findViewById(R.id.imageIcon);
        FrameLayout frameLayout=view.findViewById(R.id.fragmeLayout);
        imageView.setImageResource(R.drawable.finish_icon);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    private void initWebView() {
        configaJavascriptInterface();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Routes view-model results into mH5WebViewModelCallBacks, which answers meeting check-in
        // scans.
        getViewModel().setOnViewModelCallback(mH5WebViewModelCallBacks);
    }

    public  class NativeAction {
        @JavascriptInterface
        public String getUserInfo() {
            return UserManage.getInstance().getUserInfoJson();
        }

        @JavascriptInterface
        public void unauthorized(){
            // The dialog cannot be cancelled, so the only way out is the button, which routes to
            // the login screen with "key1" set to "1" and finishes this page.
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setMessage("登录过期，请重新登录!");
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ArrayMap<String, String> map = RouterManage.getMap();
                    map.put("key1", "1");
                    RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.app_login, null, map);
                    getActivity().finish();
                }
            });
            dialog.show();

        }
        @JavascriptInterface
        public String getCustomerByTcidomain() {
            return UserManage.getInstance().getAppConfig();
        }

        @JavascriptInterface
        public void openForum() {
            RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.main_space, null, null);
            // After the forum screen is opened, the page reloads when the user returns, through
            // onResume.
            isReload=true;
        }

        @JavascriptInterface
        public void openCourse() {
            RouterManage.get().startToStudy(getActivity(), ActionConfigs.StudyAction.course_list, null, null);
            isReload=true;
        }

        @JavascriptInterface
        public int getTheme() {
            // Shifts the theme enum value up by one before handing it to the page, so a value of 0
            // reaches the page as 1.
            return ThemeManage.getInstance().getThemeEnum(getApplication()).getValue() + 1;
        }

        @JavascriptInterface
        public void openNews() {
            // Broadcasts a request to switch to tab position 0, then closes this page.
            Intent intent = new Intent("action.change.tab.position");
            intent.putExtra("key1", 0);
            sendBroadcast(intent);
            finish();
        }

        @JavascriptInterface
        public void openAudioCourse(long audio) {
            // openAudioCourse, openNewsDetail and openVideoCourse all open the same news_detail
            // screen with the id as a string under "key1", so 42 becomes "42".
            ArrayMap map = RouterManage.getMap();
            map.put("key1", audio + "");
            RouterManage.get().startNews(getActivity(), ActionConfigs.NewsAction.news_detail, null, map);
        }

        @JavascriptInterface
        public void openNewsDetail(long news) {
            ArrayMap map = RouterManage.getMap();
            map.put("key1", news + "");
            RouterManage.get().startNews(getActivity(), ActionConfigs.NewsAction.news_detail, null, map);
        }

        @JavascriptInterface
        public void openVideoCourse(long video) {
            ArrayMap map = RouterManage.getMap();
            map.put("key1", video + "");
            RouterManage.get().startNews(getActivity(), ActionConfigs.NewsAction.news_detail, null, map);
        }

        @JavascriptInterface
        public void openFlvFile(String data){
            try {
                // Expects JSON with "sourceName" and "sourceId"; the id is appended to the
                // download URL and the name is used as the title, and any parse failure is only
                // logged, with no download started.
                JSONObject jsonObject=new JSONObject(data);
                String title=jsonObject.getString("sourceName");
                String url="http://www.party-portal.example/file/download?project=LyProduct&id="+jsonObject.getString("sourceId");
                download(url,title);
            }catch (Exception ex){
                Log.e("H5WebActivity", "openFlvFile failed", ex);
            }
        }

        @JavascriptInterface
        public void openFile(String url) {
            download(url);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // Opens another instance of this activity for the URL, with no title bar.
            H5WebActivity.start(getActivity(), url);
        }

        @JavascriptInterface
        public void share(String data) {
            System.out.println("");
            try {
                // All four keys are required: getString throws on a missing key, the catch below
                // swallows it, and the share board is not shown.
                JSONObject jsonObject = new JSONObject(data);
                String url = jsonObject.getString("url");
                String title = jsonObject.getString("title");
                String imageUrl = jsonObject.getString("imageUrl");
                String introduction = jsonObject.getString("introduction");
                showBroadView(url, title, introduction, imageUrl);
            } catch (Exception e) {

            }

        }

        @JavascriptInterface
        public void pop() {
            finish();
        }

        @JavascriptInterface
        @SuppressLint("CheckResult")
        public void qrCodeScan(final CompletionHandler<String> handler) {
            // The handler is stored before the permission request. If permission is granted,
            // CaptureActivity starts with SCAN_CODE; if it is denied, a toast is shown and the
            // whole page closes without calling the handler.
            handlerCodeScan = handler;
            if (mRxPermissions == null)
                mRxPermissions = new RxPermissions(getActivity());
            mRxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean granted) throws Exception {
                            if (granted) {
                                // 已经获取权限
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), CaptureActivity.class);
                                startActivityForResult(intent, SCAN_CODE);
                            } else {
                                // 未获取权限
                                ToastUtils.showToast(getString(com.cydadex.web.R.string.permission_setting_hint));
                                finish();
                            }
                        }
                    });
        }

        @JavascriptInterface
        public String naviColor() {
            // Converts the ARGB colour to a hex string; for example, 0xFF3F51B5 gives "ff3f51b5",
            // eight characters, so the alpha pair is dropped and "#3f51b5" is returned, while
            // 0x00123456 gives "123456", which is kept whole as "#123456".
            String color = Integer.toHexString(getResources().getColor(com.cydadex.web.R.color.title_bg));
            // 去掉ARGB中的透明度部分
            if (!android.text.TextUtils.isEmpty(color) && color.length() >= 8) {
                color = color.toLowerCase();
                color = color.substring(2);
            }
            color = "#" + color;
            return color;
        }

        @JavascriptInterface
        public void popMeeting() {
            finish();
        }

        @JavascriptInterface
        @SuppressLint("CheckResult")
        public void scanQRChecked(Object msg, final CompletionHandler<String> handler) {
            // Follows the same permission flow as qrCodeScan but uses MEETING_SCAN_CODE, so the
            // result goes through meetingCode; msg is not read.
            handlerCodeScan = handler;
            if (mRxPermissions == null)
                mRxPermissions = new RxPermissions(getActivity());
            mRxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean granted) throws Exception {
                            if (granted) {
                                // 已经获取权限
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), CaptureActivity.class);
                                startActivityForResult(intent, MEETING_SCAN_CODE);
                            } else {
                                // 未获取权限
                                ToastUtils.showToast(getString(com.cydadex.web.R.string.permission_setting_hint));
                                finish();
                            }
                        }
                    });
        }

        @JavascriptInterface
        public void startLocation(final CompletionHandler<String> handler) {
            // The listener is registered with this activity and location is then started; the
            // reply is JSON with string fields "latitude" and "longitude" taken from the point
            // returned by changeLL.
            AMapLocationClientManage.getInstance().setListener(new AMapLocationClientManage.LocationLis() {
                @Override
                public void onLocationChanged(final AMapLocation aMapLocation) {

                    // Location stops as soon as a fix arrives, so each call is answered from that
                    // first fix.
                    AMapLocationClientManage.getInstance().stopLocation();

                    AMapLocation mAGCJLocation = AMapLocationClientManage.getInstance().
                            changeLL(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    Map<String, String> map = new ArrayMap<String, String>();
                    map.put("latitude", mAGCJLocation.getLatitude() + "");
                    map.put("longitude", mAGCJLocation.getLongitude() + "");
                    Gson gson = new Gson();
                    String json = gson.toJson(map);
                    // A serialised two-entry map is never empty, so the handler is completed for
                    // every fix that reaches this point.
                    if (!TextUtils.isEmpty(json)) {
                        handler.complete(json);
                    }
                }
            }, H5WebActivity.this);
            AMapLocationClientManage.getInstance().startLocation();
        }
    }

    private void showBroadView(String url, String title, String introduction, String imageUrl) {
        // The share board is built once and reused; the click listener is replaced on every call,
        // so the board shares the content of the latest request.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(getActivity());
            mShareBoard.createPlatformList();
        }
        mShareBoard.setShareboardclickCallback(new OnShareBoardlistener(url, title, introduction, imageUrl));
        mShareBoard.show();
    }

    /**
     * 你需要保证所有暴露的java函数都有JavaScriptInterface注解
     * 不使用注解  js无法调用 所要调用的方法
     */
    @SuppressLint("JavascriptInterface")
    private void configaJavascriptInterface() {
        // Registered with a null namespace, so the page calls the methods by their bare names.
        getWebView().addJavascriptObject(new NativeAction(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回傳
        if (resultCode == RESULT_OK) {
            if (data == null)
                return;
            //获取扫描结果
            Bundle bunlde = data.getExtras();
            if (bunlde == null)
                return;
            String scanResult = bunlde.getString("extra_string");
            if (requestCode == SCAN_CODE) {//普通扫码
                if (handlerCodeScan != null)
                    handlerCodeScan.complete(scanResult);
            } else if (requestCode == MEETING_SCAN_CODE) {//会议签到扫码
                if (handlerCodeScan != null) {
                    meetingCode(scanResult);
                }
            }
        }
    }

    /**
     * Splits on ':' and takes the second part as the meeting id; for example,
     * "ConferenceCheckInUser:123" leads to meetingQian("123", "0", "0"). The two checks are
     * independent, so a string containing both markers triggers both requests.
     */
    private void meetingCode(String result) {
        if (result.contains("ConferenceCheckInUser")) {//签到
            String data[] = result.split(":");
            String meetingId = data[1];
            getViewModel().meetingQian(meetingId, "0", "0");
        }
        // Sign-up is confirmed to the user by the toast in checkBaoState, not through the stored
        // handler.
        if (result.contains("ConferenceCheckBaoMingUser")) {//报名
            String data[] = result.split(":");
            String meetingId = data[1];
            getViewModel().meetingBao(meetingId);

        }
    }

    /**
     * Receives view-model results and completes handlerCodeScan, so it depends on a meeting scan
     * having set that handler first.
     */
    H5WebViewModelCallBacks mH5WebViewModelCallBacks = new H5WebViewModelCallBacks() {

        @Override
        public void checkMeetingState(String isChecked) {
            // Wraps the check state in a success-shaped MeetingBean (flag "1", empty data) and
            // returns it to the page as JSON.
            MeetingBean meetingBean = new MeetingBean();
            meetingBean.setFlag("1");
            meetingBean.setMsg("操作成功");
            meetingBean.setData("");
            meetingBean.setIsChecked(isChecked);
            Gson gson = new Gson();
            String result = gson.toJson(meetingBean);
            handlerCodeScan.complete(result);
        }

        @Override
        public void checkBaoState() {
            ToastUtils.showToast("报名成功");
        }
    };

    @Override
    protected void onProgress(int progress) {

    }

    @Override
    protected void onReceiveTitle(String title) {

    }

    @Override
    protected void onLoadWebUrl(String url) {
        // URLs requested through this hook load in the same web view.
        getWebView().loadUrl(url);
    }

    /**
     * Holds one share request's content until the user picks a platform on the board.
     */
    private static class OnShareBoardlistener implements ShareBoardlistener {
        String url, title, introduction, imageUrl;

        public OnShareBoardlistener(String url, String title, String introduction, String imageUrl) {
            this.url = url;
            this.title = title;
            this.introduction = introduction;
            this.imageUrl = imageUrl;
        }

        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            // Share type 3 is paired here with a title, text, URL and image.
            ShareParams shareParams = new ShareParams();
            // 网页分享
            shareParams.setShareType(3);
            // Titles of 30 characters or more are cut to 29; for example, a 35-character title
            // keeps its first 29 characters, and a 29-character title is left unchanged. The field
            // itself is overwritten.
            if (title.length() >= 30) {
                title = title.substring(0, 29);
            }
            shareParams.setTitle(title);
            shareParams.setText(introduction);
            shareParams.setUrl(url);
            shareParams.setImageUrl(imageUrl);
            // Success, error and cancel callbacks take no action, so the page gets no report of
            // the outcome.
            JShareInterface.share(platform, shareParams, new PlatActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    //分享成功
                }

                @Override
                public void onError(Platform platform, int i, int i1, Throwable throwable) {
                    //分享错误
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    //分享取消
                }
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once after the user returns from the forum or course screen, then clears the
        // flag so later resumes do not reload.
        if (isReload){
            isReload=false;
            getWebView().reload();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.cydadex.web.R.layout.web_h5_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here, and recreated on demand by the scan bridge methods.
        mRxPermissions = null;
    }


}
