/*
 * Empty callback hooks reporting the outcome of a password change.
 */
package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 原密码修改或者更换密码
 *
 */

public class PasswordChangeCallBack extends OnViewModelCallback {


    /**
     * Hook for a successful change, with a message.
     */
    public void onSuccess(String msg) {}

    /**
     * Hook for a failed change, with a message.
     */
    public void onFailer(String msg) {}
}
