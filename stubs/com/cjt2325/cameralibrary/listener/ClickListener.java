// Stand-in for CameraLibrary (com.cjt2325.cameralibrary): a button of the camera view was tapped.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
