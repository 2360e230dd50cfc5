/*
 * Builds the home news screen: a header with weather text, a scan button and a search box, above a
 * tab strip bound to a pager of news pages. The view model reports back through one callback
 * object. Its menu result rebuilds the tab titles and pages, and its weather result fills the
 * header and caches the forecast list. On each resume, if the user has agreed to the privacy
 * policy and no weather has arrived yet, a single location fix is taken and its address is sent to
 * the view model for weather. Theme colours are applied once in initViews and again whenever the
 * registered theme listener fires; onDestroyView removes that listener.
 */
package com.ixmelio.information.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.ixmelio.information.databinding.FragmentPartyStudioBinding;
import com.ixmelio.information.entity.NewsMenu;
import com.ixmelio.information.entity.WeatherInfo;
import com.ixmelio.information.viewmodel.DynamicTabViewModel;
import com.ixmelio.information.viewmodel.callbacks.DynamicTabViewModelCallBacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DynamicMainFragment extends BaseFragment<DynamicTabViewModel, FragmentPartyStudioBinding> {

    private final String NEWS_LIST1_NODEIDS = "11,12,13";
    private final String NEWS_LIST2_NODEIDS = "8,9,15,16";

    /**
     * fragmentList and mTitles are parallel lists: index i of one is the page and index i of the
     * other its tab title. Both are cleared and refilled in onNewsMenu.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Set to true when weather arrives and reset when the view is destroyed. It gates the weather detail page
     * and stops getMyCity from locating again on later resumes.
     */
    private boolean isWeatherSuccess = false;
    private TabPagerAdapter adapter = null;

    /**
     * Stores the flag under "key1"; initViews reads it back and shows the title bar only when it
     * is true, otherwise the layout's own visibility stays.
     */
    public static DynamicMainFragment getNewFragment(boolean isShowTitle) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key1", isShowTitle);
        DynamicMainFragment fragment = new DynamicMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public void initViews() {
        // Creates the view model that the listeners, callbacks and getMyCity reach through
        // getViewModel().
        setViewModel(new DynamicTabViewModel());
      
        // Binds the tabs to the pager, so the tab titles come from whatever adapter onNewsMenu
        // later installs.
        getBinding().mTabLayout.setupWithViewPager(getBinding().mViewPager);
        
        // Requires arguments set by getNewFragment; without them getArguments() is null and this
        // call throws.
        if(getArguments().getBoolean("key1")){
        	getBinding().linearTitleLayout.setVisibility(RelativeLayout.VISIBLE);
        }
        
        // Applies the theme current at creation; later changes arrive through
        // onThemeChangeListener.
        initTheme(ThemeManage.getInstance().getThemeEnum(getActivity().getApplication()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_studio;
    }

    @Override
    public void setListener() {
        ThemeManage.getInstance().addThemeChangeListener(onThemeChangeListener);

        getBinding().textWeather.setOnClickListener(onClickListener);
        getBinding().imageScan.setOnClickListener(onClickListener);

        getBinding().editSearch.setOnClickListener(mSearchClickListener);
        
        getViewModel().setOnViewModelCallback(mDynamicTabViewModelCallBacks);
    }

    private View.OnClickListener mSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SearchNewsActivity.start(getActivity());
        }
    };


    /**
     * Only three theme values are handled and any other leaves the views as they are. The first
     * two branches differ only in the tab indicator colour. The third gives a red title bar with
     * white text and icons, and shows the two theme background images that the other branches
     * hide.
     */
    private void initTheme(ThemeEnum theme) {
        if (theme == ThemeEnum.default_theme) {
            getBinding().mTabLayout.setSelectedTabIndicatorColor(StringUtils.getColorValue(R.color.text_FF3D3F));
            getBinding().linearTitleLayout.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().textWeather.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setHintTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().imageScan.setImageResource(R.mipmap.icon_home_scan_black);
            getBinding().editSearch.setBackgroundResource(R.drawable.app_search_edit_bg);
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.news_gray_news_search, 0, 0, 0);
            getBinding().imageNewsListThemeBg.setVisibility(RelativeLayout.GONE);
            getBinding().imageNewsTabThemeBg.setVisibility(RelativeLayout.GONE);
        } else if (theme == ThemeEnum.huoli_cheng_theme) {
            getBinding().mTabLayout.setSelectedTabIndicatorColor(StringUtils.getColorValue(R.color.text_FFA446));
            getBinding().linearTitleLayout.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().textWeather.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setHintTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().editSearch.setTextColor(StringUtils.getColorValue(R.color.text_666666));
            getBinding().imageScan.setImageResource(R.mipmap.icon_home_scan_black);
            getBinding().editSearch.setBackgroundResource(R.drawable.app_search_edit_bg);
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.news_gray_news_search, 0, 0, 0);
            getBinding().imageNewsListThemeBg.setVisibility(RelativeLayout.GONE);
            getBinding().imageNewsTabThemeBg.setVisibility(RelativeLayout.GONE);
        } else if (theme == ThemeEnum.shu_nian_theme) {
            getBinding().mTabLayout.setSelectedTabIndicatorColor(StringUtils.getColorValue(R.color.text_E03325));
            getBinding().linearTitleLayout.setBackgroundColor(StringUtils.getColorValue(R.color.text_EB2626));
            getBinding().textWeather.setTextColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setHintTextColor(StringUtils.getColorValue(R.color.white));
            getBinding().editSearch.setTextColor(StringUtils.getColorValue(R.color.white));
            getBinding().imageScan.setImageResource(R.mipmap.icon_home_scan_white);
            getBinding().editSearch.setBackgroundResource(R.drawable.app_new_year_search_edit_bg);
            getBinding().editSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_white_search, 0, 0, 0);
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.text_EB2626));
            getBinding().imageNewsListThemeBg.setVisibility(RelativeLayout.VISIBLE);
            getBinding().imageNewsTabThemeBg.setVisibility(RelativeLayout.VISIBLE);
        }
    }

    /**
     * Registered in setListener and removed in onDestroyView, so theme changes only restyle a view
     * that still exists.
     */
    ThemeManage.OnThemeChangeListener onThemeChangeListener = new ThemeManage.OnThemeChangeListener() {
        @Override
        public void onChange(ThemeEnum theme) {
            initTheme(theme);
        }
    };
    
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        	// Dispatches on view id, since one listener serves both the scan icon and the weather
        	// text.
        	int id = v.getId();
        	// The cast needs the host activity to be MainActivity, otherwise ClassCastException.
        	if(id == R.id.imageScan) {
        		((MainActivity) getActivity()).scan();
		    } else if(id == R.id.textWeather) {
		    	// Taps are ignored until a weather result has arrived for this view.
		    	if (isWeatherSuccess){
		    		WeatherDetailActivity.start(getActivity());
		    	}
		    }
        }
    };

    DynamicTabViewModelCallBacks mDynamicTabViewModelCallBacks = new DynamicTabViewModelCallBacks() {
        @Override
        public void onWeacherInfo(WeatherInfo weatherInfo, List<WeatherInfo> list) {
            // Set before the null check, so even a null current weather enables the detail page
            // and stops further location attempts.
            isWeatherSuccess = true;
            if (weatherInfo != null) {
                // Concatenates with no separator: day weather "Sunny" and max degree "28" give
                // "Sunny28°C".
                getBinding().textWeather.setText(weatherInfo.getDay_weather() + weatherInfo.getMax_degree() + "°C");
            }
            // The whole forecast list is stored as JSON under "weather_cache", replacing any
            // earlier value.
            PreferenceUtils.setPrefString(getActivity().getApplication(),"weather_cache",new Gson().toJson(list));
        }

        @Override
        public void onNewsMenu(List<NewsMenu> list) {
            // With fewer than five menus the tabs are fixed and share the width; otherwise the
            // layout's own tab mode is kept.
            if (list.size() < 5) {
                getBinding().mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }

            String tabString = getTabString();
            // Reverses the caller's list in place, so tabs appear in the opposite order to the one
            // delivered.
            Collections.reverse(list);
            List<NewsMenu> menuList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                NewsMenu item = list.get(i);
                // Drops menus whose title contains the user's subject id; for subject "7", titles
                // "Local" and "News7" keep only "Local". The isEmpty test is needed because every
                // string contains "", so an empty subject would otherwise drop every menu. A null
                // title becomes "null".
                if (!String.valueOf(item.getTitle()).contains(tabString) || TextUtils.isEmpty(tabString)) {
                    menuList.add(item);
                }
            }

            // Clears both parallel lists before refilling, so a repeated menu callback replaces
            // the tabs instead of appending duplicates.
            mTitles.clear();
            fragmentList.clear();
            for (int i = 0; i < menuList.size(); i++) {
                NewsMenu item = menuList.get(i);
                String title = String.valueOf(item.getTitle());
                mTitles.add(title);
                // An "True" flag in any letter case picks NewsFragmentTwo; any other value picks
                // NewsListFragment. Both take the menu's image URL as their first argument.
                if (item.getIsRecommend().equalsIgnoreCase("True")) {
                    fragmentList.add(NewsFragmentTwo.getNewFragmentTwo(item.getImageUrl(), true, true));
                } else {
                    fragmentList.add(NewsListFragment.getNewFragment(item.getImageUrl(), true, true));
                }
            }

            // A new adapter is built on every menu result, using the child fragment manager
            // because the pages are nested in this fragment.
            adapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
            getBinding().mViewPager.setAdapter(adapter);
        }
    };

    /**
     * Returns "" when no user is logged in, otherwise whatever subject id the user info holds.
     */
    private String getTabString() {
        String tabString = "";
        UserInfo userInfo = UserManage.getInstance().getUserInfo();
        if (userInfo != null) {
        	tabString = userInfo.getSubjectId();
        }
        return tabString;
    }

    private void getMyCity() {
        // The privacy consent is read with a default of false, so location stays off until consent
        // is recorded.
        boolean isagree = UserManage.getInstance().getUserAgreePrivacyPolicy("userAgreePrivacy",false,getActivity().getApplication());
        if (!isWeatherSuccess && isagree) {
            MapManage.init(getActivity().getApplication());
            MapManage.getInstance().onStart(new MapManage.OnLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Location stops after the first fix whether or not it has a city; with no
                    // city no weather is requested, and the flag stays false so the next resume
                    // tries again.
                    Address address = bdLocation.getAddress();
                    if (address != null && !TextUtils.isEmpty(address.city)) {
                        getViewModel().getWeacherInfo(address);
                    }
                    MapManage.getInstance().onStop();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ThemeManage.getInstance().removeThemeChangeListener(onThemeChangeListener);
        // Reset so that a recreated view locates and fetches weather again on its next resume.
        isWeatherSuccess = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; getMyCity itself skips the work once weather has arrived.
        getMyCity();

    }
}
