// Stand-in for xUtils 2 (com.lidroid.xutils.BitmapUtils): loads an image from a URL into a view on a
// worker thread, showing the loading image meanwhile and the failure image when it can't be had.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private int loadingImage, failedImage;
    /** The last address asked for each view, so a late answer does not overwrite a newer one. */
    private final Map<View, String> wanted = new WeakHashMap<>();

    public BitmapUtils(Context context) {
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        failedImage = resId;
        return this;
    }

    public <T extends View> void display(final T view, final String uri) {
        show(view, null, loadingImage);
        wanted.put(view, uri);
        if (uri == null || !uri.startsWith("http")) {
            show(view, null, failedImage);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(uri).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // shown as failed below
                }
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(wanted.get(view))) show(view, result, failedImage);
                    }
                });
            }
        }).start();
    }

    /** The app shows images in ImageViews only. */
    private void show(View view, Bitmap bitmap, int resId) {
        if (!(view instanceof ImageView) || bitmap == null && resId == 0) return;
        if (bitmap != null) ((ImageView) view).setImageBitmap(bitmap);
        else ((ImageView) view).setImageResource(resId);
    }
}
