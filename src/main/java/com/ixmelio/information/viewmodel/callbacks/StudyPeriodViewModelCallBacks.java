/*
 * Callback base for the activity period page, with one empty hook.
 */
package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 活动期数页面回调接口
 */

public class StudyPeriodViewModelCallBacks extends OnViewModelCallback {

    /**
     * Receives the period as a string.
     */
    public void onPeriod(String period) { }
}
