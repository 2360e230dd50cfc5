/*
 * Adds one empty no-argument hook, onAddFooterView, to OnViewModelCallback.
 */
package com.cydadex.forum.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

public class ForumMessageViewModelCallBacks extends OnViewModelCallback {
    public void onAddFooterView(){

    }
}
