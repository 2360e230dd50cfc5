/*
 * Provides a themed alert dialog with a title, a message, a confirm button and an optional cancel
 * button. Views are inflated and looked up in the constructor, so the setters work before show().
 * onCreate then attaches the view, sizes the window to 80 percent of the screen width and dims
 * what lies behind it. Button behaviour comes only from listeners the caller registers.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;

public class MyAlertDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvInfo;
    private Button mBtnConfrim;
    private Button mBtnCancel;
    private View mView;
    private Context mContext;
    private boolean showCancelButton;
    private RelativeLayout mLayoutCancel;

    private View viewTitle;

    public MyAlertDialog(Context context, boolean showCancelButton) {
        super(context, R.style.MyDialog);
        this.showCancelButton = showCancelButton;
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.custom_alert_dialog, null);
        viewTitle = (View) mView.findViewById(R.id.viewTitle);
        mTvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        mTvInfo = (TextView) mView.findViewById(R.id.tvInfo);
        mBtnConfrim = (Button) mView.findViewById(R.id.btnConfrim);
        mBtnCancel = (Button) mView.findViewById(R.id.btnCancel);
        mLayoutCancel = (RelativeLayout) mView.findViewById(R.id.layoutCancel);
        // When showCancelButton is false, the whole cancel area is removed from the layout, not
        // just hidden.
        mLayoutCancel.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fully transparent window background, so only the inflated layout's own background is
        // drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(mView);
        WindowManager m = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On a 1080 px wide display this gives 864 px.
        lp.width = (int) (d.getWidth() * 0.8);
        lp.alpha = 1.0f;
        lp.dimAmount = 0.5f;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // This assigns rather than ORs, so every other flag in lp is cleared and only dimming
        // remains; dimAmount 0.5 darkens the content behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(lp);
    }

    public void setMessage(String message) {
        mTvInfo.setText(message);
    }

    public void setMessage(SpannableStringBuilder message) {
        mTvInfo.setText(message);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for text it cannot parse.
     */
    public void setTitleColor(String color) {
        mTvTitle.setTextColor(Color.parseColor(color));
    }

    public void setMessage(int messageId) {
        mTvInfo.setText(messageId);
    }

    /**
     * Replaces any earlier listener. Nothing here dismisses the dialog, so the listener must call
     * dismiss() if the dialog should close.
     */
    public void setConfrimButtonListener(View.OnClickListener listener) {
        mBtnConfrim.setOnClickListener(listener);
    }

    public void setCancelButtonListener(View.OnClickListener listener) {
        mBtnCancel.setOnClickListener(listener);
    }

    public void setConfrimButtonText(String text) {
        mBtnConfrim.setText(text);
    }

    public void setConfrimButtonText(int textId) {
        mBtnConfrim.setText(textId);
    }

    public void setCancelButtonText(String text) {
        mBtnCancel.setText(text);
    }

    public void setCancelButtonText(int textId) {
        mBtnCancel.setText(textId);
    }

}
