/*
 * Shows a dialog, styled with a library resource and inflated from a study layout, that cannot be
 * cancelled and closes only through its confirm button or an explicit dissmiss call.
 */
package com.cydadex.study.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.cydadex.library.R;

public class RepetitionLoginDialog {

    private Dialog mDialog = null;
    private Activity activity = null;

    public RepetitionLoginDialog(Activity activity) {
        this.activity = activity;
    }


    public void show(){
        // Each call builds a fresh Dialog and replaces mDialog, so dissmiss reaches only the most
        // recent one.
        mDialog = new Dialog(activity, com.cydadex.library.R.style.push_animation_dialog_style);
        mDialog.setCancelable(false);
        View view = LayoutInflater.from(activity).inflate(com.cydadex.study.R.layout.study_dialog_repetition_login, null, false);
        mDialog.setContentView(view);
        mDialog.show();

        Button btnDetermine = (Button) view.findViewById(com.cydadex.study.R.id.btnDetermine);
        btnDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
            }
        });

    }

    /**
     * Does nothing if show has not run yet.
     */
    public void dissmiss(){
        if (mDialog != null){
            mDialog.dismiss();
        }
    }
}
