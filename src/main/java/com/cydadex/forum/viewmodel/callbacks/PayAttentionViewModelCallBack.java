/*
 * Adds empty hooks for a fresh list, an appended list of PayAttentionBean and an int position; a
 * view overrides what it handles, and the rest do nothing.
 */
package com.cydadex.forum.viewmodel.callbacks;

import com.cydadex.forum.entity.PayAttentionBean;
import com.cydadex.library.viewmodel.OnViewModelCallback;

import java.util.List;

public class PayAttentionViewModelCallBack extends OnViewModelCallback {
    public void loadFreshData(List<PayAttentionBean>freshData){

    }
    public void loadMoreData(List<PayAttentionBean> loadMoreData){
    }
    public void payAttentionSuccess(int position){

    }
}
