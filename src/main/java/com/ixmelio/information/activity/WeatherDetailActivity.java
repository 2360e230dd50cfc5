/*
 * Shows a forecast parsed from a JSON list of WeatherInfo cached in preferences under
 * WEATHER_CACHE, with no fetch of its own. setupWeatherInfo, run from onInit, drops the first
 * entry and shows the next one in the header. The header holds the temperature range, weather
 * type, city and a date line with weekday and lunar date. The remaining entries fill the list, so
 * seven cached entries give one skipped, one header and five list rows.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.LauarUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.ixmelio.information.R;
import com.ixmelio.information.adapter.WeatherDetailListAdapter;
import com.ixmelio.information.databinding.ActivityWeatherDetailBinding;
import com.ixmelio.information.entity.WeatherInfo;

import java.util.Calendar;
import java.util.List;

/**
 * 天气详情
 */
public class WeatherDetailActivity extends MTitleBaseActivity<ViewModel, ActivityWeatherDetailBinding> {

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WeatherDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_detail;
    }

    @Override
    public void onInit(Intent intent) {
        setupWeatherInfo();
    }

    @Override
    protected void initViews() {
        setToolBarTitle("天气");
        setViewModel(new ViewModel());
        showContentLayout();

    }

    private List<WeatherInfo> mWearcherInfos = null;
    public static final String WEATHER_CACHE = "weather_cache";

    //获取天气
    private void setupWeatherInfo() {
        String weather = PreferenceUtils.getPrefString(getApplication(), WEATHER_CACHE, "");
        // An empty or missing cache skips everything, leaving the header and list unfilled.
        if (!TextUtils.isEmpty(weather)) {
            WeatherInfo info;
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<WeatherInfo>>() {
            }.getType();
            mWearcherInfos = gson.fromJson(weather, type);

            if (mWearcherInfos != null && mWearcherInfos.size() > 0) {
                // The header entry is also removed from the list, so it does not appear twice.
                mWearcherInfos.remove(0);
            }
            info = mWearcherInfos != null && mWearcherInfos.size() > 0 ? mWearcherInfos.get(0) : null;
            if (info != null) {//当前
                mWearcherInfos.remove(info);
                // Shows the range as min-max, so 3 and 12 read 3-12°C.
                getBinding().textTemperature.setText(info.getMin_degree() + "-" + info.getMax_degree() + "°C");
                getBinding().textType.setText(info.getDay_weather());
                getBinding().textCity.setText(info.getCity());

                Calendar mCalendar = Calendar.getInstance();

                // The entry time must be yyyy-MM-dd. The date line is MM-dd, then the weekday,
                // then 农历 and the lunar date for that day.
                mCalendar.setTime(DateUtils.stringToDate(info.getTime(), "yyyy-MM-dd"));

                LauarUtils lauarUtils = new LauarUtils(mCalendar);
                String lunar = lauarUtils.toString();

                getBinding().textDate.setText(DateUtils.stringToString(info.getTime(), "yyyy-MM-dd", "MM-dd") + DateUtils.getWeekday(info.getTime()) +
                        " 农历" + lunar);
            }

            // The adapter is set even when the list is empty or the JSON parsed to null.
            WeatherDetailListAdapter mWeatherDetailListAdapter = new WeatherDetailListAdapter();
            getBinding().mListView.setAdapter(mWeatherDetailListAdapter);
            mWeatherDetailListAdapter.setData(mWearcherInfos);
            mWeatherDetailListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWearcherInfos != null) {
            mWearcherInfos.clear();
            mWearcherInfos = null;
        }
    }
}
