/*
 * Pages through the current user's meeting-course list for one state, which is chosen by the type
 * passed at construction. Results fill the public adapter directly, and the listener is told when
 * a refresh or a load-more ends. init loads page 1, and later calls with more set fetch the next
 * page. The inherited page counter is the only paging state: it is moved before each request and
 * moved back when a load-more fails.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.adapter.MeetingCourseAdapter;
import com.ixmelio.information.entity.MeetingCourse;

import java.util.List;

import okhttp3.Request;

public class MeetingCourseViewModel extends ViewModel {

    /**
     * Must be assigned by the owner before the first non-empty response arrives, since onResponse
     * writes into it without a null check.
     */
    public MeetingCourseAdapter adapter = null;

    private int type;

    public MeetingCourseViewModel(int type) {
        this.type = type;
    }

    @Override
    public void init() {
        getListData(false);
    }

    /**
     * 获取三会一课列表
     */
    @Override
    public void getListData(final boolean more) {
        // page drives the request. A refresh sets it to 1, and a load-more bumps it first, so from
        // page 3 a load-more asks for page 4.
        if (more) {
            this.page++;
        } else {
            this.page = 1;
        }
        sParams.put("UserGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        sParams.put("UnitGuid", UserManage.getInstance().getUserInfo().getUnitGuid());
        sParams.put("MeetingType", "0");
        // type 0 asks for state 未开展 and 1 for 开展中. Any other value, such as 2 or -1, asks for 已开展.
        if (this.type == 0) {
            sParams.put("MeetingState", "未开展");
        } else if (this.type == 1) {
            sParams.put("MeetingState", "开展中");
        } else {
            sParams.put("MeetingState", "已开展");
        }
        RequestParams params = RequestParams.getNewRequestParams();
        params.setParams(sParams);
        params.setPageIndex(this.page);
        HttpRequest.getInstance().postRequest("http://www.party-building.example/WisdomXNBuildingServicesTwo/api/MyThreeLesson/GetMyThreeLessonData", params, new RequestCallBack<List<MeetingCourse>>() {

            @Override
            public void onResponse(List<MeetingCourse> result) {

                if (getOnViewModelCallback() != null) {
                    if (result != null && result.size() > 0) {
                        if (more) {
                            adapter.addData(result);
                        } else {
                            adapter.setData(result);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (page == 1) {
                        getOnViewModelCallback().onReminder(EmptyConfig.createNewInstance("暂无数据", 0));
                    }
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failed load-more leaves page where it was, so the same page is asked for again.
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
