/*
 * Builds a home screen with a weather label, a search box, a scan button and a tab bar of news
 * lists, then restyles it for the current theme. The ViewModel reports weather and news menus
 * through one callback object. Menus are reordered so the user's subject comes first, and each
 * becomes a tab backed by a news fragment. On each resume the device location is looked up once to
 * fetch weather, until weather has arrived. A slide-in side menu lists the same titles and jumps
 * to the tab that is picked.
 */
package com.ixmelio.information.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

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
import com.ixmelio.information.adapter.DaTongMenuAdapter;
import com.ixmelio.information.databinding.FragmentDaTongBinding;
import com.ixmelio.information.entity.NewsMenu;
import com.ixmelio.information.entity.WeatherInfo;
import com.ixmelio.information.viewmodel.DaTongViewModel;
import com.ixmelio.information.viewmodel.callbacks.DynamicTabViewModelCallBacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the home header and news tabs and reacts to theme changes, weather results and menu data
 * from the ViewModel.
 */
public class DaTongFragment extends BaseFragment<DaTongViewModel, FragmentDaTongBinding> {

    /**
     * Set once weather arrives, even when the current-day entry is null. It enables the weather
     * click and stops getMyCity from locating again on later resumes.
     */
    private boolean isWeatherSuccess = false;
    private TabPagerAdapter adapter = null;
    /**
     * fragmentList and mTitles are parallel: entry k of each belongs to tab k, and the side menu's
     * item positions map onto the same tab indexes.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Makes the side menu's RecyclerView and adapter get built only on its first opening.
     */
    private boolean isFirstLoadMenu = true;

    /**
     * Puts the flag under "key1" in the arguments Bundle, which is how a Fragment keeps its
     * arguments across recreation.
     */
    public static DaTongFragment newInstance(boolean param1){
        Bundle bundle = new Bundle();
        bundle.putBoolean("key1", param1);
        DaTongFragment fragment = new DaTongFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_da_tong;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public void initViews() {

        // setListener and onInit reach the ViewModel through getViewModel(), so this instance must
        // be set before either of them uses it.
        setViewModel(new DaTongViewModel());
        ThemeEnum themeEnum = ThemeManage.getInstance().getThemeEnum(getActivity().getApplication());
        // Ties the tabs to the pager so tab titles come from the pager adapter's titles once
        // onNewsMenu sets it.
        getBinding().mTabLayout.setupWithViewPager(getBinding().mViewPager);

        initTheme(themeEnum);
    }

    @Override
    public void setListener() {
        // Removed again in onDestroyView, so theme changes stop touching this fragment's views
        // once its view is gone.
        ThemeManage.getInstance().addThemeChangeListener(onThemeChangeListener);

        getBinding().textWeather.setOnClickListener(onClickListener);
        getBinding().editSearch.setOnClickListener(onClickListener);
        getBinding().imageScan.setOnClickListener(onClickListener);
        getBinding().daTongMore.setOnClickListener(onClickListener);
        getViewModel().setOnViewModelCallback(mDynamicTabViewModelCallBacks);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int id = view.getId();
            // The scan branch casts the host to MainActivity, so this fragment must be hosted
            // there.
            if(id == R.id.imageScan){
                ((MainActivity)getActivity()).scan();
            }else if(id == R.id.textWeather){
                // Clicks on the weather label do nothing until weather data has arrived.
                if(isWeatherSuccess) {
                    WeatherDetailActivity.start(getActivity());
                }
            }else if(id == R.id.editSearch){
                SearchNewsActivity.start(getActivity());
            }else if(id == R.id.daTongMore){
                initMoreMenu();
            }
        }
    };

    ThemeManage.OnThemeChangeListener onThemeChangeListener = new ThemeManage.OnThemeChangeListener() {
        @Override
        public void onChange(ThemeEnum themeEnum) {
            // Ignores the value passed in and reads the theme back from ThemeManage before
            // restyling.
            ThemeEnum themeEnum1 = ThemeManage.getInstance().getThemeEnum(getActivity().getApplication());
            initTheme(themeEnum1);
        }
    };

