/*
 * Loads the current user's collected courses page by page into the exposed adapter, starting with
 * a refresh as soon as init runs. Each getListData call writes the user guid into the inherited
 * sParams map and sends it with the page index. A refresh replaces the adapter data and a
 * load-more appends to it. A failed load-more steps the page back. After each request, the view
 * callback, if present, is told which kind of load finished.
 */
package com.cydadex.study.viewmodel;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.cydadex.study.adapter.FavorCourseListAdapter;
import com.cydadex.study.entity.FavorCourse;

import java.util.List;

import okhttp3.Request;

public class FavorCourseListViewModel extends ViewModel {
    /**
     * init requests data immediately, so this must be assigned before init is called.
     */
    public FavorCourseListAdapter adapter = null;

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(final boolean more) {
        // Worked example: after two load-mores the page is 3, and a refresh sets it back to 1.
        if (more) {
            page++;
        } else {
            page = 1;
        }

        // The guid is put again on every call, so each request carries the user logged in at that
        // moment.
        sParams.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());

        RequestParams requestParams = RequestParams.getNewRequestParams();
        requestParams.setParams(sParams);
        requestParams.setPageIndex(page);

        HttpRequest.getInstance().postRequest("http://www.party-study.example/WisdomXNBuildingServicesTwo/api/CourseManager/GetPagedCourseCollections", requestParams, new RequestCallBack<List<FavorCourse>>() {
            @Override
            public void onResponse(List<FavorCourse> datas) {
                // Data is applied only when the list is non-null and a view callback is attached.
                if (getOnViewModelCallback() != null && datas != null && getOnViewModelCallback() != null) {
                    if (more) {
                        adapter.addData(datas);
                    } else {
                        adapter.setData(datas);
                    }


                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A refresh is not rolled back, because it always restarts at page 1.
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
}
