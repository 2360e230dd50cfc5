// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform): one detection run of a face
// screen: after a short look through FaceCamera it reports the face as a Base64 JPEG, or a timeout.
package com.baidu.idl.face.platform;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public final class FaceDetection {

    /** Receives the outcome on the main thread. */
    public interface Result {
        void onResult(FaceStatusEnum status, String message, String base64Image, HashMap<String, String> images);
    }

    private static final long LOOK_MILLIS = 800;

    private FaceDetection() {
    }

    public static void run(final FaceStatusEnum timeout, final Result result) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = FaceCamera.takeFrame();
                if (frame == null) {
                    result.onResult(timeout, "检测超时，请将脸部对准屏幕", null, null);
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                String image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                HashMap<String, String> images = new HashMap<>();
                images.put("bestImage0", image);
                result.onResult(FaceStatusEnum.OK, "检测成功", image, images);
            }
        }, LOOK_MILLIS);
    }
}
