/*
 * Adds empty hooks to OnViewModelCallback for a fresh or appended ForumList list and an int
 * position; any hook left unoverridden does nothing.
 */
package com.cydadex.forum.viewmodel.callbacks;

import com.cydadex.forum.entity.ForumList;
import com.cydadex.library.viewmodel.OnViewModelCallback;

import java.util.List;

public class SpcaePersonalDataViewModelCallBack extends OnViewModelCallback {
    public void loadFreshData(List<ForumList> data){}
    public void loadMoreData(List<ForumList> data){}

    public void deleteSuccess(int position) {

    }
}
