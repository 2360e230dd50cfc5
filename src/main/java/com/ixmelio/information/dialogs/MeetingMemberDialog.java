/*
 * Shows a title and a body text in a non-cancelable Dialog built from dialog_meeting_member. The
 * constructor inflates the binding and creates the dialog straight away, so setText works whether
 * it is called before or after show. The dialog closes when textColse is tapped or when dismiss is
 * called.
 */
package com.ixmelio.information.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.ixmelio.information.R;
import com.ixmelio.information.databinding.DialogMeetingMemberBinding;

public class MeetingMemberDialog {
    private Activity activity = null;
    private Dialog dialog = null;
    private DialogMeetingMemberBinding binding;
    public MeetingMemberDialog(Activity context) {
        this.activity = context;
        init();
    }

    private void init(){
        // Inflated without a parent, so the content view gets its layout params from the dialog
        // window once setContentView runs.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_meeting_member,null,false);
        dialog = new Dialog(activity,R.style.PublicDialogStyle);
        // Back presses and outside touches no longer close the dialog, which leaves textColse and
        // dismiss() as the only ways out.
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot());

        binding.textColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    public void setText(String title,String content){
        binding.textTitle.setText(title);
        binding.textContent.setText(content);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
