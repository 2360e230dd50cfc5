/*
 * Settings screen that sends taps on its rows and switches through one shared click listener to
 * other screens, confirmation dialogs, sharing and server requests. initViews shows the image
 * cache size and shows the account-only rows when a user is logged in. onResume then, for
 * logged-in users, asks the server for the push and face-recognition states and sets the two
 * switches to match. The push switch sends its new state at once. Turning the face switch on opens
 * a liveness screen, and turning it off sends "0". A failed update toggles the switch back, so it
 * shows its old value again. The share board is built once and reused.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.jalderio.publics.jpush.JPushManage;
import com.jalderio.publics.share.ShareBoard;
import com.jalderio.publics.share.ShareBoardlistener;
import com.jalderio.publics.share.SnsPlatform;
import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.appupdate.AppUpdateManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.BitmapUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.GlideCacheUtil;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.face.FaceLivenessExpActivity;
import com.ixmelio.information.databinding.ActivitySetBinding;
import com.ixmelio.information.viewmodel.SettingViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.Request;

public class SettingActivity extends MTitleBaseActivity<SettingViewModel, ActivitySetBinding>
{


    /**
     * One listener serves every view registered in setListener and picks its action by view id.
     * Ids without a case reach default and do nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.btn_exit: //退出
                    exit();
                    break;
                case R.id.ll_set_share: //分享
                    showBroadView();

                    break;
                case R.id.ll_set_first: //个人信息
                    UserInfoActivity.start(getActivity());
                    break;
                case R.id.ll_set_change: //修改密码
                    // This row is visible only when logged in (see initViews), so getUserInfo is
                    // expected to return a user here. The stored account is read under the key
                    // "password", with an empty string as the default.
                    String userName = UserManage.getInstance().getUserLoginAccount("password", "", getApplication());
                    UserInfo userInfo = UserManage.getInstance().getUserInfo();
                    PasswordChangeActivity.start(SettingActivity.this, userName, userInfo.getUserGuid(), "2", 0);
                    break;
                case R.id.ll_set_second://清除缓存
                    clearCache();
                    break;
                case R.id.ll_set_theme: //我的主题
                    ThemeSettingActivity.start(getActivity());
                    break;
                case R.id.ll_set_four:  //检查更新
                    AppUpdateManage.getInstance().detection(getApplication(), true, null);
                    break;
                case R.id.ll_set_five://关于
                    AboutActivity.start(getActivity());
                    break;
                case R.id.mSwitch://人脸识别开关
                    // By the time the click arrives the switch has already changed, so isChecked
                    // is the new value. Turning it on opens the liveness activity and sends
                    // nothing from here. Turning it off reports status "0" right away.
                    if (getBinding().mSwitch.isChecked())
                    {
                        Intent intent = new Intent(getActivity(), FaceLivenessExpActivity.class);
                        startActivity(intent);
                    } else
                    {
                        updateFaceState("0");
                    }

                    break;
                case R.id.switchPush:
                    // isChecked is the state after the tap and is sent as is. setPushState toggles
                    // the switch back if the request fails.
                    boolean isSelected = getBinding().switchPush.isChecked();
                    setPushState(isSelected);
                    break;

                case R.id.ll_set_kh://我要反馈

                    sendOpinions();


                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Null until the first share tap. showBroadView then creates it and reuses it on later taps.
     */
    private ShareBoard mShareBoard = null;
    /**
     * Fixed title, text and link sent with every share by mShareBoardlistener.
     */
    private final String APP_SHARED_TITLE = "我正在使用“信仰的力量”，推荐给你。";
    private final String APP_SHARED_CONTENT = "指尖上的党建全媒体平台";
    private final String APP_SHARED_URL = "http://share.example/app";

    /**
     * Called when the user picks a platform on the share board. It builds the share parameters and
     * passes them to JShareInterface.share, with mShareListener as the result callback.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener()
    {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform)
        {
            ShareParams params = new ShareParams();
            params.setShareType(3);
            params.setTitle(APP_SHARED_TITLE);
            params.setText(APP_SHARED_CONTENT);
            params.setUrl(APP_SHARED_URL);
            // The image is given as a file path, so the bundled logo resource is written to the
            // app cache folder on first use and reused afterwards. If the file is deleted, the
            // next share writes it again.
            File shareLogoFile = new File(FileUtils.getCacheFilesDir(getActivity().getApplication(), "cache"), "share_logo.jpg");
            if (!shareLogoFile.exists())
            {
                Bitmap shareLogoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
                BitmapUtil.saveBitmap(shareLogoBitmap, shareLogoFile.getParent(), shareLogoFile.getName());
                // The bitmap is only needed to write the file, so it is recycled right after
                // saving to free its memory.
                shareLogoBitmap.recycle();
            }
            params.setImagePath(shareLogoFile.getPath());
            JShareInterface.share(platform, params, mShareListener);
        }
    };

    /**
     * Result callback for JShareInterface.share. None of the three outcomes shows anything to the
     * user.
     */
    private PlatActionListener mShareListener = new PlatActionListener()
    {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
        {
            System.out.print("");
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable)
        {
            System.out.print("");
        }

        @Override
        public void onCancel(Platform platform, int i)
        {
            System.out.print("");
        }
    };


    /**
     * Opens the settings screen from the given activity with an explicit intent and no extras.
     */
    public static void start(Activity activity)
    {
        Intent intent = new Intent();
        intent.setClass(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_set;
    }

    @Override
    protected void initViews()
    {
        setToolBarTitle("设置");
        setViewModel(new SettingViewModel());
        // Shows the cache size reported by GlideCacheUtil as text. clearCache later sets this
        // label to a fixed "0M".
        getBinding().tvDelet.setText(GlideCacheUtil.getInstance().getCacheSize(getApplication()));
        // The account rows, the face and push switches and the exit button become visible only
        // when logged in. Otherwise they keep the visibility set in the layout.
        if (UserManage.getInstance().isLogin())
        {
            getBinding().llSetFirst.setVisibility(View.VISIBLE);
            getBinding().linearFaceLiveness.setVisibility(View.VISIBLE);
            getBinding().linearPush.setVisibility(View.VISIBLE);
            getBinding().btnExit.setVisibility(View.VISIBLE);
            getBinding().llSetChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener()
    {
        // Every view here shares onClickListener. A new clickable view needs both a line here and
        // a case in that listener's switch.
        getBinding().llSetFirst.setOnClickListener(onClickListener);
        getBinding().llSetTheme.setOnClickListener(onClickListener);
        getBinding().llSetSecond.setOnClickListener(onClickListener);
        getBinding().llSetFour.setOnClickListener(onClickListener);
        getBinding().llSetFive.setOnClickListener(onClickListener);
        getBinding().btnExit.setOnClickListener(onClickListener);
        getBinding().mSwitch.setOnClickListener(onClickListener);
        getBinding().switchPush.setOnClickListener(onClickListener);
        getBinding().llSetChange.setOnClickListener(onClickListener);
        getBinding().llSetShare.setOnClickListener(onClickListener);
        getBinding().llSetKh.setOnClickListener(onClickListener);

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refreshes both switches from the server each time the screen comes back to the front,
        // including the return from the liveness activity. Logged-out users skip both requests,
        // and getFaceOpenState needs the user's guid.
        if (UserManage.getInstance().isLogin())
        {
            getPushState();
            getFaceOpenState();
        }
    }

    /**
     * 分享
     */
    private void showBroadView()
    {
        // The board and its platform list are built on first use only. Later taps just show the
        // same instance.
        if (mShareBoard == null)
        {
            mShareBoard = new ShareBoard(getActivity());
            mShareBoard.createPlatformList();
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }


    /**
     * 我要反馈
     */
    private void sendOpinions()
    {
        H5WebActivity.start(getActivity(), "http://www.party-portal.example/apphfive/#/feed");

    }

    /**
     * 清除缓存
     */
    private void clearCache()
    {
        // Asks for confirmation first. Only the positive button clears anything, and the negative
        // button just closes the dialog.
        AlertDialog dialogs = new AlertDialog.Builder(this).create();
        dialogs.setMessage("确定清除缓存吗");
        dialogs.setButton(DialogInterface.BUTTON_POSITIVE, "清除", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(final DialogInterface dialog, int which)
            {

                // The clearing runs on an io thread because it works on disk. The result is
                // observed on the main thread so the label can be changed there.
                Observable.create(new ObservableOnSubscribe<String>()
                {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception
                    {
                        //清理内容
                        GlideCacheUtil.getInstance().clearImageAllCache(getApplication());
                        e.onNext("");
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>()
                        {
                            @Override
                            public void accept(@NonNull String s) throws Exception
                            {
                                // Sets a fixed "0M" instead of measuring the cache again after
                                // clearing.
                                getBinding().tvDelet.setText("0M");
                            }
                        });
            }
        });
        dialogs.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });
        dialogs.show();
    }

    /**
     * 退出登录
     */
    private void exit()
    {
        // On confirm, notifications are cleared and the user is logged out. Every tracked activity
        // is then closed, MainActivity is started, and this screen finishes. The logout call runs
        // before the main screen is started.
        AlertDialog dialogs = new AlertDialog.Builder(getActivity()).create();
        dialogs.setMessage("是否退出登录?");
        dialogs.setButton(DialogInterface.BUTTON_POSITIVE, "退出", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                JPushManage.getManage().clearAllNotifications();
                UserManage.getInstance().exit();
                AppManager.getInstance().killAllActivity();
                MainActivity.start(getActivity());
                finish();
            }
        });
        dialogs.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {


            }
        });
        dialogs.show();
    }

    /**
     * Posts the user's guid and sets mSwitch from the returned face status. "1" checks it and "0"
     * unchecks it. Any other or empty value, or a null response, leaves the switch as it is.
     * Errors go to the base callback only.
     */
    private void getFaceOpenState()
    {
        RequestParams params = RequestParams.getNewRequestParams();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        params.setParams(map);
        HttpRequest.getInstance().postRequest("http://www.party-portal.example/BuildingServices/api/AliFaceRecognition/GetUserFaceStatus", params, new RequestCallBack<UserInfo>()
        {

            @Override
            public void onResponse(UserInfo responseInfo)
            {
                if (responseInfo != null)
                {
                    if (!TextUtils.isEmpty(responseInfo.getAccountFaceStatus()) && responseInfo.getAccountFaceStatus().equals("1"))
                    {
                        getBinding().mSwitch.setChecked(true);
                    } else if (!TextUtils.isEmpty(responseInfo.getAccountFaceStatus()) && responseInfo.getAccountFaceStatus().equals("0"))
                    {
                        getBinding().mSwitch.setChecked(false);
                    }

                }
            }


            @Override
            public void onError(Request request, HttpException e)
            {
                super.onError(request, e);
            }
        });
    }

    /**
     * 更新人脸识别开关状态
     */
    private void updateFaceState(String accountFaceStatus)
    {
        // Posts the user's guid with the status it is given. The value sent is the argument,
        // whatever the switch shows.
        RequestParams params = RequestParams.getNewRequestParams();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        if (getBinding().mSwitch.isChecked())
        {
            map.put("accountFaceStatus", accountFaceStatus);
        } else
        {
            map.put("accountFaceStatus", accountFaceStatus);
        }
        params.setParams(map);
        HttpRequest.getInstance().postRequest("http://www.party-portal.example/BuildingServices/api/AliFaceRecognition/UpdateAccountFaceState", params, new RequestCallBack<String>()
        {
            @Override
            public void onResponse(String responseInfo)
            {
                System.out.print("");
            }


            @Override
            public void onError(Request request, HttpException e)
            {
                super.onError(request, e);
                // The click already flipped the switch, so toggle puts it back to its state before
                // the tap. The toast then shows the error message.
                getBinding().mSwitch.toggle();
                ToastUtils.showToast(e.getMessage());
            }
        });
    }


    /**
     * 设置消息推送开关
     */
    private void setPushState(boolean isPushMessage)
    {
        // A progress dialog covers the request and is closed in onComplete below.
        AppProgressDialog.showDialog(getActivity(), "");
        // The boolean becomes the text "true" or "false" through isPushMessage + "" and is sent as
        // a query parameter.
        String url = String.format("http://www.party-portal.example/BuildingServices/api/Public/SetUserPushMessageStatus?isPushMessage=%s", isPushMessage + "");
        HttpRequest.getInstance().getRequest(url, null, new RequestCallBack<String>()
        {

            @Override
            public void onResponse(String response)
            {
                System.out.print("");
            }

            @Override
            public void onError(Request request, HttpException e)
            {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
                // Puts the switch back to its state before the tap, because the click already
                // changed it.
                getBinding().switchPush.toggle();
            }

            @Override
            public void onComplete()
            {
                super.onComplete();
                // Closes the progress dialog opened at the start of setPushState.
                AppProgressDialog.onDismiss();
            }
        });
    }

    /**
     * 获取消息推送状态
     */
    private void getPushState()
    {
        // Reads the push state for the current user and applies it to switchPush. onError is not
        // overridden, so failures get RequestCallBack's default handling and the switch stays as
        // it is.
        HttpRequest.getInstance().getRequest("http://www.party-portal.example/BuildingServices/api/Public/GetUserPushMessageStatus", null, new RequestCallBack<Boolean>()
        {
            @Override
            public void onResponse(Boolean isPushOn)
            {
                getBinding().switchPush.setChecked(isPushOn);
            }
        });
    }
}
