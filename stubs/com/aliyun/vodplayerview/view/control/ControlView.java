// Stand-in for Aliyun's player UI module (com.aliyun.vodplayerview): the control bar with the
// "more" (praise) button, the download button (used as collect) and the full-screen switch.
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ControlView extends LinearLayout {

    public interface OnShowMoreClickListener {
        void praise();
    }

    final ImageView moreView;
    final ImageView downloadView;
    final ImageView screenModeView;

    public ControlView(Context context) {
        super(context);
        setGravity(Gravity.END);
        moreView = addButton(context);
        downloadView = addButton(context);
        screenModeView = addButton(context);
    }

    private ImageView addButton(Context context) {
        ImageView view = new ImageView(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(size, size));
        return view;
    }

    public ImageView getMoreView() {
        return moreView;
    }

    public ImageView getDownloadView() {
        return downloadView;
    }

    public ImageView getScreenModeView() {
        return screenModeView;
    }
}
