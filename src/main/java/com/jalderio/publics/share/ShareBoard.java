/*
 * Shows share targets as one row of equal-width labels in a dialog pinned to the screen bottom,
 * with a cancel row beneath. createPlatformList fills mPlatforms, and the dialog is built from
 * that list on the first show, then reused. Calling createPlatformList after the first show
 * therefore changes nothing visible. Tapping a platform dismisses the dialog, then reports the
 * platform and its key to the listener; cancel only dismisses.
 */
package com.jalderio.publics.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Share board: a dialog at the bottom of the screen listing the share platforms; a click closes it
 * and hands the platform to the listener.
 */
public class ShareBoard {

    private final Activity mActivity;

    private final List<SnsPlatform> mPlatforms = new ArrayList<>();

    private ShareBoardlistener mListener;

    /**
     * Built lazily on the first show and kept, so later shows reuse the same views.
     */
    private Dialog mDialog;

    public ShareBoard(Activity activity) {
        mActivity = activity;
    }

    /**
     * Fills the board with the platforms JShare shares to (JShare platform names).
     */
    public void createPlatformList() {
        // Clearing keeps repeated calls at five entries; each pairs a platform key with its label.
        mPlatforms.clear();
        mPlatforms.add(new SnsPlatform("Wechat", "微信"));
        mPlatforms.add(new SnsPlatform("WechatMoments", "朋友圈"));
        mPlatforms.add(new SnsPlatform("QQ", "QQ"));
        mPlatforms.add(new SnsPlatform("QZone", "QQ空间"));
        mPlatforms.add(new SnsPlatform("SinaWeibo", "新浪微博"));
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        mListener = listener;
    }

    public void show() {
        // Skips showing when there is no activity or it is finishing, since a dialog cannot be
        // attached to a window that is going away.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout body = new LinearLayout(mActivity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(mActivity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (final SnsPlatform platform : mPlatforms) {
            TextView item = createItem(platform.mShowWord);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The board closes before the listener runs, so the listener can open other
                    // screens without the board staying on top.
                    dismiss();
                    if (mListener != null) {
                        mListener.onclick(platform, platform.mKeyword);
                    }
                }
            });
            // Zero width with weight 1 splits the row evenly; five platforms each get a fifth of
            // the width.
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        body.addView(row);
        TextView cancel = createItem("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        body.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(body);
        Window window = dialog.getWindow();
        // A transparent background removes the default dialog frame, and bottom gravity with
        // match-parent width makes the board span the screen bottom.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView createItem(String text) {
        TextView item = new TextView(mActivity);
        // Converts 16 dp to pixels for the current screen; at density 2.0 that is 32 px above and
        // below each label.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mActivity.getResources().getDisplayMetrics());
        item.setPadding(0, padding, 0, padding);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.DKGRAY);
        item.setText(text);
        return item;
    }
}
