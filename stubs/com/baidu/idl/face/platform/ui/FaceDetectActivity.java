// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform.ui): the face detection screen. It
// shows a plain preview area, looks through FaceCamera and reports to onDetectCompletion.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceDetection;
import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceDetectActivity extends Activity {

    /** True once a face was taken. */
    protected volatile boolean mIsCompletion = false;
    private String mBaseImage;
    private TextView mTipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTipsView = new TextView(this);
        mTipsView.setGravity(Gravity.CENTER);
        mTipsView.setBackgroundColor(Color.BLACK);
        mTipsView.setTextColor(Color.WHITE);
        mTipsView.setText("请将脸移入取景框");
        setContentView(mTipsView);
        FaceDetection.run(FaceStatusEnum.Error_DetectTimeout, new FaceDetection.Result() {
            @Override
            public void onResult(FaceStatusEnum status, String message, String base64Image, HashMap<String, String> images) {
                if (isFinishing()) return;
                mBaseImage = base64Image;
                mIsCompletion = status == FaceStatusEnum.OK;
                onDetectCompletion(status, message, images);
            }
        });
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mTipsView.setText(message);
    }

    /** The best face image as Base64 JPEG. */
    public String getBaseImage() {
        return mBaseImage;
    }
}
