/*
 * Press-and-hold voice recording. ACTION_DOWN starts a MediaRecorder that writes AMR-NB into a new
 * cache file named after the current millis. Dragging the finger more than 50 px above the button
 * marks the take as cancelled, and lifting ends it. stop releases the recorder, then either
 * deletes the file or passes the duration and path to the listener. mRecorder being null is the
 * marker that no recording is running.
 */
package com.ixmelio.information.views;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;

import java.io.File;

/**
 * 按住说话：按下开始录音，松开结束并回调录音文件，上滑松开取消
 */
public class AudioRecorderButton extends AppCompatButton {

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    /**
     * Takes shorter than this many seconds are discarded with a toast.
     */
    private static final float MIN_SECONDS = 0.6f;
    private static final int CANCEL_DISTANCE = 50;

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    /**
     * Updated on every move, so only the finger position at release counts; dragging back down
     * un-cancels.
     */
    private boolean isCancel;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the button's top edge, so y = -60 cancels while y = -40 or
                // any point on the button does not.
                isCancel = event.getY() < -CANCEL_DISTANCE;
                setText(isCancel ? "松开手指，取消发送" : "松开 结束");
                break;
            case MotionEvent.ACTION_UP:
                stop(isCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                stop(true);
                break;
        }
        // Claiming every event keeps MOVE and UP coming to this button for the whole gesture.
        return true;
    }

    private void start() {
        isCancel = false;
        mFile = new File(FileUtils.getCacheFilesDir(getContext(), "voice"), System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getPath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            mRecorder.release();
            mRecorder = null;
            ToastUtils.showToast("无法录音，请检查录音权限");
            return;
        }
        mStartTime = SystemClock.elapsedRealtime();
        setText("松开 结束");
    }

    private void stop(boolean cancel) {
        setText("按住 说话");
        if (mRecorder == null) {
            return;
        }
        // Duration is measured before stop; for example, 450 ms gives 0.45 s, which is under
        // MIN_SECONDS, so the file is deleted.
        float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            cancel = true;
        }
        mRecorder.release();
        mRecorder = null;
        // Only non-cancelled takes are checked, so a cancel never shows the too-short toast.
        if (!cancel && seconds < MIN_SECONDS) {
            ToastUtils.showToast("录音时间过短");
            cancel = true;
        }
        if (cancel) {
            mFile.delete();
        } else if (mListener != null) {
            mListener.onFinish(seconds, mFile.getPath());
        }
    }
}
