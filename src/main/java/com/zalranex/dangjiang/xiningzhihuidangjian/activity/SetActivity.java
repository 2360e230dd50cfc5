/*
 * Settings screen that sends taps on five rows and an exit button to their actions: the profile or
 * login screen, cache clearing, the text size screen, an update check, the about screen, and
 * logout. Login state comes only from whether SharePreferenceUtil's user id is empty. The exit
 * button's visibility, the first row's target and the logout path all rely on that one value. The
 * update check runs asynchronously: the server response is parsed into UPEntity and compared with
 * the installed versionName, which leads to either a toast or a download prompt.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.UPEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.CacheXmlUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.DataCleanManager;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SetActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llfirst;
    private LinearLayout llsecond;
    private LinearLayout llthree;
    private LinearLayout llfour;
    private LinearLayout llfive;
    private TextView textView;
    private CacheXmlUtil mCacheXmlUtil = CacheXmlUtil.getInstall();
    /**
     * Created in initview, which onCreate calls before any click can arrive, so onClick and the
     * dialogs can use it without a null check.
     */
    private SharePreferenceUtil util;
    private Button btn_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        setBarTitle("设置");
        setLeftClick();
        initview();
    }

    private void initview() {
        util = new SharePreferenceUtil(SetActivity.this);
        textView = (TextView) findViewById(R.id.tv_delet);
        llfirst = (LinearLayout) findViewById(R.id.ll_set_first);
        llsecond = (LinearLayout) findViewById(R.id.ll_set_second);
        llthree = (LinearLayout) findViewById(R.id.ll_set_three);
        llfour = (LinearLayout) findViewById(R.id.ll_set_four);
        llfive = (LinearLayout) findViewById(R.id.ll_set_five);
        btn_exit = (Button) findViewById(R.id.btn_exit);
        llfirst.setOnClickListener(this);
        llsecond.setOnClickListener(this);
        llthree.setOnClickListener(this);
        llfour.setOnClickListener(this);
        llfive.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
        // The shared layout hides these two (the program's settings screen shows them when logged in); here the first always shows and the exit button shows when logged in.
        llfirst.setVisibility(View.VISIBLE);
        btn_exit.setVisibility(TextUtils.isEmpty(util.getUSERID()) ? View.GONE : View.VISIBLE);

        // The cache size label is filled once here. If the size cannot be computed, the exception
        // is only printed and the label keeps its layout text.
        try {
            textView.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_set_first:
                // An empty user id, or one cleared by logout, means logged out, so this row opens
                // the login screen instead of the profile screen.
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    Intent intent = new Intent().setClassName(SetActivity.this, Constants.USER_INFO_ACTIVITY);
                    startActivity(intent);
                } else {
                    startActivity(new Intent().setClassName(this, Constants.LOGIN_ACTIVITY));
                }
                break;
            case R.id.ll_set_second:
                // Clearing happens only after the user confirms in the dialog, not on the tap
                // itself.
                showdialog();
                break;
            case R.id.ll_set_three:
                Intent intent = new Intent(SetActivity.this, TextSizeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_set_four:
                // Starts the asynchronous update check. Its result appears later as a toast or a
                // dialog, and nothing appears if the response is unusable.
                getcoll();
                break;
            case R.id.ll_set_five:
                Intent intent3 = new Intent().setClassName(SetActivity.this, Constants.ABOUT_ACTIVITY);
                startActivity(intent3);
                break;
            case R.id.btn_exit:
                exitdialog();
                break;
        }
    }

    private void exitdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出账号将不能评论、点赞、收藏了");
        // Logout is on the negative button and cancel on the neutral one, so the button order on
        // screen follows the platform's placement of those slots.
        builder.setNegativeButton("确认退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Fields are set to empty strings rather than removed, because the logged-in
                // checks use TextUtils.isEmpty, and "" reads as logged out there.
                util.setUSERID("");
                util.setFACE("");
                util.setunitname("");
                util.setbirthday("");
                util.setNICKNAME("");
                util.setUSERNAME("");
                util.setTOKEN("");

                //清空推送
                JPushInterface.clearAllNotifications(getApplicationContext());
                // Replaces this device's push alias with an empty one. The callback only logs the
                // result code, so logout goes on whether or not the alias change succeeds.
                JPushInterface.setAlias(SetActivity.this, "", new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        Log.i("设置推送别名:", "  状态:" + i + "  " + s);
                    }
                });
                JPushInterface.stopPush(SetActivity.this);
                Intent intent = new Intent().setClassName(SetActivity.this, Constants.LOGIN_ACTIVITY);
                startActivity(intent);

                // Finishing stops Back on the login screen from returning to a settings screen
                // that still shows the exit button.
                finish();
            }
        });

        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    private void showdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetActivity.this);
        builder.setTitle("是否清理缓存?");
        // "Yes" is on the neutral button and "No" on the negative one, the reverse of the slots
        // used in exitdialog.
        builder.setNeutralButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The size is computed again right after clearing, so the label shows what is
                // left. If that fails, it keeps the old figure even though the toast reports
                // success.
                DataCleanManager.clearAllCache(SetActivity.this);
                Toast.makeText(SetActivity.this, "清理成功", Toast.LENGTH_SHORT).show();
                try {
                    textView.setText(DataCleanManager.getTotalCacheSize(SetActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }




    private void getcoll() {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("gp_state", 1);
            object.put("Params", object1.toString());
            object.put("pageIndex", 1);
            object.put("pageSize", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", object.toString());
        // A GET with no request parameters. Both callbacks only log on failure, so a network error
        // gives the user no feedback.
        HttpUtil.getInstance(getApplicationContext()).get("http://update.example/AppServerView/serverConfig.json", null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("更新", content);
                UPEntity upEntity;
                try {
                    // A body that FastJSON cannot map to UPEntity ends the check silently, and so
                    // does the null check below.
                    upEntity = JSON.parseObject(content, UPEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (upEntity == null || upEntity.getData() == null || upEntity.getData().getAndroidappVersion() == null) {
                    return;
                }
                PackageManager manager = getPackageManager();
                // This value is used only if the package lookup throws, so the comparison then
                // runs against "1.0".
                String versionName = "1.0";
                try {
                    PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                    versionName = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Plain string equality: a server version of "2.1" against an installed "2.1"
                // shows the up-to-date toast. Any other string, including "2.1.0" or a lower
                // version, offers the download.
                if (upEntity.getData().getAndroidappVersion().equals(versionName)) {

                    mPromptUtil.toastMsg(SetActivity.this, "当前应用已是最新版本");
                } else {
                    dialogshow(upEntity.getData().getAndroidAppDowload());
                }
            }
        });
    }

    /**
     * The url is final so the anonymous listener can capture it. It comes straight from the server
     * response.
     */
    private void dialogshow(final String url) {
        mPromptUtil.showDialog(this, "发现新版本，立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPromptUtil.closeDialog();
                // The URI is handed to an ACTION_VIEW intent, so the download is left to whatever
                // app handles that URI, such as a browser. The dialog is closed first so it does
                // not stay over this screen.
                Uri uri = Uri.parse(url);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing only closes the dialog. The check runs again the next time the row is
                // tapped.
                mPromptUtil.closeDialog();
            }
        });
    }
}
