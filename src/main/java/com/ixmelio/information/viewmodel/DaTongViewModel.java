/*
 * Supplies a tab screen with its news menu and a weather forecast through
 * DynamicTabViewModelCallBacks. init posts a request for the menu of a fixed node id and hands the
 * result to onNewsMenu. getWeacherInfo is called separately with a located address and reports one
 * chosen forecast entry together with the full list. Both results are dropped when no callback is
 * attached.
 */
package com.ixmelio.information.viewmodel;

import com.baidu.location.Address;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.entity.NewsMenu;
import com.ixmelio.information.entity.WeatherInfo;
import com.ixmelio.information.viewmodel.callbacks.DynamicTabViewModelCallBacks;

import java.util.List;

import okhttp3.Request;

public class DaTongViewModel extends ViewModel<DynamicTabViewModelCallBacks> {

    @Override
    public void init() {
        getTabMenus();
    }

    private void getTabMenus() {
        RequestParams mRequestParams = RequestParams.getNewRequestParams();
        // The node id is written into the inherited sParams map and attached with setParams,
        // rather than as query params as in the chat view models.
        sParams.put("nodeIDs", "1328");
        mRequestParams.setParams(sParams);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/GetNewsList", mRequestParams, new RequestCallBack<List<NewsMenu>>(true) {
            @Override
            public void onResponse(List<NewsMenu> mMenus) {
                if (getOnViewModelCallback() != null) {
                    // The menu list is forwarded as received, including a null one.
                    getOnViewModelCallback().onNewsMenu(mMenus);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }


            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //获取天气预报信息
    public void getWeacherInfo(final Address mAddress) {
        // Without an address there is no province or city to put in the query, so no request is
        // made.
        if (mAddress == null) {
            return;
        }

        // Province and city fill the two placeholders of the GET query string, and no body params
        // are passed.
        HttpRequest.getInstance().getRequest(String.format("http://www.portal.example/WisdomXNBuildingServicesTwo/api/Public/GetWeatherData?province=%s&city=%s", mAddress.province, mAddress.city), null, new RequestCallBack<List<WeatherInfo>>() {
            @Override
            public void onResponse(List<WeatherInfo> mInfos) {
                // At least two entries are required because index 1 is the entry that gets
                // reported; a three-entry list reports its second entry, and a one-entry list
                // reports nothing.
                if (mInfos != null && mInfos.size() > 1 && getOnViewModelCallback() != null) {
                    WeatherInfo weatherInfo = mInfos.get(1);
                    // The city from the address is set on the chosen entry before it is passed on
                    // along with the whole list.
                    weatherInfo.setCity(mAddress.city);
                    getOnViewModelCallback().onWeacherInfo(weatherInfo, mInfos);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
