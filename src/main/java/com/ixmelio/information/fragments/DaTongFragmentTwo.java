/*
 * Shows a title bar with weather text, a search box and a scan button, above a ViewPager of news
 * tabs built from menus that the view model delivers. initViews creates the view model and applies
 * the current theme. setListener registers the theme listener, the click handler and the
 * view-model callback, and that callback fills in the weather text and the tab pages. Each
 * onResume asks for the device location, but only while no weather result has arrived and the
 * privacy flag is set, and passes the address to the view model to fetch weather. The
 * isWeatherSuccess flag is shared: it stops further location requests and enables the weather
 * detail screen.
 */
package com.ixmelio.information.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.cydadex.baidu.map.MapManage;
import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.news.activity.SearchNewsActivity;
import com.cydadex.news.fragments.NewsFragmentTwo;
import com.cydadex.news.fragments.NewsListFragment;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.activity.WeatherDetailActivity;
import com.ixmelio.information.databinding.FragmentDaTongTwoBinding;
import com.ixmelio.information.entity.NewsMenu;
import com.ixmelio.information.entity.WeatherInfo;
import com.ixmelio.information.viewmodel.DaTongViewModel;
import com.ixmelio.information.viewmodel.callbacks.DynamicTabViewModelCallBacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 大通App——第二个Fragment
 */

public class DaTongFragmentTwo extends BaseFragment<DaTongViewModel, FragmentDaTongTwoBinding> {


