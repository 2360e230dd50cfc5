/*
 * Adds empty hooks for a fresh list, an appended list of MyPayAtttentionBean and an int position;
 * a view overrides what it handles, and the rest do nothing.
 */
package com.cydadex.forum.viewmodel.callbacks;

import com.cydadex.forum.entity.MyPayAtttentionBean;
import com.cydadex.library.viewmodel.OnViewModelCallback;

import java.util.List;

public class MyPayAttentionViewModelCallBack extends OnViewModelCallback {
    public void loadFreshData(List<MyPayAtttentionBean>freshData){

    }
    public void loadMoreData(List<MyPayAtttentionBean>loadMoreData){

    }
    public void payAttentionSuccess(int position){

    }
}
