/*
 * Chooses and refreshes the launch-screen image. updateSplashManage fetches the latest Splash
 * record. For an image splash, saveSplash downloads the picture with Glide, writes it as a JPEG in
 * the cache "file" directory and then stores the record as JSON in preferences. On a later launch,
 * showSplash reads that JSON back, reports an H5 link to the listener, and shows the cached file,
 * falling back to the bundled app_launch_bg. The preference string under SPLASH_INFO is the only
 * state the two paths share, and an empty string means no custom splash.
 */
package com.ixmelio.information.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.utils.BitmapUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.R;
import com.ixmelio.information.entity.Splash;

import java.io.File;

import okhttp3.Request;

public class SplashManage {

    private static SplashManage mSplashManage;

    /**
     * Preference key for the Splash record stored as JSON; an empty value means no saved splash.
     */
    private final String SPLASH_INFO = "splashInfo";

    private OnSplashListener onSplashClickListener = null;

    /**
     * Returns the shared instance and creates it on the first call, so the listener set through it
     * carries over between calls.
     */
    public static SplashManage get() {
        if (mSplashManage == null) {
            mSplashManage = new SplashManage();
        }
        return mSplashManage;
    }

    /**
     * 设置启动页
     *
     * @param mImageView imageView
     */
    public void showSplash(final ImageView mImageView, final Context mContext, OnSplashListener mListener) {
        setOnSplashClickListener(mListener);
        String info = PreferenceUtils.getPrefString(mContext, SPLASH_INFO, "");
        // A missing or empty preference skips straight to the default image at the end.
        if (!TextUtils.isEmpty(info)) {
            Gson mGson = new Gson();
            Splash mSplash = mGson.fromJson(info, Splash.class);
            if (mSplash != null) {
                // An H5 splash hands its href to the listener before the file check, so the link
                // is reported even when no cached image exists.
                if (mSplash.isH5() && mListener != null) {
                    mListener.onOpenH5(mSplash.getHref());
                }
                // This rebuilds the name that saveSplash wrote: the stored timestamp string plus
                // ".jpg", in the same cache directory.
                File mFile = new File(FileUtils.getCacheFilesDir(mContext, "file"), mSplash.getImageName() + ".jpg");
                if (mFile.exists()) {     //当文件存在
                    ImageLoader.displayImage(mImageView, mFile.getPath());
                    return;
                }
            }
        }
        mImageView.setImageResource(R.mipmap.app_launch_bg);
    }

    /**
     * 更新启动页
     *
     * @param mContext context
     */
    public void updateSplashManage(final Context mContext) {
        // A null Splash or a failed request stores an empty string, so the next launch shows the
        // default image.
        HttpRequest.getInstance().getRequest("http://www.party-portal.example/WisdomXNBuildingServicesTwo/api/PushMessage/GetLastGuidPage", null, new RequestCallBack<Splash>() {
            @Override
            public void onResponse(Splash mSplash) {
                if (mSplash != null) {
                    // H5 records are stored at once with no download. Image records are stored
                    // only after saveSplash has the bitmap, so if the image never arrives the
                    // preference is left as it was.
                    if (mSplash.isH5()) {
                        Gson mGson = new Gson();
                        String info = mGson.toJson(mSplash);
                        PreferenceUtils.setPrefString(mContext, SPLASH_INFO, info);
                    } else {
                        saveSplash(mSplash, mContext);
                    }
                } else {
                    PreferenceUtils.setPrefString(mContext, SPLASH_INFO, "");
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                PreferenceUtils.setPrefString(mContext, SPLASH_INFO, "");
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void saveSplash(final Splash mSplash, final Context mContext) {
        Glide.with(mContext).load(mSplash.getImg()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource != null) {
                    // Only BitmapDrawable results are saved; any other Drawable type leaves the
                    // preference unchanged.
                    if (resource instanceof BitmapDrawable) {
                        Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
                        if (bmp != null) {
                            // The current time in milliseconds becomes the file name, so each
                            // update writes a new file instead of overwriting the last one.
                            String imageName = System.currentTimeMillis() + "";
                            BitmapUtil.saveBitmap(bmp, FileUtils.getCacheFilesDir(mContext, "file"), imageName + ".jpg");
                            // The record is written only after the bitmap is saved, so showSplash
                            // can find the file under this name.
                            mSplash.setImageName(imageName);
                            Gson mGson = new Gson();
                            String info = mGson.toJson(mSplash);
                            PreferenceUtils.setPrefString(mContext, SPLASH_INFO, info);
                        }
                    }
                } else {
                    PreferenceUtils.setPrefString(mContext, SPLASH_INFO, "");
                }
            }
        });
    }

    private class OnBtnClickListener implements View.OnClickListener {

        private Splash splash;

        public OnBtnClickListener(Splash splash) {
            this.splash = splash;
        }

        @Override
        public void onClick(View view) {
            if (!TextUtils.isEmpty(splash.getHref())) {
                OnSplashListener listener = onSplashClickListener;
            }
        }
    }

    public void setOnSplashClickListener(OnSplashListener mOnSplashClickListener) {
        this.onSplashClickListener = mOnSplashClickListener;
    }

    /**
     * Receives the href of an H5 splash from showSplash.
     */
    public interface OnSplashListener {
        void onOpenH5(String url);
    }

}
