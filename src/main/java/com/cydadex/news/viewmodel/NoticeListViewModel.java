/*
 * Holds a public notice-list adapter and runs getListData(false) from init, the same entry point
 * the other list view models use.
 */
package com.cydadex.news.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.NoticeListAdapter;

public class NoticeListViewModel extends ViewModel {
    public NoticeListAdapter adapter = null;
    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(boolean isLoadMore) {

    }
}
