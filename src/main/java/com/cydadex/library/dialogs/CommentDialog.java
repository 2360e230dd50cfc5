/*
 * Builds a dialog anchored to the bottom once per instance and wires its send button to submit.
 * Mentions enter the EmojiEditText through addCallText. submit trims the text, collects the guids
 * of the mentioned users from the edit text's call list, hands both to the submit listener and
 * dismisses. show focuses the field, and together with the window's soft-input mode this brings up
 * the keyboard.
 */
package com.cydadex.library.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cydadex.library.R;
import com.cydadex.library.databinding.DialogCommentLayoutBinding;
import com.cydadex.library.entity.CallEntity;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.view.EmojiEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom comment box with "@" mentions; send hands the text and the mentioned user guids to the
 * listener and closes the box.
 */
public class CommentDialog {

    public interface OnCommentSubmitListener {
        /**
         * userGuids is a new list on each submit; it is empty, not null, when nobody is mentioned.
         */
        void onSubmit(String text, List<String> userGuids);
    }

    private final Dialog mDialog;
    private final DialogCommentLayoutBinding binding;
    private OnCommentSubmitListener onCommentSubmitListener = null;

    public CommentDialog(Activity activity) {
        mDialog = new Dialog(activity, R.style.push_animation_dialog_style);
        binding = DialogCommentLayoutBinding.inflate(LayoutInflater.from(activity));
        mDialog.setContentView(binding.getRoot());
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gets focus, which
            // pairs with requestFocus in show.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed, so input of only whitespace counts as empty and keeps the dialog open with a
        // toast.
        String text = binding.editComment.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast("请输入评论内容");
            return;
        }
        List<String> userGuids = new ArrayList<>();
        // Gives one guid for each value in the call map, in the map's iteration order.
        for (CallEntity entity : binding.editComment.getCallList().values()) {
            userGuids.add(entity.getId());
        }
        if (onCommentSubmitListener != null) {
            onCommentSubmitListener.onSubmit(text, userGuids);
        }
        // Dismissed after the listener runs; the text stays in the field, so showing the same
        // instance again shows it again.
        mDialog.dismiss();
    }

    public void setOnCommentSubmitListener(OnCommentSubmitListener listener) {
        this.onCommentSubmitListener = listener;
    }

    public void setCallListener(EmojiEditText.OnCallListener listener) {
        binding.editComment.setOnCallListener(listener);
    }

    /**
     * Mentions a user in the box.
     */
    public void addCallText(String userGuid, String userName) {
        binding.editComment.setCallContactInfo(userName, userGuid);
    }

    public void show() {
        mDialog.show();
        // Focus is requested after show, so the field sits in a visible window.
        binding.editComment.requestFocus();
    }
}
