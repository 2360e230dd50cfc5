/*
 * Shows a course catalogue as a drop-down filter bar above a course list fragment, and turns tab
 * taps, item taps and search text into filter maps for that fragment. The view model is created in
 * initViews, and its callback is registered in setListener. The callback's menu list drives
 * createDropDownMenu, which builds one popup list per top-level category, creates the fragment and
 * then applies the start-up filter chosen by the intent's class type. The three lists popupViews,
 * mMenuHeaders and mMenuCategoryHeaders are kept index-aligned, so a tab position or a loop index
 * means the same category in each.
 */
package com.cydadex.study.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.view.DropDownMenu;
import com.cydadex.study.R;
import com.cydadex.study.adapter.ListDropDownAdapter;
import com.cydadex.study.databinding.StudyActivityCourseTabBinding;
import com.cydadex.study.databinding.StudyCourseDropDownMenuBinding;
import com.cydadex.study.entity.CourseFilterMenu;
import com.cydadex.study.fragments.CourseFragment;
import com.cydadex.study.viewmodel.CourseTabViewModel;
import com.cydadex.study.viewmodel.callbacks.CourseTabViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseTabActivity extends MTitleBaseActivity<CourseTabViewModel, StudyCourseDropDownMenuBinding> {


    /**
     * Values for the "key1" extra: normal opens on the first category, hot opens sorted with the
     * extra "more" flag.
     */
    public final static String CLASS_TYPE_NORMAL = "1";
    public final static String CLASS_TYPE_HOT = "2";
    private CourseFragment mCourseFragment = null;
    /**
     * One ListView per category tab, in tab order. Each one's adapter is found again by casting in
     * the click and reset code.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * The parent menu entry behind each tab, same index as popupViews; its course type guid is the
     * "CourseClass" filter value.
     */
    private List<CourseFilterMenu> mMenuCategoryHeaders = new ArrayList<>();
    private StudyActivityCourseTabBinding courseTabBinding = null;
    /**
     * Flat list from the view model holding both parents and children. It is kept for child lookup
     * in createDropDownMenu and selectItem.
     */
    private List<CourseFilterMenu> menuList;

    /**
     * Read from the intent in initViews and compared in the delayed start-up task; after a hot
     * start it is switched to normal.
     */
    private String classType = "";

    /**
     * Opens the screen in normal mode, which selects the first category tab on load.
     */
    public static void start(Context activity) {

        start(activity, CLASS_TYPE_NORMAL);

    }

    public static void start(Context activity, String classType) {
        Intent intent = new Intent();
        intent.putExtra("key1", classType);
        intent.setClass(activity, CourseTabActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Created with the activity on its thread, so the delayed start-up task runs on that thread;
     * nulled in onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    public void onInit(Intent savedInstanceState) {
        getViewModel().init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.study_course_drop_down_menu;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("课程中心");
        classType = getIntent().getStringExtra("key1");
        // A fresh view model is set here so that setListener and onInit can reach it through
        // getViewModel.
        CourseTabViewModel viewModel = new CourseTabViewModel();
        setViewModel(viewModel);
    }

    /**
     * Tab kinds for CourseFragment; this activity only requests new_course.
     */
    public enum CourseType {
        new_course, course_audio, red_movie
    }

    /**
     * Replaces the content container with a new CourseFragment each time menus arrive. Every
     * setParams and listener path needs this to have run first, or mCourseFragment is still null.
     */
    private void initFragment() {
        mCourseFragment = CourseFragment.getNewFragment(CourseType.new_course);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layoutCourseContent, mCourseFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void setListener() {
        getBinding().dropDownMenu.setOnDownMenuTabListener(onDownMenuTabListener);
        getViewModel().setOnViewModelCallback(mCourseTabViewModelCallBacks);
    }

    /**
     * Receives the menu list from the view model and rebuilds the whole drop-down from it.
     */
    CourseTabViewModelCallBacks mCourseTabViewModelCallBacks = new CourseTabViewModelCallBacks() {
        @Override
        public void onMediaMenus(List<CourseFilterMenu> mediaMenuListResoures) {
            menuList = mediaMenuListResoures;
            createDropDownMenu();
        }
    };


    /**
     * Tab labels, index-aligned with popupViews; also used to restore labels after an item label
     * replaced one.
     */
    List<String> mMenuHeaders = new ArrayList<>();

    /**
     * Inflates the search content view, clears the three aligned lists, and adds a tab only for a
     * top-level entry (course type 0) that has children. Children are the entries whose parent
     * number equals that entry's course number. Example: parents A and B, where only A has
     * children A1 and A2. The result is one tab labelled with A's type name, and its popup lists
     * A1 and A2; B gets no tab, so the lists stay aligned. The inner scan walks the full list for
     * each parent.
     */
    private void createDropDownMenu() {
        courseTabBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.study_activity_course_tab, null, false);
        courseTabBinding.editSearch.addTextChangedListener(textWatcher);
        popupViews.clear();
        mMenuHeaders.clear();
        mMenuCategoryHeaders.clear();
        for (CourseFilterMenu courseFilterMenu : menuList) {
            if (courseFilterMenu.getCourseType() == 0) {
                String courseNum = courseFilterMenu.getCourseNum();

                List<CourseFilterMenu> childCourseFilterMenu = new ArrayList<>();
                for (CourseFilterMenu filterMenu : menuList) {
                    if (courseNum.equals(filterMenu.getCourseParentNum())) {
                        childCourseFilterMenu.add(filterMenu);
                    }
                }

                if (childCourseFilterMenu.size() > 0) {
                    ListView listView = new ListView(getActivity());
                    listView.setDivider(new ColorDrawable(StringUtils.getColorValue(R.color.line_color)));
                    listView.setDividerHeight(DisplayUtil.dip2px(getApplication(), 1));
                    ListDropDownAdapter mListDropDownAdapter = new ListDropDownAdapter();
                    mListDropDownAdapter.setData(childCourseFilterMenu);
                    listView.setAdapter(mListDropDownAdapter);
                    listView.setOnItemClickListener(new OnMenuItemClickListener(childCourseFilterMenu, mListDropDownAdapter));
                    popupViews.add(listView);
                    mMenuHeaders.add(courseFilterMenu.getCourseTypeName());
                    mMenuCategoryHeaders.add(courseFilterMenu);
                }
            }
        }

        // The search view inflated above becomes the menu's content area, below the tabs.
        getBinding().dropDownMenu.setDropDownMenu(mMenuHeaders, popupViews, courseTabBinding.getRoot());
        initFragment();

        // Runs 200 ms later on the handler. A class type that is neither normal nor hot leaves the
        // list unfiltered.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (classType.equals(CLASS_TYPE_HOT)) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("SortCode", "1");
                    map.put("IsMore", "1");
                    setParams(map);
                    // Switching to normal keeps any later run of this branch from applying the hot
                    // sort again.
                    classType = CLASS_TYPE_NORMAL;
                } else if (classType.equals(CLASS_TYPE_NORMAL)) {
                    getBinding().dropDownMenu.tabSlectColor(0);
                    defaultParams();
                }
            }
        }, 200);

    }

    /**
     * Public hook that switches the base screen to its content layout.
     */
    public void refreshComplete() {
        showContentLayout();
    }

    /**
     * Puts each tab's category name back, undoing labels set by an item click.
     */
    private void setupDownMenuTabName() {
        for (int i = 0; i < mMenuHeaders.size(); i++) {
            getBinding().dropDownMenu.setTabText(i, mMenuHeaders.get(i));
        }
    }

    /**
     * Every adapter except the one at position gets setCheckItem(10000) and a refresh; the tapped
     * tab's list keeps its checked row.
     */
    private void setupListSelectDefaultPosition(int position) {
        for (int i = 0; i < popupViews.size(); i++) {
            if (position != i) {
                ListDropDownAdapter mTempListDropDownAdapter = (ListDropDownAdapter) ((ListView) popupViews.get(i)).getAdapter();
                mTempListDropDownAdapter.setCheckItem(10000);
                mTempListDropDownAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Filters by the first category's guid. With no categories it does nothing, so the list keeps
     * its current filter.
     */
    private void defaultParams() {
        if (mMenuCategoryHeaders == null || mMenuCategoryHeaders.size() <= 0)
            return;
        CourseFilterMenu courseFilterMenu = mMenuCategoryHeaders.get(0);
        setParams("CourseClass", courseFilterMenu.getCourseTypeGuid());
    }

    /**
     * Wraps a single key and value in a new map, so each call sends only that one filter entry.
     */
    public void setParams(String key, String value) {
        Map<String, String> map = new ArrayMap<>();
        map.put(key, value);
        mCourseFragment.setFilterParams(map);
    }

    public void setParams(Map<String, String> map) {
        mCourseFragment.setFilterParams(map);
    }


    /**
     * A tab tap filters by that tab's category guid; position indexes mMenuCategoryHeaders, which
     * matches the tab order.
     */
    DropDownMenu.OnDownMenuTabListener onDownMenuTabListener = new DropDownMenu.OnDownMenuTabListener() {
        @Override
        public void onTabPosition(int position) {
            Map<String, String> map = new ArrayMap<>();
            map.put("CourseClass", mMenuCategoryHeaders.get(position).getCourseTypeGuid());
            mCourseFragment.setFilterParams(map);
            setupListSelectDefaultPosition(position);
        }

    };


    /**
     * One instance per popup list, holding that list's children and adapter. It lets a click find
     * its own tab among all popup views.
     */
    private class OnMenuItemClickListener implements AdapterView.OnItemClickListener {
        private ListDropDownAdapter mListDropDownAdapter;
        List<CourseFilterMenu> childCourseFilterMenu;

        public OnMenuItemClickListener(List<CourseFilterMenu> childCourseFilterMenu, ListDropDownAdapter mListDropDownAdapter) {
            this.childCourseFilterMenu = childCourseFilterMenu;
            this.mListDropDownAdapter = mListDropDownAdapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Adapters are compared by identity. The matching list marks the clicked row, shows
            // the child's name on the tab and filters by it, while every other tab gets its
            // category name back.
            for (int i = 0; i < popupViews.size(); i++) {
                ListDropDownAdapter mTempListDropDownAdapter = (ListDropDownAdapter) ((ListView) popupViews.get(i)).getAdapter();
                if (mTempListDropDownAdapter == mListDropDownAdapter) {
                    mListDropDownAdapter.setCheckItem(position);
                    mListDropDownAdapter.notifyDataSetChanged();
                    getBinding().dropDownMenu.setTabText(childCourseFilterMenu.get(position).getCourseTypeName());
                    Map<String, String> map = selectItem(childCourseFilterMenu.get(position).getCourseNum());
                    mCourseFragment.setFilterParams(map);
                } else {
                    getBinding().dropDownMenu.setTabText(i, mMenuHeaders.get(i));
                }
            }
            getBinding().dropDownMenu.closeMenu();
        }
    }

    /**
     * Linear search of the flat menu list for the first entry with this course number; its type
     * guid goes under "CourseClassFirst". If no entry matches, the value sent is an empty string.
     */
    private Map<String, String> selectItem(String courseNum) {
        Map<String, String> map = new ArrayMap<>();
        String CourseClass = "";
        for (CourseFilterMenu courseFilterMenu : menuList) {
            if (courseFilterMenu.getCourseNum().equals(courseNum)) {
                CourseClass = courseFilterMenu.getCourseTypeGuid();
                break;
            }
        }
        map.put("CourseClassFirst", CourseClass);
        return map;
    }


    /**
     * Only afterTextChanged acts, once per edit.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // Clearing the box falls back to the first category filter, not to the category tab
            // that was last selected.
            if (TextUtils.isEmpty(text)) {
                defaultParams();
            } else {
                // Any typed text resets tab labels and filters by course name alone.
                setupDownMenuTabName();
                Map<String, String> map = new ArrayMap<>();
                map.put("CourseName", text);
                mCourseFragment.setFilterParams(map);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        popupViews.clear();
        // Drops the pending start-up task so it cannot touch views after destruction; handler is
        // nulled afterwards, so nothing may post to it later.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