    /**
     * @param isLoadData 存入参数 "key1" 的值
     */
    public static DaTongFragmentTwo newInstance(boolean isLoadData) {
        Bundle args = new Bundle();
        // The flag is kept in the arguments bundle under "key1", so it survives the framework
        // recreating the fragment.
        args.putBoolean("key1", isLoadData);
        DaTongFragmentTwo fragment = new DaTongFragmentTwo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public void initViews() {
        setViewModel(new DaTongViewModel());
        // The theme is applied right after the view model is set, so the title bar has the right
        // colours before any theme-change event arrives.
        initTheme(ThemeManage.getInstance().getThemeEnum(getActivity().getApplication()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_da_tong_two;
    }

    @Override
    public void setListener() {
        // This registration is undone in onDestroyView; the view-model callback set below is the
        // only path by which weather and menu results reach this fragment.
        ThemeManage.getInstance().addThemeChangeListener(onThemeChangeListener);
        getBinding().textWeather.setOnClickListener(onClickListener);
        getBinding().editSearch.setOnClickListener(onClickListener);
        getBinding().imageScan.setOnClickListener(onClickListener);
        getViewModel().setOnViewModelCallback(mDynamicTabViewModelCallBacks);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves three views and tells them apart by id; the scan branch casts
            // the host to MainActivity, so this fragment must be hosted by that activity.
            int id = v.getId();
            if (id == R.id.imageScan) {
                //扫一扫
                ((MainActivity) getActivity()).scan();
            } else if (id == R.id.textWeather) {
                //天气
                if (isWeatherSuccess) {
                    // Until a weather result has arrived, tapping the weather text does nothing.
                    WeatherDetailActivity.start(getActivity());
                }
            } else if (id == R.id.editSearch) {
                //搜索页面跳转。
                SearchNewsActivity.start(getActivity());
            }
        }
    };

    /**
     * Default and huoli_cheng set identical values; shu_nian uses a red title and status bar,
     * white text and icons, and shows the background image; any other enum value leaves the views
     * unchanged.
     */
    private void initTheme(ThemeEnum themeEnum) {
        if (themeEnum == ThemeEnum.default_theme) {
            getBinding().linearTitleLayout.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().textWeather.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setHintTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().imageScan.setImageResource(R.mipmap.icon_home_scan_black);
            getBinding().editSearch.setBackgroundResource(R.drawable.app_search_edit_bg);
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.news_gray_news_search, 0, 0, 0);
            getBinding().imageNewsListThemeBg.setVisibility(View.GONE);
        } else if (themeEnum == ThemeEnum.huoli_cheng_theme) {
            getBinding().linearTitleLayout.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().textWeather.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setHintTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().imageScan.setImageResource(R.mipmap.icon_home_scan_black);
            getBinding().editSearch.setBackgroundResource(R.drawable.app_search_edit_bg);
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.news_gray_news_search, 0, 0, 0);
            getBinding().imageNewsListThemeBg.setVisibility(View.GONE);
        } else if (themeEnum == ThemeEnum.shu_nian_theme) {
            getBinding().linearTitleLayout.setBackgroundColor(StringUtils.getColorValue(R.color.text_EB2626));
            getBinding().textWeather.setTextColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setHintTextColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setTextColor(StringUtils.getColorValue(R.color.white));
            getBinding().imageScan.setImageResource(R.mipmap.icon_home_scan_white);
            getBinding().editSearch.setBackgroundResource(R.drawable.app_new_year_search_edit_bg);
            getBinding().editSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_white_search, 0, 0, 0);
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.text_EB2626));
            getBinding().imageNewsListThemeBg.setVisibility(View.VISIBLE);
        }
    }

    ThemeManage.OnThemeChangeListener onThemeChangeListener = new ThemeManage.OnThemeChangeListener() {
        @Override
        public void onChange(ThemeEnum theme) {
            // The theme is read back from ThemeManage rather than taken from the argument passed
            // in.
            ThemeEnum themeEnum = ThemeManage.getInstance().getThemeEnum(getActivity().getApplication());
            initTheme(themeEnum);
        }
    };

    /**
     * An empty result means no tab is moved to the front in onNewsMenu.
     */
    private String getTabString() {
        UserInfo userInfo = UserManage.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.getSubjectId();
        }
        return "";
    }

    /**
     * Pages and titles are appended in the same loop, so entry i of each list belongs to the same
     * menu; both lists are handed to the adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private TabPagerAdapter adapter = null;

    //天气与菜单更新
    DynamicTabViewModelCallBacks mDynamicTabViewModelCallBacks =
            new DynamicTabViewModelCallBacks() {
                @Override
                public void onWeacherInfo(WeatherInfo weatherInfo, List<WeatherInfo> allWeatherInfo) {
                    super.onWeacherInfo(weatherInfo, allWeatherInfo);
                    // The flag is set even when weatherInfo is null, so getMyCity stops asking for
                    // location once any weather reply has come back. The text joins day weather
                    // and max degree, for example "Sunny" and "25" give "Sunny25°C". The full list
                    // is cached as JSON under "weather_cache".
                    isWeatherSuccess = true;
                    if (weatherInfo != null) {
                        getBinding().textWeather.setText(weatherInfo.getDay_weather() + weatherInfo.getMax_degree() + "°C");
                    }
                    PreferenceUtils.setPrefString(getActivity().getApplication(), "weather_cache", new Gson().toJson(allWeatherInfo));

                }

                @Override
                public void onNewsMenu(List<NewsMenu> newsMenuList) {
                    String tab = getTabString();
                    // The reverse is done in place on the list the view model passed in.
                    Collections.reverse(newsMenuList);//倒序
                    List<NewsMenu> newNewsMenuList = new ArrayList<>();
                    int index = -1;
                    //匹配用户栏目的菜单放到第一位
                    for (int i = 0; i < newsMenuList.size(); i++) {
                        NewsMenu newsMenu = newsMenuList.get(i);
                        // String.valueOf turns a null title into "null", so the substring test
                        // below cannot throw.
                        String menuName = String.valueOf(newsMenu.getTitle());
                        // The first matching menu is left out here and is added back at position 0 once
                        // the loop ends.
                        if (index < 0 && !TextUtils.isEmpty(tab) && menuName.contains(tab)) {
                            index = i;
                            continue;
                        }
                        newNewsMenuList.add(newsMenu);
                    }
                    // Worked example with tab "X": reversed menus [A, BX, C, DX] give index 1 and
                    // list [A, C, DX], because DX is kept once index is set; inserting BX at 0
                    // yields [BX, A, C, DX].
                    if (index >= 0) {
                        newNewsMenuList.add(0, newsMenuList.get(index));
                    }

                    for (int i = 0; i < newNewsMenuList.size(); i++) {
                        NewsMenu newsMenu = newNewsMenuList.get(i);
                        String menuName = String.valueOf(newsMenu.getTitle());
                        mTitles.add(menuName);
                        // The recommend flag is compared with "True" ignoring case; recommended
                        // menus become NewsFragmentTwo pages and others NewsListFragment pages,
                        // both built from the menu's getImageUrl value.
                        if (newsMenu.getIsRecommend().equalsIgnoreCase("True")) {
                            fragmentList.add(NewsFragmentTwo.getNewFragmentTwo(newsMenu.getImageUrl(), true, true));
                        } else {
                            fragmentList.add(NewsListFragment.getNewFragment(newsMenu.getImageUrl(), true, true));
                        }
                    }
                    // The child fragment manager is used because the pages live inside this
                    // fragment.
                    adapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
                    //给ViewPager设置适配器
                    getBinding().mViewPager.setAdapter(adapter);
                }
            };

    /**
     * Stays false until the first weather callback; it never resets, so one successful reply ends
     * all later location requests for this instance.
     */
    private boolean isWeatherSuccess = false;

    private void getMyCity() {
        // The privacy flag is read with a default of false, so no location request starts until
        // the user has agreed.
        boolean userAgreePrivacy = UserManage.getInstance().getUserAgreePrivacyPolicy("userAgreePrivacy", false, getActivity().getApplication());
        if (!isWeatherSuccess && userAgreePrivacy) {
            MapManage.init(getActivity().getApplication());
            MapManage.getInstance().onStart(new MapManage.OnLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    Address address = bdLocation.getAddress();
                    // A location without an address or city is skipped, and no weather request is
                    // sent for it.
                    if (address != null && !TextUtils.isEmpty(address.city)) {
                        //请求接口获取天气数据
                        getViewModel().getWeacherInfo(address);
                    }
                    // Location is stopped after the first callback, whether or not it carried a
                    // city; the next onResume tries again while isWeatherSuccess is still false.
                    MapManage.getInstance().onStop();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops the ThemeManage singleton from calling initTheme on a
        // fragment whose views are gone.
        ThemeManage.getInstance().removeThemeChangeListener(onThemeChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, but getMyCity does nothing once weather has succeeded or
        // while privacy has not been agreed.
        getMyCity();
    }
}
