/*
 * Adds two empty hooks to OnViewModelCallback, one taking an int total and one a ForumCommentList,
 * for views to override as needed.
 */
package com.cydadex.forum.viewmodel.callbacks;

import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.library.viewmodel.OnViewModelCallback;

public class ForumMainListViewModelCallBacks extends OnViewModelCallback {
    public void onUnreadMessasgeTotalNum(int total){

    }
    public void onUnreadMessasge(ForumCommentList comment){

    }
}
