package com.ixmelio.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.viewmodel.LoginViewModel;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the main module's tests share: a logged-out start, waiting on the stand-in server, screens the app starts. */
public abstract class Screens {

    protected static final String USER1 = "7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01";

    @Before
    public void loggedOut() {
        UserManage.getInstance().exit();
        AppManager.getInstance().killAllActivity();
        MainActivity.isMainFinish = true;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until ok holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 1000 && !ok.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", ok.getAsBoolean());
    }

    /** Logs in through the app's own view model (the first seed user unless given). */
    protected static void login(String account, String password) throws InterruptedException {
        new LoginViewModel().login(account, password, false);
        waitFor(() -> UserManage.getInstance().isLogin());
    }

    protected static void login() throws InterruptedException {
        login("13800000001", "Abc12345");
    }

    /** Opens the screen an intent the app sent names. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the app started last from anywhere. */
    protected static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static <T extends Activity> T next(Class<T> type) {
        return open(type, started());
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view", v);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
