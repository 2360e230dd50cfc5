/*
 * Drives face enrolment for a user who logged in with a password. enrol logs in, opens the tips
 * screen, presses its button and waits on the liveness screen, setting a camera frame first only
 * when asked. The two tests share that path and differ only in the frame: one ends on the success
 * screen and a face login info screen for the same user, the other ends in an alert and a failure
 * broadcast.
 */
package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import com.baidu.idl.face.platform.FaceCamera;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.face.FaceLivenessExpActivity;
import com.ixmelio.information.activity.face.FaceLivenessSuccessActivity;
import com.ixmelio.information.activity.face.FaceLivenessTipsActivity;
import com.ixmelio.information.activity.face.FaceLoginInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Face enrolment from the tips shown after a password login. */
@RunWith(RobolectricTestRunner.class)
public class FaceEnrolTest extends Screens {

    /**
     * Returns as soon as the liveness screen either finishes or raises an alert; it asserts
     * neither outcome, so each caller checks the one it expects.
     */
    private FaceLivenessExpActivity enrol(boolean faceInView) throws Exception {
        LoginActivity login = login("13800000003", "Pass2024");
        FaceLivenessTipsActivity.start(login);
        click(next(FaceLivenessTipsActivity.class), R.id.btnOpenFaceLiveness);
        // Without a frame the camera shows no face, which is the case the timeout test relies on.
        if (faceInView) FaceCamera.setFrame(FaceLoginTest.face(Color.rgb(90, 120, 160)));
        final FaceLivenessExpActivity liveness = next(FaceLivenessExpActivity.class);
        waitFor(() -> liveness.isFinishing() || alert() != null);
        return liveness;
    }

    @Test
    public void livenessImageEnrolsTheUserForFaceLogin() throws Exception {
        enrol(true);
        assertTrue(text(next(FaceLivenessSuccessActivity.class), R.id.textHine).contains("设置-人脸识别"));
        FaceLoginInfoActivity.startM(app());
        final FaceLoginInfoActivity info = next(FaceLoginInfoActivity.class);
        // The info screen shows the enrolled phone with its middle four digits hidden, so
        // 13800000003 becomes 138****0003, tying the enrolment to the user who logged in.
        waitFor(() -> text(info, R.id.textPhone).equals("138****0003"));
    }

    @Test
    public void noFaceInViewEndsInTheTimeoutMessage() throws Exception {
        enrol(false);
        assertEquals("检测超时，请将脸部对准屏幕", alert());
        // Index 0 expects the failure broadcast to be the first one sent in this test.
        assertEquals("action.face.liveness.fail", shadowOf(app()).getBroadcastIntents().get(0).getAction());
    }
}
