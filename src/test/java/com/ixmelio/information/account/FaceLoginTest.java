/*
 * Face login for the account whose guid is written to face.txt. faceLogin opens the face login
 * info screen, taps the picture, sets a one-colour bitmap as the camera frame and waits until the
 * detect screen finishes or alerts. On success the detect result is handed back to the info
 * screen, which must then finish. The two tests try a matching colour and a different one, then
 * check the session, header, toast and started screen, or the alert text.
 */
package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.baidu.idl.face.platform.FaceCamera;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.okhttp.http.HttpLib;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.activity.face.FaceDetectExpActivity;
import com.ixmelio.information.activity.face.FaceLoginInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Face login of the user who turned it on on this device. */
@RunWith(RobolectricTestRunner.class)
public class FaceLoginTest extends Screens {

    /**
     * Builds a 16 by 16 bitmap filled with one colour; FaceEnrolTest uses it too as its camera
     * frame.
     */
    static Bitmap face(int color) {
        Bitmap face = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        face.eraseColor(color);
        return face;
    }

    /** Opens the face login screen for the seed's face user and looks into the camera with this face. */
    private FaceDetectExpActivity faceLogin(int color) throws Exception {
        // The guid written into face.txt picks the user the info screen shows; LoginTest sees the
        // same guid saved after logging in as 13800000001, hence the masked 138****0001 awaited
        // next.
        FileUtils.writeTxtFile(new File(FileUtils.getSystemDir("file"), "face.txt").getPath(), "7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01");
        FaceLoginInfoActivity.startM(app());
        final FaceLoginInfoActivity info = next(FaceLoginInfoActivity.class);
        waitFor(() -> text(info, R.id.textPhone).equals("138****0001"));
        click(info, R.id.imagePic);
        FaceCamera.setFrame(face(color));
        final FaceDetectExpActivity detect = nextFor(info, FaceDetectExpActivity.class);
        waitFor(() -> detect.isFinishing() || alert() != null);
        // Only the finishing path hands a result back; on an alert nothing is given back and the
        // caller reads the alert text instead.
        if (detect.isFinishing()) {
            giveBack(detect, info);
            assertTrue(info.isFinishing());
        }
        return detect;
    }

    @Test
    public void theSameFaceLogsIn() throws Exception {
        FaceDetectExpActivity detect = faceLogin(Color.rgb(200, 150, 120));
        assertEquals(Activity.RESULT_OK, shadowOf(detect).getResultCode());
        assertEquals("登录成功!", toast());
        assertEquals(MainActivity.class.getName(), startedName());
        assertEquals("张明", UserManage.getInstance().getUserInfo().getUserName());
        // A face login leaves the same BasicAuth Authorization header on the shared HTTP client as
        // a password login does in LoginTest.
        assertEquals("BasicAuth a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01", HttpLib.getHttpHeaders().get("Authorization"));
    }

    @Test
    public void anotherFaceIsRefusedWithTheBackendsMessage() throws Exception {
        faceLogin(Color.rgb(40, 40, 40));
        assertEquals("人脸比对失败，请重试", alert());
        assertFalse(UserManage.getInstance().isLogin());
    }
}
