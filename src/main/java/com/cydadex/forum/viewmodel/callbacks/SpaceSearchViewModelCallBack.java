/*
 * Receives SpaceSearchViewModel's results: loadData and loadMoreData for a first or later page,
 * onPraise after a like is toggled, searchError, and commitSuccess or commitReplaySuccess after a
 * comment or reply is posted. Every method body is empty, so a view overrides only the ones it
 * needs.
 */
package com.cydadex.forum.viewmodel.callbacks;

import com.cydadex.forum.entity.SpaceBean;
import com.cydadex.library.viewmodel.OnViewModelCallback;

import java.util.List;

public class SpaceSearchViewModelCallBack extends OnViewModelCallback {
    public void loadData(List<SpaceBean>data){

    }
    public void loadMoreData(List<SpaceBean>data){}
    public void onPraise(SpaceBean data,int position,String userGuid){}
    public void searchError(){}

    /**
     * commentId receives the raw response string of the comment request, not a parsed number.
     */
    public void commitSuccess(SpaceBean spaceBean, int position,String commentText, String commentId) {
    }

    public void commitReplaySuccess(SpaceBean spaceBean, int position,String commentText,
                                    String replyName,int outPosition,boolean isItemCommitClick,int itemCommitPos) {

    }
}
