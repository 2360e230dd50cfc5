/*
 * Adds three empty hooks to OnViewModelCallback, taking an int id, a ForumDetail and an int
 * number; a view overrides only those it uses.
 */
package com.cydadex.forum.viewmodel.callbacks;

import com.cydadex.forum.entity.ForumDetail;
import com.cydadex.library.viewmodel.OnViewModelCallback;

public class ForumDetailViewModelCallBacks extends OnViewModelCallback {
    public void onPraise(int id){

    }
    public void onForumDetail(ForumDetail forumDetail){
    }

    public void onCommentNum(int number){

    }
}
