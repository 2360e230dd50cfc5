/*
 * Asks a confirm/cancel question. setContent stores the text, and each show call builds a new
 * dialog from TipDialogTwoBinding, puts the text in when one was set, and routes the two buttons
 * to the callback. Both buttons dismiss the dialog before calling back.
 */
package com.cydadex.library.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cydadex.library.R;
import com.cydadex.library.databinding.TipDialogTwoBinding;

/**
 * Confirm/cancel question that only its two buttons close.
 */
public class TipDialogTwo {

    public interface DialogCallback {
        void confirm();

        void cancel();
    }

    private final Activity activity;
    private Dialog mDialog = null;
    private String mContent;

    public TipDialogTwo(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns this so setContent and show can be chained; a null or empty text keeps the layout's
     * own message.
     */
    public TipDialogTwo setContent(String content) {
        this.mContent = content;
        return this;
    }

    public void show(final DialogCallback callback) {
        // A new dialog on each call, stored in mDialog, which the button handlers read.
        mDialog = new Dialog(activity, R.style.push_animation_dialog_style);
        mDialog.setCancelable(false);
        TipDialogTwoBinding binding = TipDialogTwoBinding.inflate(LayoutInflater.from(activity));
        mDialog.setContentView(binding.getRoot());
        if (!TextUtils.isEmpty(mContent)) {
            binding.contentView.setText(mContent);
        }
        binding.cameraKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // callback is called with no null check, so show needs a non-null callback.
                callback.confirm();
            }
        });
        binding.cameraCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callback.cancel();
            }
        });
        mDialog.show();
    }
}
