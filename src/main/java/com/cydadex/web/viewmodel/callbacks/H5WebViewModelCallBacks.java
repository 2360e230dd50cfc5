/*
 * Callback base with empty hooks for check-in and registration results; subclasses override the
 * ones they handle.
 */
package com.cydadex.web.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

public class H5WebViewModelCallBacks extends OnViewModelCallback {

    /**
     * 签到
     */
    public void checkMeetingState(String str) {
    }

    /**
     * 报名
     */
    public void checkBaoState(){
    }
}
