/*
 * Lists daily weather entries for a paged list base. bindView fills the weather type, a
 * temperature range, the high, the weekday and the date from each WeatherInfo.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.utils.DateUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.WeatherDetailListItemBinding;
import com.ixmelio.information.entity.WeatherInfo;

public class WeatherDetailListAdapter extends ListBaseAdapter<WeatherInfo> {

    private String date;

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        // Inflated through DataBindingUtil with no parent, and only the root view is returned.
        WeatherDetailListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.weather_detail_list_item, null, false);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, WeatherInfo entity) {
        WeatherDetailListItemBinding binding = (WeatherDetailListItemBinding) DataBindingUtil.bind(view);
        binding.textType.setText(entity.getDay_weather());  //天气
        // textLow shows both bounds, so min 12 and max 20 give "12-20°C", while textHigh repeats
        // the high as "20°C".
        binding.textLow.setText(entity.getMin_degree() + "-" + entity.getMax_degree() + "°C");
        binding.textHigh.setText(entity.getMax_degree() + "°C");    //最高温度
        // The time string is parsed with the pattern "yyyy-MM-dd", and the weekday name is derived
        // from the resulting Date.
        binding.textWeek.setText(DateUtils.getWeekOfDate(DateUtils.stringToDate(entity.getTime(), "yyyy-MM-dd")));    //星期几
        binding.textDate.setText(entity.getTime());    //日期
        binding.executePendingBindings();
    }

}
