package com.ixmelio.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.okhttp.http.HttpManage;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.viewmodel.LoginViewModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What the main module's tests share: a logged-out start, logging in, waiting on the stand-in server, screens the app starts. */
public abstract class Screens {

    /** Seeded users (stubs/server/data/users.json): 张明 and 王芳 of branch u-0001, 李华 of u-0002. */
    protected static final String ZHANG = "13800000001", LI = "13800000002", WANG = "13800000003";
    protected static final String USER1 = "7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01";

    @Before
    public void loggedOut() {
        UserManage.getInstance().exit();
        MainActivity.isMainFinish = true;
    }

    /**
     * Answers still on their way reach this test's screens, not the start of the next test (when it has no app yet);
     * then the screens leave their windows (no layout pass of theirs runs in the next test) and are forgotten.
     */
    @After
    public void settle() {
        waitFor(() -> {
            idle();
            return HttpManage.get().getOkhttp().dispatcher().runningCallsCount() == 0;
        });
        idle();
        for (Activity a; (a = AppManager.getInstance().getTopActivity()) != null; ) {
            View decor = a.getWindow().getDecorView();
            try {
                if (decor.isAttachedToWindow()) a.getWindowManager().removeViewImmediate(decor);
            } catch (IllegalStateException e) {
                // its pending layout pass was already dropped with the looper's queue
            }
            AppManager.getInstance().remove(a);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until ok holds (at most 10 s): answers of the stand-in server come on other threads. */
    protected static void waitFor(Callable<Boolean> ok) {
        try {
            for (int i = 0; i < 1000 && !ok.call(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            assertTrue("timed out", ok.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in as the main screen's auto-login does, through the app's own view model. */
    protected static void login(String account) {
        UserManage.getInstance().exit();
        new LoginViewModel().login(account, ZHANG.equals(account) ? "Abc12345" : LI.equals(account) ? "123456" : "Pass2024", false);
        waitFor(() -> UserManage.getInstance().isLogin());
    }

    protected static void login() {
        login(ZHANG);
    }

    /** Logs in on the login screen as the app starts it; returns that screen. */
    protected static LoginActivity login(String account, String password) {
        LoginActivity.start(app());
        final LoginActivity login = next(LoginActivity.class);
        type(login, R.id.editName, account);
        type(login, R.id.editPassword, password);
        ShadowToast.reset();
        click(login, R.id.btnLogin);
        waitFor(() -> UserManage.getInstance().isLogin() || toast() != null);
        return login;
    }

    /** A plain screen to start others from, as the app's screens do. */
    protected static Activity host() {
        return Robolectric.setupActivity(Activity.class);
    }

    /** Opens the screen an intent the app sent names; its extras travel through a parcel as between screens. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(type, sent).setup().get();
    }

    /** The screen the app started last from anywhere, taken off the list (null if none). */
    protected static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static String startedName() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static <T extends Activity> T next(Class<T> type) {
        return open(type, started());
    }

    /** The screen an activity started for a result. */
    protected static <T extends Activity> T nextFor(Activity from, Class<T> type) {
        return open(type, shadowOf(from).getNextStartedActivityForResult().intent);
    }

    /** Hands a finished screen's result back to the one that started it. */
    protected static void giveBack(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view", v);
        assertTrue(v.performClick());
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the last dialog shown (not a progress dialog), or null. */
    protected static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || d instanceof ProgressDialog ? null : shadowOf(d).getMessage().toString();
    }

    /** Taps a row and waits for the dialog it opens. */
    protected static Dialog dialogOf(Activity a, int row) {
        final Dialog before = ShadowDialog.getLatestDialog();
        click(a, row);
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    protected static void date(Activity a, int row, int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialogOf(a, row);
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The binding of a list row, after laying the list out. */
    @SuppressWarnings("unchecked")
    protected static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return (B) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Every text shown under a view. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The view under root showing exactly this text. */
    protected static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
