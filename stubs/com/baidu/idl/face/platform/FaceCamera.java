// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform): the camera the detection screens
// look through. Instead of a device camera it holds the picture it is given; a screen that finds no
// picture ends with a timeout, as the SDK does when no face shows.
package com.baidu.idl.face.platform;

import android.graphics.Bitmap;

public final class FaceCamera {

    private static Bitmap frame;

    private FaceCamera() {
    }

    /** The picture the next detection sees (null: no face in front of the camera). */
    public static synchronized void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    static synchronized Bitmap takeFrame() {
        Bitmap b = frame;
        frame = null;
        return b;
    }
}
