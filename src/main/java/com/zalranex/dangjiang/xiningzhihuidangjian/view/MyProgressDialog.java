/*
 * Shows a progress dialog whose content is a custom layout with a message line, centred on a
 * translucent black window.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;

public class MyProgressDialog extends ProgressDialog {
    private View mView;
    private TextView mTvInfo;

    public MyProgressDialog(Context context) {
        super(context, R.style.MyDialog);
        mView = LayoutInflater.from(context).inflate(
                R.layout.custom_progress_dialog, null);
        mTvInfo = (TextView) mView.findViewById(R.id.tvInfo);
        // The same alpha 0xb0 black the popups use, written as a colour string.
        Drawable drawable = new ColorDrawable(Color.parseColor("#b0000000"));
        getWindow().setBackgroundDrawable(drawable);
        this.getWindow().setGravity(Gravity.CENTER);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts the custom view in place of ProgressDialog's own content, so setMessage(String)
        // here writes to tvInfo.
        setContentView(mView);
    }

    public void setMessage(String message) {
        mTvInfo.setText(message);
    }

    public void showMessage(boolean show) {
        if (show) {
            mTvInfo.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the space the message took up.
            mTvInfo.setVisibility(View.GONE);
        }
    }

}
