/*
 * Fetches the top filter menus for the course tab screen from one endpoint. init hides the layout
 * and then requests the media menu (course type MZZX). The hot recommend menu (RDTJ) is requested
 * only when getHotRecommendMenuItem is called. Each result goes to its own callback method. Both
 * requests write into the inherited sParams, nested under "Params", so each call overwrites the
 * CourseType left by the other.
 */
package com.cydadex.study.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.study.entity.CourseFilterMenu;
import com.cydadex.study.viewmodel.callbacks.CourseTabViewModelCallBacks;

import java.util.List;

public class CourseTabViewModel extends ViewModel<CourseTabViewModelCallBacks> {

    @Override
    public void init() {
        hideLayout();
        getMediaMenuItem();
    }

    /**
     * 获取媒体视图顶部菜单
     */
    public void getMediaMenuItem(){
        sParams.put("CourseType","MZZX");
        sParams.put("AppTppy","2");
        params.put("Params",sParams);
        HttpRequest.getInstance().postRequest("http://www.study-service.example/WisdomXNBuildingServicesTwo/api/CourseManager/GetCoursesTypeData", params, new RequestCallBack<List<CourseFilterMenu>>() {
            @Override
            public void onResponse(List<CourseFilterMenu> response) {
                // If no callback is set yet, the response is dropped; otherwise it is passed on as
                // received, even if null.
                if (getOnViewModelCallback() != null){
                    getOnViewModelCallback().onMediaMenus(response);
                }
            }

        });
    }

    /**
     * 获取热点推荐视图顶部菜单
     */
    public void getHotRecommendMenuItem(){

        // Only CourseType differs from the media menu request, so both menus share the same
        // endpoint and parameters.
        sParams.put("CourseType","RDTJ");
        sParams.put("AppTppy","2");
        params.put("Params",sParams);
        HttpRequest.getInstance().postRequest("http://www.study-service.example/WisdomXNBuildingServicesTwo/api/CourseManager/GetCoursesTypeData", params, new RequestCallBack<List<CourseFilterMenu>>() {
            @Override
            public void onResponse(List<CourseFilterMenu> response) {
                // The hot recommend list is dropped if no callback is set.
                if (getOnViewModelCallback() != null){
                    getOnViewModelCallback().onHotRecommendMenus(response);
                }
            }
        });
    }

}
