package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the account tests share: a logged-out start, screens opened from the intents the app sends, waiting on the server. */
abstract class AccountScreens {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void loggedOut() {
        UserManage.getInstance().exit();
        // screens of earlier tests are forgotten, not finished (their app is gone)
        for (Activity a; (a = AppManager.getInstance().getTopActivity()) != null; ) AppManager.getInstance().remove(a);
        MainActivity.isMainFinish = true;
    }

    /** Runs the main looper until ok holds (at most 10 s). */
    static void waitFor(BooleanSupplier ok) {
        for (int i = 0; i < 1000 && !ok.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", ok.getAsBoolean());
    }

    /** Opens the screen an intent the app sent names. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the app started last from anywhere. */
    static <T extends Activity> T next(Class<T> type) {
        return open(type, shadowOf(app()).getNextStartedActivity());
    }

    /** The class name of the screen the app started last, taken off the list. */
    static String started() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The screen an activity started for a result. */
    static <T extends Activity> T nextFor(Activity from, Class<T> type) {
        return open(type, shadowOf(from).getNextStartedActivityForResult().intent);
    }

    /** Hands a finished screen's result back to the one that started it. */
    static void giveBack(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The message of the last dialog shown (not a progress dialog), or null. */
    static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || d instanceof ProgressDialog ? null : shadowOf(d).getMessage().toString();
    }

    /** Taps a row and waits for the dialog it opens. */
    static Dialog dialogOf(Activity a, int row) {
        final Dialog before = ShadowDialog.getLatestDialog();
        click(a, row);
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    static void date(Activity a, int row, int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialogOf(a, row);
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.performClick());
    }

    /** Logs in on the login screen as the app starts it; returns the finished screen. */
    static LoginActivity login(String account, String password) {
        LoginActivity.start(app());
        final LoginActivity login = next(LoginActivity.class);
        type(login, R.id.editName, account);
        type(login, R.id.editPassword, password);
        ShadowToast.reset();
        click(login, R.id.btnLogin);
        waitFor(() -> UserManage.getInstance().isLogin() || toast() != null);
        return login;
    }
}
