// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview): loads the <img> pictures of an
// HTML text over HTTP in the background and redraws the text when one arrives.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView mTextView;

    public HtmlHttpImageGetter(TextView textView) {
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable drawable = new UrlDrawable();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(source).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                if (bitmap == null) return;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        int width = mTextView.getWidth() > 0 ? Math.min(mTextView.getWidth(), bitmap.getWidth()) : bitmap.getWidth();
                        int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
                        drawable.picture = new BitmapDrawable(mTextView.getResources(), bitmap);
                        drawable.picture.setBounds(0, 0, width, height);
                        drawable.setBounds(0, 0, width, height);
                        mTextView.setText(mTextView.getText());
                    }
                });
            }
        }, "html-image").start();
        return drawable;
    }

    private static final class UrlDrawable extends BitmapDrawable {
        Drawable picture;

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) picture.draw(canvas);
        }
    }
}
