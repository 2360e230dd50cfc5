/*
 * Shows a full-width text box pinned to the bottom of the screen for writing a reply, and the
 * reply can mention users picked on a separate screen. onAttach stores the host, onCreateDialog
 * builds the window, and onActivityCreated calls initData, which finds the views, opens the
 * keyboard, installs the listeners and applies the arguments. The field's call hook opens
 * CommentSelectUsersActivity for a result, and onActivityResult feeds each picked user back into
 * the field. Send hands the trimmed text and the mentioned ids to DialogCallback, then hides the
 * keyboard and dismisses the dialog.
 */
package com.cydadex.forum.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.cydadex.forum.R;
import com.cydadex.forum.activity.CommentSelectUsersActivity;
import com.cydadex.forum.entity.CommentSelectUsers;
import com.cydadex.forum.entity.CommentUsers;
import com.cydadex.library.entity.CallEntity;
import com.cydadex.library.view.EmojiEditText;

import java.util.ArrayList;
import java.util.List;

public class EditDialog extends DialogFragment {
    /**
     * Assigned in initData; onActivityResult also writes into it, and that works because the
     * picker can only be opened from this field after initData has run.
     */
    private EmojiEditText editText;
    /**
     * mContext and activity hold the same host object, set together in onAttach.
     */
    private Context mContext;
    private Dialog mDialog = null;
    private FragmentActivity activity = null;
    /**
     * Stays "" unless the "needId" argument is present; it is forwarded unchanged as the "key1"
     * extra to the user picker.
     */
    private String id_2 = "";
    /**
     * Request code for the user picker; onActivityResult only acts on results carrying this code.
     */
    private final int CALL_CONTACTS = 0;
    private DialogCallback dialogCallback;

