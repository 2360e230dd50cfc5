package com.cydadex.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.library.viewmodel.ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The login screen's face-login button: shown only for the stored face user whose server status is "1".
 */
@RunWith(RobolectricTestRunner.class)
public class FaceButtonTest {

    private int faceButtonAfterCheck(String faceUserGuid, int before) throws Exception {
        BaseApplication.init(RuntimeEnvironment.getApplication());
        File face = new File(FileUtils.getSystemDir("file"), "face.txt");
        if (faceUserGuid == null) face.delete(); else FileUtils.writeTxtFile(face.getPath(), faceUserGuid);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setVisibility(before);
        activity.setContentView(button);
        ViewModel<OnViewModelCallback> viewModel = new ViewModel<>();
        viewModel.setOnViewModelCallback(new OnViewModelCallback());
        viewModel.getFaceGatherState(button);
        for (int i = 0; i < 300 && button.getVisibility() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return button.getVisibility();
    }

    @Test
    public void shownForFaceUserHiddenOtherwise() throws Exception {
        assertEquals(View.VISIBLE, faceButtonAfterCheck("7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01", View.GONE));
        assertEquals(View.GONE, faceButtonAfterCheck("7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a03", View.VISIBLE));
        assertEquals(View.GONE, faceButtonAfterCheck(null, View.VISIBLE));
    }
}
