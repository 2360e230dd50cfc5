package com.cydadex.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cydadex.library.utils.FileUtils;
import com.ixmelio.information.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The login screen's face-login button: shown only for the stored face user whose server status is "1".
 */
@RunWith(RobolectricTestRunner.class)
public class FaceButtonTest {

    /** The button of a login screen opened with this face user kept on the phone, once the backend answered (1 s at most). */
    private int faceButtonAfterCheck(String faceUserGuid) throws Exception {
        File face = new File(FileUtils.getSystemDir("file"), "face.txt");
        if (faceUserGuid == null) face.delete(); else FileUtils.writeTxtFile(face.getPath(), faceUserGuid);
        View button = Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.btnLogin2);
        for (int i = 0; i < 100 && button.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return button.getVisibility();
    }

    @Test
    public void shownForFaceUserHiddenOtherwise() throws Exception {
        assertEquals(View.GONE, faceButtonAfterCheck("7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a03"));
        assertEquals(View.VISIBLE, faceButtonAfterCheck("7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01"));
        assertEquals(View.GONE, faceButtonAfterCheck(null));
    }
}