    /**
     * 设置回调
     */
    public void setDialogCallback(DialogCallback cb) {
        // Must be set before onActivityCreated runs, because sendMsg captures the value at that
        // point; the delayed keyboard runnable reads the field only when it runs.
        this.dialogCallback = cb;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be a FragmentActivity, or this cast throws ClassCastException;
        // onCreateDialog needs this field.
        activity = (FragmentActivity) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mDialog = new Dialog(activity, R.style.Tran_NoTitleDialog);
        // The layout is inflated with no parent, so its root layout attributes are not applied;
        // the window size and position are set explicitly below instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit, null, false);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Full width, height fitted to the content, anchored to the bottom edge, so the box sits
        // above the keyboard area like an input bar.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        return mDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    /**
     * Needs getDialog() to be non-null, which holds once onActivityCreated runs, because the
     * dialog has already been created by onCreateDialog by then.
     */
    public void initData() {
        Button sendBtn = (Button) getDialog().findViewById(R.id.spaceItemSendBtn);
        editText = (EmojiEditText) getDialog().findViewById(R.id.spaceItemEdit);
        // 延时弹出输入法
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 300 ms delay lets the dialog window appear first; asking for the keyboard
                // before the field sits in a shown, focused window may have no effect.
                openSoftKeyboard(editText);
                // The callback hears about the keyboard only on this first opening, not when the
                // keyboard is reopened after the picker returns.
                if (null != dialogCallback) {
                    dialogCallback.isHeyBoardShow();
                }
            }
        }, 300);
        initBackListener(editText);
        initEditChangeListener(editText, sendBtn);
        sendMsg(sendBtn, editText, dialogCallback);
        // The listeners above are installed before the arguments are read, so they still work with
        // no arguments; in that case id_2 stays "" and the layout's own hint is kept.
        Bundle args = getArguments();
        if (null == args) {
            return;
        }
        // Bundle.getString returns null when the key is absent, so id_2 can become null here.
        id_2 = args.getString("needId");
        // A missing key reads as 0, which selects the first hint; every nonzero value selects the
        // second.
        int type = args.getInt("IS_REPLAY");
        if (type == 0) {
            editText.setHint(mContext.getString(R.string.edit_hint_one));
        } else {
            editText.setHint(mContext.getString(R.string.edit_hint_two));
        }
    }

    private void initBackListener(final EditText editText) {
        // No key listener is installed if the dialog has not been built yet.
        if (null == mDialog) {
            return;
        }

        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The keyboard is hidden while the field is still attached; the dialog is then
                // dismissed, and returning true stops the default back handling from also
                // cancelling it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeSoftKeyboard(editText);
                    dismissDialog();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 回复框监听
     */
    private void initEditChangeListener(final EmojiEditText editText, final Button sendBtn) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace is trimmed first, so "   " counts as empty and keeps the inactive
                // button style, while " a " counts as text and switches to the send style.
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    sendBtn.setTextColor(sendBtn.getContext().getResources().getColor(R.color.text_D0D0D0));
                    sendBtn.setBackground(sendBtn.getContext().getResources().getDrawable(R.drawable.react_bg));
                } else {
                    sendBtn.setTextColor(sendBtn.getContext().getResources().getColor(R.color.white));
                    sendBtn.setBackground(sendBtn.getContext().getResources().getDrawable(R.drawable.react_send_bg));
                }
            }
        });

        // The field fires this hook and then waits for a selection; id_2 goes to the picker as
        // "key1".
        editText.setOnCallListener(new EmojiEditText.OnCallListener() {
            @Override
            public void onCall() {
                Intent intent = new Intent();
                intent.putExtra("key1", id_2);
                intent.setClass(mContext, CommentSelectUsersActivity.class);
                // Started through the fragment, not the activity, so the result is delivered back
                // to this fragment's onActivityResult.
                EditDialog.this.startActivityForResult(intent, CALL_CONTACTS);
            }
        });
    }


    /**
     * 发送按钮点击
     */
    private void sendMsg(Button sendBtn, final EmojiEditText editText, final DialogCallback dialogCallback) {
        // Without either view no click listener is set, so sending is never possible.
        if (null == sendBtn || null == editText) {
            return;
        }

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same trim rule as the text watcher, so a button shown as inactive also
                // ignores the click.
                String content = editText.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // With no callback the click does nothing, and the dialog stays open with its
                // text.
                if (null != dialogCallback) {
                    // Each entry in the field's call map contributes the id of its CallEntity; the
                    // map keys themselves are not sent.
                    ArrayMap<String, CallEntity> sMap = editText.getCallList();
                    List<String> callList = new ArrayList<String>();
                    for (String key : sMap.keySet()) {
                        CallEntity et = sMap.get(key);
                        callList.add(et.getId());
                    }
                    dialogCallback.sendBtnClick(content, callList);
                    // The keyboard is hidden before dismissal, because closeSoftKeyboard skips
                    // views whose window token is already gone.
                    closeSoftKeyboard(editText);
                    dismissDialog();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or foreign result leaves the text unchanged and does not reopen the
        // keyboard.
        if (requestCode == CALL_CONTACTS && resultCode == Activity.RESULT_OK) {
            CommentSelectUsers users = data.getParcelableExtra("key1");
            if (null != users) {
                // Each picked user is handed to the field as a name plus guid, in list order.
                for (CommentUsers u : users.getSelectList()) {
                    editText.setCallContactInfo(u.getUserName(), u.getUserGuid());
                }
                // The keyboard is reopened after the same 300 ms delay, but isHeyBoardShow is not
                // called again.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openSoftKeyboard(editText);
                    }
                }, 300);
            }
        }
    }

    /**
     * 打开软键盘
     */
    private void openSoftKeyboard(EditText edt) {
        if (null == edt) {
            return;
        }
        // The field is made focusable and given focus before the request, since showSoftInput acts
        // on the focused view; flag 0 asks for no special show mode.
        edt.setFocusable(true);
        edt.setFocusableInTouchMode(true);
        edt.requestFocus();

        InputMethodManager imm = (InputMethodManager) edt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edt, 0);
    }

    /**
     * 关闭软键盘
     */
    private void closeSoftKeyboard(Context context) {
        if (null == context) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).getCurrentFocus() != null) {
                try {
                    View view = ((Activity) context).getCurrentFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    view.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void closeSoftKeyboard(View view) {
        // hideSoftInputFromWindow needs the view's window token, so views that are not attached
        // are skipped.
        if (null != view && view.getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 获取view在屏幕上的y坐标
     */
    private int getY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    private void dismissDialog() {
        if (null == mDialog) {
            return;
        }
        // The isShowing check makes a second call, such as the back key-up after the key-down, do
        // nothing; dismissAllowingStateLoss avoids an exception if state has already been saved.
        if (mDialog.isShowing()) {
            dismissAllowingStateLoss();
        }
    }


    /**
     * Implemented by the host to receive the finished reply and the keyboard notice.
     */
    public interface DialogCallback {
        /**
         * content 回复内容
         * callList 艾特列表
         */
        void sendBtnClick(String content, List<String> callList);

        /**
         * Called once per initData, right after the keyboard is requested.
         */
        void isHeyBoardShow();
    }
}
