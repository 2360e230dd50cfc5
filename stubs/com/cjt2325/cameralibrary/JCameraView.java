// Stand-in for CameraLibrary (com.cjt2325.cameralibrary.JCameraView): the record screen's view with
// a back button, a pick button and a record button (hold to record). The device camera is a plain
// stand-in: a hold of at least MIN_RECORD_MILLIS writes a clip file into the save folder and
// reports it; a shorter hold records nothing.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JCameraView extends FrameLayout {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;
    static final long MIN_RECORD_MILLIS = 1500;

    private final TextView mRecordButton;
    private String mSavePath;
    private int mFeatures = BUTTON_STATE_BOTH;
    private int mMediaQuality;
    private long mPressTime;
    private ClickListener mLeftClickListener, mRightClickListener;
    private ErrorListener mErrorListener;
    private JCameraListener mJCameraListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mRecordButton = addButton("", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mRecordButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mPressTime = SystemClock.elapsedRealtime();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    onRelease(SystemClock.elapsedRealtime() - mPressTime);
                }
                return true;
            }
        });
        addButton("返回", Gravity.BOTTOM | Gravity.LEFT).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) mLeftClickListener.onClick();
            }
        });
        addButton("相册", Gravity.BOTTOM | Gravity.RIGHT).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) mRightClickListener.onClick();
            }
        });
    }

    private TextView addButton(String text, int gravity) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(40, 40, 40, 40);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    private void onRelease(long heldMillis) {
        if (mFeatures == BUTTON_STATE_ONLY_CAPTURE || heldMillis < MIN_RECORD_MILLIS || mJCameraListener == null) {
            return;
        }
        File file = new File(mSavePath, "video_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // the clip of the stand-in camera: a bare MP4 file-type box
            out.write(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        } catch (IOException e) {
            if (mErrorListener != null) mErrorListener.onError();
            return;
        }
        // Passes null as the first frame, where CameraLibrary hands over a bitmap of the clip's
        // first frame; no tap path calls captureSuccess, so no photo is ever taken here.
        mJCameraListener.recordSuccess(file.getPath(), null);
    }

    public void setSaveVideoPath(String path) {
        mSavePath = path;
        new File(path).mkdirs();
    }

    public void setFeatures(int features) {
        mFeatures = features;
    }

    public void setTip(String tip) {
        mRecordButton.setText(tip);
    }

    /**
     * Stored only; the written clip ignores it, unlike the library, where the quality sets the
     * recorder's bitrate.
     */
    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        mRightClickListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        mErrorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        mJCameraListener = listener;
    }

    /**
     * Empty here, as is onPause; in CameraLibrary these open and release the device camera.
     */
    public void onResume() {
    }

    public void onPause() {
    }
}
