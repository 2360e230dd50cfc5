/*
 * Loads one meeting-course record by the id given at construction and passes a non-null result to
 * a MeetingCourseDetailViewModelCallBacks listener. init starts the only request, so the id is
 * fixed before it runs.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.entity.MeetingCourseDetail;
import com.ixmelio.information.viewmodel.callbacks.MeetingCourseDetailViewModelCallBacks;

public class MeetingCourseDetailViewModel extends ViewModel<MeetingCourseDetailViewModelCallBacks> {

    private String id = null;//三会一课传值

    public MeetingCourseDetailViewModel(String id) {
        this.id = id;
    }

    @Override
    public void init() {
        getMeetingCourseDetail();
    }

    /**
     * 获取三会一课详情
     */
    private void getMeetingCourseDetail() {
        RequestParams params = RequestParams.getNewRequestParams();
        // this.params is the inherited map, not the local RequestParams of the same name. The id
        // is stored under "ID", and that map is then attached to the request.
        this.params.put("ID", id);
        params.setParams(this.params);
        HttpRequest.getInstance().postRequest("http://www.party-building.example/WisdomXNBuildingServicesTwo/api/MeetingManager/GetOneMeetingDatas", params, new RequestCallBack<MeetingCourseDetail>() {
            @Override
            public void onResponse(MeetingCourseDetail result) {
                if (getOnViewModelCallback() != null && result != null) {
                    getOnViewModelCallback().onMeetingCourseDetail(result);
                }
            }
        });
    }
}
