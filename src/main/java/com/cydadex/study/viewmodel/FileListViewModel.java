/*
 * Keeps an id and a file list adapter; init calls getListData, whose body is empty, so nothing is
 * requested.
 */
package com.cydadex.study.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.study.adapter.FileListAdapter;

public class FileListViewModel extends ViewModel {
    public FileListAdapter adapter = null;
    private String id;

    public FileListViewModel(String id) {
        this.id = id;

    }

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(boolean more) {
    }
}
