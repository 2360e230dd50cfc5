/*
 * Builds and shows a two-button dialog that the back key and outside taps cannot close, taking its
 * title, message and button labels from chained setters. Callers set the text first and then call
 * show. show inflates the layout, fills in only the strings that are not empty, and wires each
 * button to close the dialog before it notifies the DialogCallback. It then turns a fixed range of
 * the message into a link that opens an in-app web page.
 */
package com.cydadex.web.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.web.activity.H5WebActivity;

public class TipDialogThree {

    public TipDialogThree( Activity context) {
        activity = context;

    }

    /**
     * show creates a new dialog on each call. onDismiss checks this field for null, so calling it
     * before show does nothing.
     */
    private Dialog mDialog = null;
    private Activity activity = null;
    private String confirmStr = "";
    private String cancelStr = "";
    private String titleStr = "";

    private String mContent;
    /**
     * Setters only store values. show reads them once, so a setter called after show does not
     * change the dialog that is already open.
     */
    public TipDialogThree setContent(String mContent){
        this.mContent = mContent;
        return  this;
    }

    public TipDialogThree setConfirm(String content) {
        this.confirmStr = content;
        return this;
    }

    public TipDialogThree setCancel(String content) {
        this.cancelStr = content;
        return this;
    }

    public TipDialogThree setTitle(String content) {
        this.titleStr = content;
        return this;
    }

    public  void  show(final DialogCallback callback){
        mDialog = new Dialog(activity, R.style.push_animation_dialog_style);
        mDialog.setCancelable(false); //不能取消屏幕
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.tip_dialog_two,
                null, false);
        mDialog.setContentView(dialogView);

        mDialog.show();

        TextView dialog_title = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView dialog_msg = (TextView) dialogView.findViewById(R.id.content_view);
        TextView positiveButton = (TextView) dialogView.findViewById(R.id.camera_cancel);
        TextView negativeButton = (TextView) dialogView.findViewById(R.id.camera_known);

        //赋值
        if (!TextUtils.isEmpty(mContent)){
            dialog_msg.setText(mContent);
        }
        // TextUtils.isEmpty is true for both null and "", so an unset string leaves the layout's
        // default text in place. The confirm label goes on the view whose click calls confirm.
        if (!TextUtils.isEmpty(confirmStr)){
            negativeButton.setText(confirmStr);
        }
        if (!TextUtils.isEmpty(cancelStr)){
            positiveButton.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(titleStr)){
            dialog_title.setText(titleStr);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when the callback runs, even
                // if the callback opens another screen.
                onDismiss();
                callback.confirm();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
                callback.cancel();
            }
        });

        // 内容中第33到39个字符作为隐私政策链接
        clickTextView(dialog_msg,33,39);
    }
    public interface DialogCallback{
        void confirm();

        void cancel();

    }
    /**
     * Reads the text already in the view, so it must run after the message is set. The range is
     * half-open: start 33 and end 39 cover six characters. setSpan throws
     * IndexOutOfBoundsException if end is past the text length, for example with a 30-character
     * message.
     */
    private void clickTextView( TextView textView,int start,int end) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder(textView.getText());
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5WebActivity.start(activity, "https://portal.example/PrivacyPolicy/Index.html");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The ClickableSpan draws no underline itself. The UnderlineSpan added below draws
                // it, and the ForegroundColorSpan sets the link color from a resource.
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_E03325)),
                start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new UnderlineSpan(), start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would never open.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }
    /**
     * 关闭消息提示框
     */
    public void onDismiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

}