    DynamicTabViewModelCallBacks mDynamicTabViewModelCallBacks = new DynamicTabViewModelCallBacks() {
        @Override
        public void onWeacherInfo(WeatherInfo weatherInfo, List<WeatherInfo> weatherInfoList) {
            super.onWeacherInfo(weatherInfo, weatherInfoList);
            isWeatherSuccess = true;
            if(weatherInfo != null){
                // Joins day weather and top temperature with no space: "Sunny" and 25 give
                // "Sunny25°C".
                getBinding().textWeather.setText(weatherInfo.getDay_weather() + weatherInfo.getMax_degree() + "°C");
            }

            // The whole list is stored as JSON under "weather_cache", even when the current-day
            // entry is null.
            PreferenceUtils.setPrefString(getActivity().getApplication(), "weather_cache", new Gson().toJson(weatherInfoList));
        }

        @Override
        public void onNewsMenu(List<NewsMenu> newsMenuList) {
            // With fewer than five menus the tabs are fixed and share the width; otherwise the
            // layout's own tab mode is kept.
            if(newsMenuList.size() < 5){
                getBinding().mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            getBinding().daTongMore.setVisibility(View.VISIBLE);
            int index = -1;
            String tabString = getTabString();
            // Reverses the caller's list in place, so index values below refer to the reversed
            // order.
            Collections.reverse(newsMenuList);
            // The menu matching the user's subject goes first, the rest keep their order
            List<NewsMenu> newsMenuList1 = new ArrayList<>();
            for(int j = 0; j < newsMenuList.size(); j++){
                NewsMenu newsMenu = newsMenuList.get(j);
                // Only the first title containing the subject is taken; later matches stay with
                // the rest. An empty or null subject matches nothing. Example: [A,B,C,D] reversed
                // is [D,C,B,A]; if B matches, index is 2 and the rest list is [D,C,A].
                if(index < 0 && !TextUtils.isEmpty(tabString) && String.valueOf(newsMenu.getTitle()).contains(tabString)){
                    index = j;
                }else{
                    newsMenuList1.add(newsMenu);
                }
            }

            // The chosen menu, if any, is re-inserted at the front.
            if(index >= 0){
                // Continuing the example, B goes in front to give [B,D,C,A], which is the final
                // tab order.
                newsMenuList1.add(0, newsMenuList.get(index));
            }

            for(int k = 0; k < newsMenuList1.size(); k++){
                NewsMenu newsMenu = newsMenuList1.get(k);
                String title = String.valueOf(newsMenu.getTitle());
                mTitles.add(title);
                // A menu whose flag equals "True", in any case, gets the recommend-style fragment;
                // every other menu gets a plain list fragment. Both are built from the menu's
                // image URL field.
                if(newsMenu.getIsRecommend().equalsIgnoreCase("True")){
                    fragmentList.add(NewsFragmentTwo.getNewFragmentTwo(newsMenu.getImageUrl(), true, true));
                }else {
                    fragmentList.add(NewsListFragment.getNewFragment(newsMenu.getImageUrl(), true, true));
                }
            }

            // Uses the child fragment manager so the tab fragments live inside this fragment.
            adapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
            getBinding().mViewPager.setAdapter(adapter);
        }
    };

    /**
     * Styles the header for three known themes; any other value leaves the views unchanged. The
     * default and huoli_cheng themes differ only in the tab indicator colour. Only shu_nian shows
     * the two theme background images and switches to white text and icons.
     */
    private void initTheme(ThemeEnum themeEnum){
        if(themeEnum == ThemeEnum.default_theme){
            getBinding().mTabLayout.setSelectedTabIndicatorColor(StringUtils.getColorValue(R.color.text_FF3D3F));
            getBinding().linearTitleLayout.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().textWeather.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setHintTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().imageScan.setImageResource(R.mipmap.icon_home_scan_black);
            getBinding().editSearch.setBackgroundResource(R.drawable.app_search_edit_bg);
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.news_gray_news_search, 0, 0, 0);
            getBinding().imageNewsListThemeBg.setVisibility(View.GONE);
            getBinding().imageNewsTabThemeBg.setVisibility(View.GONE);
        }else if(themeEnum == ThemeEnum.huoli_cheng_theme){
            getBinding().mTabLayout.setSelectedTabIndicatorColor(StringUtils.getColorValue(R.color.text_FFA446));
            getBinding().linearTitleLayout.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().textWeather.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setHintTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().imageScan.setImageResource(R.mipmap.icon_home_scan_black);
            getBinding().editSearch.setBackgroundResource(R.drawable.app_search_edit_bg);
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.news_gray_news_search, 0, 0, 0);
            getBinding().imageNewsListThemeBg.setVisibility(View.GONE);
            getBinding().imageNewsTabThemeBg.setVisibility(View.GONE);
        }else if(themeEnum == ThemeEnum.shu_nian_theme){
            getBinding().mTabLayout.setSelectedTabIndicatorColor(StringUtils.getColorValue(R.color.text_E03325));
            getBinding().linearTitleLayout.setBackgroundColor(StringUtils.getColorValue(R.color.text_EB2626));
            getBinding().textWeather.setTextColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setHintTextColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setTextColor(StringUtils.getColorValue(R.color.white));
            getBinding().imageScan.setImageResource(R.mipmap.icon_home_scan_white);
            getBinding().editSearch.setBackgroundResource(R.drawable.app_new_year_search_edit_bg);
            getBinding().editSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_white_search, 0, 0, 0);
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.text_EB2626));
            getBinding().imageNewsListThemeBg.setVisibility(View.VISIBLE);
            getBinding().imageNewsTabThemeBg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns the signed-in user's subject id, or an empty string when no user is signed in, which
     * turns off the reordering in onNewsMenu.
     */
    private String getTabString(){
        UserInfo userInfo = UserManage.getInstance().getUserInfo();
        String subjectId = "";
        if(userInfo != null){
            subjectId = userInfo.getSubjectId();
        }
        return subjectId;
    }

    private void getMyCity(){
        // The stored privacy consent defaults to false, so location is never requested before the
        // user has agreed.
        boolean userAgreePrivacy = UserManage.getInstance().getUserAgreePrivacyPolicy("userAgreePrivacy", false, getActivity().getApplication());
        if(!isWeatherSuccess && userAgreePrivacy){
            MapManage.init(getActivity().getApplication());
            // Starts a location request for each resume that still has no weather.
            MapManage.getInstance().onStart(new MapManage.OnLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    Address address = bdLocation.getAddress();
                    // Weather is requested only when the fix has a non-empty city.
                    if(address != null && !TextUtils.isEmpty(address.city)){
                        getViewModel().getWeacherInfo(address);
                    }
                    // Stops location after the first result whether or not a city was found, so
                    // each resume makes one lookup.
                    MapManage.getInstance().onStop();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ThemeManage.getInstance().removeThemeChangeListener(onThemeChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so weather can still load after the user agrees to the privacy
        // policy or the first lookup gives no city.
        getMyCity();
    }

    private void initMoreMenu(){
        // Shows the side menu with a slide-in from the right each time the more button is tapped.
        getBinding().daTongMenuId.getRoot().setVisibility(View.VISIBLE);
        getBinding().daTongMenuId.getRoot().setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
        getBinding().daTongMenuId.daTongMenuClose.setOnClickListener((view)-> {
            // Hides the menu only if it is showing, so an extra tap does not replay the slide-out.
            if(getBinding().daTongMenuId.getRoot().getVisibility() == View.VISIBLE) {
                getBinding().daTongMenuId.getRoot().setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right));
                getBinding().daTongMenuId.getRoot().setVisibility(View.GONE);
            }
        });

        // Consumes clicks so they do not reach the views behind the menu
        getBinding().daTongMenuId.daTongMenuPin.setOnClickListener((view) -> {

        });

        getBinding().daTongMenuId.daTongMenuLinear.setOnClickListener(null);

        // The listeners above are set again on every opening, but the RecyclerView and its adapter
        // are built only the first time.
        if(isFirstLoadMenu){

            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            getBinding().daTongMenuId.daTongMenuRecyclerView.setLayoutManager(mLinearLayoutManager);
            // The adapter is given mTitles, so item positions match tab indexes.
            DaTongMenuAdapter daTongMenuAdapter = new DaTongMenuAdapter(mTitles);
            getBinding().daTongMenuId.daTongMenuRecyclerView.setAdapter(daTongMenuAdapter);
            daTongMenuAdapter.setDaTongMenuAdapterClick(new DaTongMenuAdapter.DaTongMenuAdapterClick() {
                @Override
                public void menuItemClick(int position) {
                    if(getBinding().daTongMenuId.getRoot().getVisibility() == View.VISIBLE) {
                        getBinding().daTongMenuId.getRoot().setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right));
                        getBinding().daTongMenuId.getRoot().setVisibility(View.GONE);
                    }

                    // Selecting the tab also moves the pager through the link made in initViews.
                    // The menu is hidden first, with the same slide-out as the close button.
                    getBinding().mTabLayout.getTabAt(position).select();
                }
            });

            isFirstLoadMenu = false;
        }
    }
}
