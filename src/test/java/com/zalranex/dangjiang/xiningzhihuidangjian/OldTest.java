package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cydadex.library.account.UserManage;
import com.ixmelio.information.activity.LoginActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the older module's tests: 张明 (unit u-0001) logged in on the program's login screen. */
public abstract class OldTest {

    protected static final String ZHANG = "7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01";

    protected Context app;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        logIn("13800000001", "Abc12345");
    }

    /** Logs in on the program's login screen (the one the older screens open); the user goes to UserManage. */
    protected static void logIn(String account, String password) {
        UserManage.getInstance().exit();
        LoginActivity.start(RuntimeEnvironment.getApplication());
        LoginActivity login = start(LoginActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((android.widget.TextView) login.findViewById(R.id.editName)).setText(account);
        ((android.widget.TextView) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // the program's main screen
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (answers come from the stand-in server). */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception e) {
                // not yet
            }
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Rows of an XListView or ListView without its header and footer. */
    protected static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter().getCount() : a.getCount();
    }

    /** Taps row i of a list as the user would (the adapter's own row view). */
    protected static void clickRow(ListView list, int i) {
        ListAdapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        a.getView(i, null, list).performClick();
    }

    /** Pulls the footer of an XListView ("查看更多"): the next page. */
    protected static void loadMore(ListView list) {
        ListAdapter a = list.getAdapter();
        a.getView(a.getCount() - 1, null, list).performClick();
    }

    /** The content of the popup window shown last. */
    protected static android.view.View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The message of the dialog shown last (platform or support AlertDialog, MyAlertDialog). */
    protected static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View v = d.findViewById(android.R.id.message);
        if (v == null) v = d.findViewById(R.id.tvInfo);
        return ((android.widget.TextView) v).getText().toString();
    }

    /** Presses a button of the dialog shown last (support AlertDialog). */
    protected static void dialogButton(int which) {
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts body to url through the module's HttpUtil and returns the answer text. */
    protected static String post(String url, String body) {
        final String[] answer = new String[1];
        HttpUtil.getInstance(RuntimeEnvironment.getApplication()).postJson(url, body, null, new StringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                answer[0] = content;
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                answer[0] = "failed " + statusCode + " " + content;
            }
        });
        await(() -> answer[0] != null);
        return answer[0];
    }
}
