/*
 * Builds the bottom sheet once and maps each row to a fixed position through ItemClick. A row
 * click dismisses and then reports its position. The cancel row calls cancel, so it reaches the
 * same OnCancelListener as back and outside touches. Because dismiss does not trigger the
 * OnCancelListener, choosing a row does not also report onDissmiss.
 */
package com.cydadex.library.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cydadex.library.R;
import com.cydadex.library.databinding.DialogImageSelectBinding;

/**
 * Bottom sheet for getting an image: 0 camera, 1 gallery, 2 file (only after setShowFile).
 * Cancelling (button, back, outside) reports onDissmiss instead of a choice.
 */
public class ImageSelectDialog {

    public interface OnSelectClickListener {
        void onItemClick(int position);

        void onDissmiss();
    }

    private final Dialog mDialog;
    private final DialogImageSelectBinding binding;
    /**
     * Read when a click happens, not when ItemClick is built, so a listener set after construction
     * still works.
     */
    private OnSelectClickListener listener = null;

    public ImageSelectDialog(Activity activity) {
        mDialog = new Dialog(activity, R.style.push_animation_dialog_style);
        binding = DialogImageSelectBinding.inflate(LayoutInflater.from(activity));
        mDialog.setContentView(binding.getRoot());
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.textCamera.setOnClickListener(new ItemClick(0));
        binding.textGallery.setOnClickListener(new ItemClick(1));
        binding.textFile.setOnClickListener(new ItemClick(2));
        binding.textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so the cancel listener below fires.
                mDialog.cancel();
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDissmiss();
                }
            }
        });
    }

    /**
     * An inner class so that it reaches mDialog and the outer instance's current listener.
     */
    private class ItemClick implements View.OnClickListener {
        private final int position;

        ItemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Dismissed before the callback, so the sheet is already closing when the listener
            // runs.
            mDialog.dismiss();
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the "file" row (position 2).
     */
    public void setShowFile() {
        binding.textFile.setVisibility(View.VISIBLE);
    }

    public void show() {
        mDialog.show();
    }
}
