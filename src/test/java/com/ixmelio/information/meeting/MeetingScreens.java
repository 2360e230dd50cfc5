package com.ixmelio.information.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** What the meeting, message and scan tests share: a seeded user logged in, screens opened from the intents the app sends. */
public abstract class MeetingScreens {

    /** Seeded users (stubs/server/data/users.json): 张明 and 王芳 of branch u-0001, 李华 of u-0002. */
    static final String ZHANG = "01", LI = "02", WANG = "03";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void noScreens() {
        AppManager.getInstance().killAllActivity();
        shadowOf(app()).clearNextStartedActivities();
        ShadowToast.reset();
    }

    static void login(String n) {
        String[] who = ZHANG.equals(n) ? new String[]{"张明", "u-0001", "大通"} : LI.equals(n) ? new String[]{"李华", "u-0002", ""}
                : new String[]{"王芳", "u-0001", "大通"};
        UserInfo user = new Gson().fromJson("{\"userGuid\":\"" + guid(n) + "\",\"authUserGuid\":\"a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e" + n
                + "\",\"userName\":\"" + who[0] + "\",\"unitGuid\":\"" + who[1] + "\",\"SubjectId\":\"" + who[2] + "\"}", UserInfo.class);
        UserManage.getInstance().setUserInfo(user);
        UserManage.getInstance().initHttpHeader(user);
    }

    static String guid(String n) {
        return "7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a" + n;
    }

    /** Runs the main looper until the condition holds (at most 10 s): answers of the stand-in server come on other threads. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", condition.call());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A plain screen to start others from, as the app's screens do. */
    static Activity host() {
        return Robolectric.setupActivity(Activity.class);
    }

    /** Opens the screen an intent the app sent names; its extras travel through a parcel as between screens. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(type, sent).setup().get();
    }

    /** The screen the app started last, opened. */
    static <T extends Activity> T next(Class<T> type) {
        return open(type, shadowOf(app()).getNextStartedActivity());
    }

    /** The class name of the screen the app started last, taken off the list (null if none). */
    static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The binding of a list row, after laying the list out. */
    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return (B) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
