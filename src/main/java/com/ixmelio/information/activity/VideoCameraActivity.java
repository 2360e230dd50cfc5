/*
 * Full-screen screen that records a video with a JCameraView or imports one from the device, then
 * hands its path back to the activity that called start with a request code. Both a finished
 * recording and an accepted import end in setIntentResult, which returns the path with RESULT_OK
 * when the file exists and then finishes. The left button and any camera or audio error close the
 * screen with no result set. The camera view's onResume and onPause are called from the activity's
 * own.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cydadex.library.base.BaseActivity;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityVideoCameraBinding;

import java.io.File;

public class VideoCameraActivity extends BaseActivity<ActivityVideoCameraBinding> {

    /**
     * Request code for the video picker that the right button opens.
     */
    private final int SELECT_VIDEO = 0;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoCameraActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_camera;
    }

    @Override
    protected void initViews() {
        //设置视频保存路径
        getBinding().jcameraview.setSaveVideoPath(FileUtils.getCacheFilesDir(getApplication(), "cache"));
        getBinding().jcameraview.setFeatures(258);
        getBinding().jcameraview.setTip("长按摄像");
        getBinding().jcameraview.setMediaQuality(2000000);
    }

    @Override
    protected void setListener() {
        getBinding().jcameraview.setRightClickListener(mRightClickListener);
        getBinding().jcameraview.setLeftClickListener(mLeftClickListener);
        //JCameraView监听
        getBinding().jcameraview.setErrorLisenter(mErrorListener);
        getBinding().jcameraview.setJCameraLisenter(mJCameraListener);
    }

    JCameraListener mJCameraListener = new JCameraListener() {
        @Override
        public void captureSuccess(Bitmap bitmap) {
            System.out.print("");
        }

        @Override
        public void recordSuccess(String path, Bitmap firstFrame) {
            // Both result keys carry the same recorded path.
            setIntentResult(path, path);
        }
    };

    ErrorListener mErrorListener = new ErrorListener() {
        @Override
        public void onError() {
            ToastUtils.showToast("视频录制出错!");
            finish();
        }

        @Override
        public void AudioPermissionError() {
            ToastUtils.showToast("请开启相关权限!");
            finish();
        }
    };

    ClickListener mLeftClickListener = new ClickListener() {
        @Override
        public void onClick() {
            finish();
        }
    };

    ClickListener mRightClickListener = new ClickListener() {
        @Override
        public void onClick() {

            // On MIUI a PICK intent over the media store is used. Elsewhere, below API 19 the
            // picker uses GET_CONTENT, and from 19 on it uses OPEN_DOCUMENT limited to openable
            // files. Every variant is filtered to video types and shown through a chooser with the
            // same request code.
            if (AndroidDevices.isMIUI()) {/*小米选择剪辑*/
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
                startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), SELECT_VIDEO);
            } else {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT < 19) {
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*");
                } else {
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("video/*");
                }
                startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), SELECT_VIDEO);
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == SELECT_VIDEO) {
            String path = "";
            // From KitKat on, the URI is resolved to a file path; before that, it is resolved
            // through the media store. An empty path does nothing and the screen stays open.
            if (AndroidUtil.isKitKatOrLater()) {
                path = FileUtils.getPath(getApplication(), data.getData());
            } else {
                path = FileUtils.getPath(getApplication(), data.getData());
            }

            // An empty path does nothing. The type check looks only at the lowercased name suffix,
            // so a name ending in MP4 passes. A rejected file leaves the screen open with a toast
            // so the user can pick again.
            if (!TextUtils.isEmpty(path)) {
                if (path.toLowerCase().endsWith("mp4")) {//选择文件格式为mp4
                    final File file = new File(path);
                    // The file is accepted only when getM of its byte length is at most 100.
                    if (FileUtils.getM(file.length()) <= 100) {//选择100M以内的视频
                        setIntentResult(path, path);
                    } else {
                        ToastUtils.showToast("请选择100M以下视频");
                    }

                } else {
                    ToastUtils.showToast("请选择mp4格式视频");
                }
            }
        }
    }

    public void setIntentResult(String key1Value, String key2Value) {
        // When the file is missing no result is set, so the caller gets the platform's default
        // canceled result. The screen finishes either way.
        if (new File(key1Value).exists()) {
            Intent intent = new Intent();
            intent.putExtra("key1", key1Value);
            intent.putExtra("key2", key2Value);
            setResult(RESULT_OK, intent);
        } else {
            ToastUtils.showToast("保存失败!");
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().jcameraview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getBinding().jcameraview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

}
