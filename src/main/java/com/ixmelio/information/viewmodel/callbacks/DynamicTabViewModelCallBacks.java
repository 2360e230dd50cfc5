package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.ixmelio.information.entity.NewsMenu;
import com.ixmelio.information.entity.WeatherInfo;

import java.util.List;

/**
 * 动态页对应ViewModel回调接口
 */

public class DynamicTabViewModelCallBacks extends OnViewModelCallback {

    /**
     * 获取天气预报
     * @param weatherInfo
     * @param weatherInfos
     */
    public void onWeacherInfo(WeatherInfo weatherInfo, List<WeatherInfo> weatherInfos) {

    }

    /**
     * 获取新闻列表数据
     * @param data
     */
    public void onNewsMenu(List<NewsMenu> data) {}
}
