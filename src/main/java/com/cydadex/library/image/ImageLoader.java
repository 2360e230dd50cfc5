/*
 * Static helpers that pass image requests to Glide and load the result into the given ImageView
 * through the application context. Each helper builds a RequestOptions with a placeholder plus one
 * caching, animation or decode-format tweak. The class can also clear Glide's memory cache and
 * redraw a bitmap into another pixel config.
 */
package com.cydadex.library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydadex.library.R;
import com.cydadex.library.application.BaseApplication;

public class ImageLoader {
    /**
     * Read once when the class loads; requests made with the application context follow the
     * application's lifecycle rather than an Activity's, so a stopped screen does not pause or
     * clear them.
     */
    private static Context mContent = BaseApplication.getApp();

    /**
     * 使用这个加载图片网络的时候不会出现重复显示相同图片的问题
     *
     * @param img
     * @param url
     */
    public static void displayImageNoCache(ImageView img, String url) {
        // DiskCacheStrategy.NONE skips the disk cache for both reading and writing, but the memory
        // cache is still used because skipMemoryCache is not set.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.defultdang);
        Glide.with(mContent).load(url).apply(options).into(img);
    }

    /**
     * 加载本地图片
     *
     * @param img
     * @param resId
     */
    public static void displayImage(ImageView img, int resId) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defultdang);
        Glide.with(mContent).load(resId).apply(options).into(img);
    }


    public static void displayImage(ImageView img, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defultdang);
        Glide.with(mContent).load(url).apply(options).into(img);
    }

    public static void displayImageCrop(ImageView img, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defultdang);
        Glide.with(mContent).load(url).apply(options).into(img);
    }

    /**
     * icon is a drawable resource id shown as the placeholder while the URL loads.
     */
    public static void displayImage(ImageView img, String url, int icon) {
        RequestOptions options = new RequestOptions()
                .placeholder(icon);
        Glide.with(mContent).load(url).apply(options).into(img);
    }

    /**
     * 重复显示图片的情况，会导致刷新的不够及时，所以需要禁止动画
     *
     * @param img
     * @param url
     */
    public static void displayImageNoAnim(ImageView img, String url) {
        // dontAnimate turns off the cross-fade, so the new image replaces the old one at once.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defultdang)
                .dontAnimate();
        Glide.with(mContent).load(url).apply(options).into(img);
    }

    public static void displayImageNoAnim(ImageView img, String url, int icon) {
        RequestOptions options = new RequestOptions()
                .placeholder(icon)
                .dontAnimate();
        Glide.with(mContent).load(url).apply(options).into(img);
    }

    /**
     * Glide requires clearMemory to run on the main thread; the result is always true.
     */
    public static boolean clearMemCache() {
        Glide.get(mContent).clearMemory();
        return true;
    }

    /**
     * 以RGB_565格式加载图片
     *
     * @param img
     * @param url
     */
    public static void displayImageRGB565(ImageView img, String url) {
        // For images without alpha, PREFER_RGB_565 uses 2 bytes per pixel instead of 4, so a
        // 1000x1000 image takes about 2,000,000 bytes instead of 4,000,000; disallowHardwareConfig
        // keeps the result a regular software bitmap.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defultdang)
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig();
        Glide.with(mContent).load(url).apply(options).into(img);
    }

    /**
     * Copies bitmap into a new bitmap of the same width and height in config, then recycles the
     * source, so the caller must not touch the passed bitmap afterwards and owns only the returned
     * one.
     */
    public static Bitmap convert(Bitmap bitmap, Bitmap.Config config) {
        Bitmap convertedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Canvas canvas = new Canvas(convertedBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        bitmap.recycle();
        return convertedBitmap;
    }
}
