/*
 * Callback base whose empty onTotalNum hook receives the comment list's total count.
 */
package com.cydadex.study.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

public class CommentListViewModelClllBacks extends OnViewModelCallback {


    public void onTotalNum(int totalNum){

    }
}
