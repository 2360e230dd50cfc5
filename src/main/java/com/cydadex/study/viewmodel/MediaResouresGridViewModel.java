/*
 * Fetches one resource type from the resource library into the audio adapter, 15 items per page,
 * using skip-count paging that starts at page 0. init loads only when a class path was given, and
 * it adds that path as a filter unless the path is "1". search adds a name filter and refreshes.
 * Filters stay in the inherited sParams map across calls, and a failed load-more rolls the page
 * back. The view callback, if set, hears when a refresh or load-more finishes.
 */
package com.cydadex.study.viewmodel;

import android.text.TextUtils;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.study.adapter.AudioResouresListAdapter;
import com.cydadex.study.entity.MediaResouresList;

import java.util.List;

import okhttp3.Request;

public class MediaResouresGridViewModel extends ViewModel {
    public AudioResouresListAdapter mAudioResouresListAdapter = null;
    private int type;
    /**
     * When null or empty, init loads nothing; when it is "1", init loads without a class-path
     * filter.
     */
    private String ResourceClassPath;

    public MediaResouresGridViewModel(int type, String ResourceClassPath) {
        this.type = type;
        this.ResourceClassPath = ResourceClassPath;
    }

    public int getType() {
        return type;
    }

    @Override
    public void init() {
        if (!TextUtils.isEmpty(ResourceClassPath)) {
            if (!ResourceClassPath.equals("1")) {
                sParams.put("ResourceClassPath", ResourceClassPath);
            }

            getListData(false);
        }
    }

    @Override
    public void getListData(final boolean more) {
        if (more) {
            page++;
        } else {
            // Paging is zero-based here, unlike the course lists, because the page is turned into
            // a skip count.
            page = 0;
        }

        sParams.put("ResourceType", "" + type);
        sParams.put("MaxResultCount", "15");
        // Worked example: page 0 skips 0 items, and page 2 skips 30 and takes the next 15.
        sParams.put("SkipCount", "" + ((page) * 15));

        HttpRequest.getInstance().getRequest("http://www.party-study.example/api/services/app/ResourceLibaryService/GetUserViewResourceListForApp", sParams, new RequestCallBack<List<MediaResouresList>>() {
            @Override
            public void onResponse(List<MediaResouresList> lists) {
                // Results are applied even when no view callback is attached.
                if (lists != null) {
                    if (more) {
                        mAudioResouresListAdapter.addData(lists);
                    } else {
                        mAudioResouresListAdapter.setData(lists);
                    }
                    mAudioResouresListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                if (more) {
                    page--;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    if (more) {
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    } else {
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }
        });
    }

    public void search(String key) {
        // The name stays in sParams, so later load-mores keep the same search and this class never
        // removes it.
        sParams.put("Name", key);
        getListData(false);
    }
}
