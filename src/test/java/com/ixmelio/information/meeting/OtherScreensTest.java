/*
 * Starts, one after another in a single test, the screens that have no caller, each with the
 * extras or arguments it reads, and checks what each shows or returns. The camera screen is built
 * directly, and its file pick is answered twice: first with a non-mp4 file, which it rejects with
 * a toast, then with an mp4, whose path it returns.
 */
package com.ixmelio.information.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.baidu.ar.ARFragment;
import com.cjt2325.cameralibrary.JCameraView;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.activity.MeetingCourseDetailActivity;
import com.ixmelio.information.activity.MemorialDayActivity;
import com.ixmelio.information.activity.VideoCameraActivity;
import com.ixmelio.information.activity.ar.ARActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** The screens nothing in the program starts, started with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends Screens {

    @Test
    public void screensNothingStarts() throws Exception {
        login(ZHANG);
        MemorialDayActivity.start(host());
        MemorialDayActivity memorial = next(MemorialDayActivity.class);
        waitFor(() -> !text(memorial, R.id.textDay).isEmpty());
        assertEquals("张明同志，今天是您加入中国共产党", text(memorial, R.id.textIntroducation));
        // The day count runs from the join date written in the expression to today, so the
        // expected value is computed when the test runs.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.of(2008, 7, 1), LocalDate.now())), text(memorial, R.id.textDay));
        memorial.findViewById(R.id.btnEntityBranch).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());

        ARActivity.start(host());
        ARFragment ar = (ARFragment) next(ARActivity.class).getSupportFragmentManager().findFragmentById(R.id.bdar_id_fragment_container);
        // The AR fragment gets a JSON string argument whose ar_type must be 7.
        assertEquals(7, new JSONObject(ar.getArguments().getString("arValue")).getInt("ar_type"));

        MeetingCourseDetailActivity.start(host(), "27");
        MeetingCourseDetailActivity detail = next(MeetingCourseDetailActivity.class);
        waitFor(() -> !text(detail, R.id.textConferee).isEmpty());
        assertEquals("1.发展党员工作\n2.学习安排", text(detail, R.id.textTopicContent));

        // the camera screen's own pick: only an mp4 is taken
        VideoCameraActivity camera = Robolectric.buildActivity(VideoCameraActivity.class).setup().get();
        ((JCameraView) camera.findViewById(R.id.jcameraview)).getChildAt(2).performClick();
        // Child 2 of the camera view opens a file pick for a result.
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        File clip = new File(app().getCacheDir(), "clip.avi");
        // createNewFile returns false if an earlier run left the file behind, so either outcome is
        // accepted.
        assertTrue(clip.createNewFile() || clip.exists());
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // Only the file extension is checked, so an empty file named .avi is refused with a toast.
        assertEquals("请选择mp4格式视频", toast());
        File mp4 = new File(app().getCacheDir(), "clip.mp4");
        assertTrue(mp4.createNewFile() || mp4.exists());
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp4)));
        // An accepted mp4 sets the camera screen's result with the file path under key1.
        assertEquals(mp4.getPath(), shadowOf(camera).getResultIntent().getStringExtra("key1"));
    }
}
