/*
 * Builds a study-room screen made of menu shortcuts, course, test, activity and hot-item lists, a
 * pull-to-refresh control and a themed title bar. initViews creates the view model and three list
 * adapters. Each adapter is attached to its list view and also stored in the view model, which
 * fills it with data. setListener then wires the click, item-click, refresh and theme listeners,
 * and registers a callback through which the view model reports refresh completion, hot items and
 * when a chosen test may start. Two fields carry state between callbacks: studyHotAdapter, created
 * in initLoadImg, and mClickTest, set when a test button is tapped and read later in onStartTest.
 */
package com.ixmelio.information.fragments;

import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.study.activity.AudioMediaPlayerActivity;
import com.cydadex.study.activity.CourseTabActivity;
import com.cydadex.study.activity.VideoMediaPlayerActivity;
import com.cydadex.study.entity.CourseItem;
import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.NewWebActivity;
import com.ixmelio.information.adapter.CourseGridAdapter;
import com.ixmelio.information.adapter.MyActivityListAdapter;
import com.ixmelio.information.adapter.StudyHotAdapter;
import com.ixmelio.information.adapter.TestListAdapter;
import com.ixmelio.information.databinding.FragmentStudyRoomBinding;
import com.ixmelio.information.entity.MyActivityList;
import com.ixmelio.information.entity.NewsMenu;
import com.ixmelio.information.entity.TestItem;
import com.ixmelio.information.viewmodel.StudyRoomViewModel;
import com.ixmelio.information.viewmodel.callbacks.StudyRoomViewModelCallBacks;

import java.util.List;

/**
 * 学习室 tabBar
 */
public class StudyRoomFragment extends BaseFragment<StudyRoomViewModel, FragmentStudyRoomBinding> {
    private static final String TAG = "StudyRoomFragment";

    /**
     * Returns a fresh instance with no arguments; all setup happens later through the BaseFragment
     * hooks.
     */
    public static StudyRoomFragment getNewFragment() {
        return new StudyRoomFragment();
    }

    /**
     * Registered in setListener and removed in onDestroyView. It re-reads the current theme from
     * ThemeManage to restyle the screen, passes the given value to the test adapter, and redraws
     * every test row so row styling follows the theme too.
     */
    ThemeManage.OnThemeChangeListener onThemeChangeListener = new ThemeManage.OnThemeChangeListener() {
        @Override
        public void onChange(ThemeEnum themeEnum) {
            initTheme(ThemeManage.getInstance().getThemeEnum(getActivity().getApplication()));
            getViewModel().mTestListAdapter.setThemeEnum(themeEnum);
            getViewModel().mTestListAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onInit() {
        // Delegates loading to the view model, so getViewModel must already return the instance
        // that initViews sets.
        getViewModel().init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_room;
    }

    @Override
    public void initViews() {
        // The view model is created here, so every getViewModel call elsewhere, including those in
        // setListener, depends on initViews having run first.
        setViewModel(new StudyRoomViewModel());

        ThemeEnum themeEnum = ThemeManage.getInstance().getThemeEnum(getActivity().getApplication());

        // Each adapter is both set on its list view and stored in the view model. The view model
        // therefore updates the same instance the list shows, and the item-click listeners read
        // items back from these fields by position.
        CourseGridAdapter mCourseGridAdapter = new CourseGridAdapter();
        getBinding().mCourseListView.setAdapter(mCourseGridAdapter);
        getViewModel().mCourseGridAdapter = mCourseGridAdapter;

        TestListAdapter mTestListAdapter = new TestListAdapter();
        // The theme is set before the adapter is attached, so the first rows are drawn in the
        // current theme.
        mTestListAdapter.setThemeEnum(themeEnum);
        getBinding().mTestListView.setAdapter(mTestListAdapter);
        getViewModel().mTestListAdapter = mTestListAdapter;

        MyActivityListAdapter mMyActivityListAdapter = new MyActivityListAdapter();
        getBinding().mActivityListView.setAdapter(mMyActivityListAdapter);
        getViewModel().mMyActivityListAdapter = mMyActivityListAdapter;

        // The refresh spinner cycles through these three colours while a refresh is in progress.
        getBinding().mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);

        initTheme(themeEnum);
        // initLoadImg creates studyHotAdapter; until it runs, hotData discards whatever the view
        // model delivers.
        initLoadImg();

    }

    /**
     * Only the three listed themes change anything; any other value leaves the views as they are.
     * The default branch does not set an icon on textDaTi, so that view keeps whatever icon it
     * already had.
     */
    private void initTheme(ThemeEnum themeEnum) {
        if (themeEnum == ThemeEnum.default_theme) {
            getBinding().themeMenuBg.setVisibility(View.GONE);
            getBinding().textCourseCenter.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ke_cheng_zhong_xing, 0, 0);
            getBinding().textStudy.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.menu_xue_xi_xing_de, 0, 0);
            getBinding().textZhiSiJingDa.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.menu_zhi_shi_jin_da, 0, 0);
            getBinding().textSanHui.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.party_wen_ku, 0, 0);
            getBinding().textMoXiangShuYuan.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.menu_mo_xiang_shu_yuan, 0, 0);

            getBinding().layoutTitleView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getBinding().textTitle.getLayoutParams();
            // Passing 0 removes CENTER_IN_PARENT, which the shu_nian branch may have added
            // earlier, so on this white bar the title is centred vertically only.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            getBinding().textTitle.setLayoutParams(params);
            getBinding().textTitle.setTextColor(StringUtils.getColorValue(R.color.black));
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
        } else if (themeEnum == ThemeEnum.huoli_cheng_theme) {
            getBinding().themeMenuBg.setVisibility(View.GONE);
            getBinding().textDaTi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.huoli_menu_mei_ri_dati, 0, 0);
            getBinding().textCourseCenter.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.huoli_ke_cheng_zhong_xing, 0, 0);
            getBinding().textStudy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.huo_li_xin_de, 0, 0);
            getBinding().textZhiSiJingDa.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.huoli_menu_xue_xi_xing_de, 0, 0);
            getBinding().textSanHui.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.huoli_menu_party_wen_ku, 0, 0);
            getBinding().textMoXiangShuYuan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.huoli_menu_mo_xiang_shu_yuan, 0, 0);

            getBinding().layoutTitleView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getBinding().textTitle.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            getBinding().textTitle.setLayoutParams(params);
            getBinding().textTitle.setTextColor(StringUtils.getColorValue(R.color.black));
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
        } else if (themeEnum == ThemeEnum.shu_nian_theme) {
            getBinding().themeMenuBg.setVisibility(View.VISIBLE);
            getBinding().textDaTi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shunian_menu_mei_ri_dati, 0, 0);
            getBinding().textCourseCenter.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shunian_ke_cheng_zhong_xing, 0, 0);
            getBinding().textStudy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shunian_menu_xue_xi_xing_de, 0, 0);
            getBinding().textZhiSiJingDa.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shunian_menu_zhi_shi_jin_da, 0, 0);
            getBinding().textSanHui.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shunian_party_wen_ku, 0, 0);
            getBinding().textMoXiangShuYuan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shunian_menu_mo_xiang_shu_yuan, 0, 0);

            getBinding().layoutTitleView.setBackgroundColor(StringUtils.getColorValue(R.color.text_EB2626));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getBinding().textTitle.getLayoutParams();
            // Centres the title both ways on the red bar. A CENTER_VERTICAL rule left by another
            // branch stays in place but does not change the result.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            getBinding().textTitle.setLayoutParams(params);
            getBinding().textTitle.setTextColor(StringUtils.getColorValue(R.color.white));
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.text_EB2626));
        }
    }

    @Override
    public void setListener() {

        // Paired with the removal in onDestroyView; the singleton manager holds this listener
        // until then.
        ThemeManage.getInstance().addThemeChangeListener(onThemeChangeListener);

        getBinding().textCourseCenter.setOnClickListener(mBtnClickListner);
        getBinding().textDaTi.setOnClickListener(mBtnClickListner);
        getBinding().linearXingDe.setOnClickListener(mBtnClickListner);
        getBinding().textZhiSiJingDa.setOnClickListener(mBtnClickListner);
        getBinding().textSanHui.setOnClickListener(mBtnClickListner);
        getBinding().textMoXiangShuYuan.setOnClickListener(mBtnClickListner);

        getBinding().imageCourseMore.setOnClickListener(mBtnClickListner);
        getBinding().imageTestMore.setOnClickListener(mBtnClickListner);
        getBinding().imageActivityMore.setOnClickListener(mBtnClickListner);

        getBinding().mCourseListView.setOnItemClickListener(onCourseItemClickListener);
        getBinding().mTestListView.setOnItemClickListener(onTestItemClickListener);
        // Reads the adapter stored by initViews, so this line needs initViews to have run first.
        getViewModel().mTestListAdapter.setOnTestAnswerBtnClickListener(onTestAnswerBtnClickListener);
        getBinding().mActivityListView.setOnItemClickListener(onActivityItemClickListener);

        getBinding().mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        // The view model reports its results through this callback, including whether a tapped
        // test may start.
        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner keeps showing until the view model calls onRefreshComplete, which clears
            // it.
            getViewModel().refresh();
        }
    };

    StudyRoomViewModelCallBacks onViewModelCallback = new StudyRoomViewModelCallBacks() {
        @Override
        public void onRefreshComplete() {
            getBinding().mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onUnreadMessasge(int unreadMessageNumber) {

        }

        @Override
        public void hotData(List<NewsMenu> newsMenuList) {
            // Results that arrive before initLoadImg has created the adapter are dropped.
            if (studyHotAdapter == null) {
                return;
            }
            List<NewsMenu> newsMenuEntities = null;
            // Shows at most two entries. With five items, subList(0, 2) shows items 0 and 1. Two
            // or fewer items are passed whole. A null list is ignored, and the adapter keeps its
            // previous data.
            if (newsMenuList != null && newsMenuList.size() > 2) {
                newsMenuEntities = newsMenuList.subList(0, 2);
                studyHotAdapter.setStudyHotData(newsMenuEntities);
            } else if (newsMenuList != null) {
                studyHotAdapter.setStudyHotData(newsMenuList);
            }
        }

        @Override
        public void onStartTest() {
            // Runs after getTestState, which the test answer button starts once it has stored
            // mClickTest. Fields of that test fill the query parameters in the order shown, and
            // selected is always 0.
            String url = String.format("http://www.portal.example/apphfive/#/studyEvaluation?id=%s&multiNumber=%s&radioNumber=%s&decideNumber=%s&groupIds=%s&radioScore=%s&decideScore=%s&multiSelectScore=%s&randomQuestions=%s&selected=0",
                mClickTest.getEp_id(),
                mClickTest.getEp_multiNumber(),
                mClickTest.getEp_radioNumber(),
                mClickTest.getEp_decideNumber(),
                mClickTest.getEp_groupId(),
                mClickTest.getEp_radioScore(),
                mClickTest.getEp_decideScore(),
                mClickTest.getEp_multiSelectScore(),
                mClickTest.getEp_randomQuestions());
            H5WebActivity.start(getActivity(), url);
        }
    };

    private View.OnClickListener mBtnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on view id. A view that has this listener but no case, such as
            // imageActivityMore, does nothing when tapped.
            switch (v.getId()) {
                case R.id.textCourseCenter:
                    CourseTabActivity.start(getActivity());
                    break;
                case R.id.textDaTi:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/myevaluation");
                    break;
                case R.id.linearXingDe:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/studyhall?selected=0");
                    break;
                case R.id.textZhiSiJingDa:
                    // Math.random returns a value in [0, 1), so randInt falls in 0..99; for
                    // example, 0.437 gives 43. It is sent as the rand parameter along with the two
                    // user ids from UserManage.
                    int randInt = (int) (Math.random() * 100);
                    H5WebActivity.start(getActivity(), String.format("https://www.portal.example/Competition/index.html?userguid=%s&autouserGUid=%s&rand=%s",
                            UserManage.getInstance().getUserInfo().getUserGuid(),
                            UserManage.getInstance().getUserInfo().getAuthUserGuid(), "" + randInt));
                    break;
                case R.id.textSanHui:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/partyLibrary");
                    break;
                case R.id.textMoXiangShuYuan:
                    // SDK 21 through 24 use H5WebActivity with the extra true flag and a title.
                    // The upper bound excludes N_MR1 (25). Every other level, including those
                    // below 21, opens the same page in NewWebActivity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                        H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/bookHouse", true, "墨香书苑");
                    } else {
                        NewWebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/bookHouse", "墨香书苑");
                    }
                    break;

                case R.id.imageCourseMore:
                    // The "2" argument is passed straight through to CourseTabActivity.
                    CourseTabActivity.start(getActivity(), "2");
                    break;

                case R.id.imageTestMore:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/studyhall?selected=0");
                    break;

                // imageHotMore sits inside the hot layout; initLoadImg attaches this listener to
                // it.
                case R.id.imageHotMore:
                    H5WebActivity.start(getActivity(), "http://www.portal.example/apphfive/#/hotspot");
                    break;
            }
        }
    };


    private AdapterView.OnItemClickListener onCourseItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions without an item yield null and are skipped. Course type 1 opens the video
            // player, and any other type opens the audio player, both with the course guid.
            CourseItem courseItem = getViewModel().mCourseGridAdapter.getItem(position);
            if (courseItem != null) {
                if (courseItem.getCourseType() == 1) {
                    VideoMediaPlayerActivity.start(getActivity(), courseItem.getCourseGuid());
                } else {
                    AudioMediaPlayerActivity.start(getActivity(), courseItem.getCourseGuid());
                }
            }
        }
    };

    private AdapterView.OnItemClickListener onTestItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TestItem testItem = getViewModel().mTestListAdapter.getItem(position);
            if (testItem != null) {
                testItem.getIsTest();
            }
        }
    };

    TestListAdapter.OnTestAnswerBtnClickListener onTestAnswerBtnClickListener = new TestListAdapter.OnTestAnswerBtnClickListener() {
        @Override
        public void onClick(int position, TestItem item) {
            // The paper state decides the action. "1" opens the ranking page for ep_id. "2", "3"
            // or "4" stores the item and asks the view model to check its start time. A null,
            // empty or any other state does nothing.
            if (item != null) {
                String state = item.getUserPaperState();
                if (!TextUtils.isEmpty(state)) {
                    if (state.equals("1")) {
                        H5WebActivity.start(getActivity(), String.format("http://www.portal.example/apphfive/#/studyrank?id=%s", item.getEp_id()));
                    } else if (state.equals("2") || state.equals("3") || state.equals("4")) {
                        // Must be assigned before getTestState, because onStartTest builds its URL
                        // from this field when the view model calls back.
                        mClickTest = item;
                        getViewModel().getTestState(item.getEp_startTime());
                    }
                }
            }
        }
    };

    private AdapterView.OnItemClickListener onActivityItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MyActivityList testItem = getViewModel().mMyActivityListAdapter.getItem(position);
            if (testItem != null) {
                testItem.isNoMore();
            }
        }
    };

    private void initLoadImg() {
        // Lays the hot items out in two columns; hotData supplies at most two, so they fit on one
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        getBinding().mHotLayout.mHotRecyclerView.setLayoutManager(layoutManager);
        studyHotAdapter = new StudyHotAdapter();
        getBinding().mHotLayout.mHotRecyclerView.setAdapter(studyHotAdapter);
        getBinding().mHotLayout.imageHotMore.setOnClickListener(mBtnClickListner);
        studyHotAdapter.setStudyHotItemClick(new StudyHotAdapter.StudyHotItemClick() {
            @Override
            public void itemClick(String item, String title) {
                // Only links starting with http: or https: are opened, with their title; any other
                // value is ignored.
                if (item.startsWith("http:") || item.startsWith("https:")) {
                    H5WebActivity.start(getActivity(), item, title);
                }
            }
        });
    }

    /**
     * Null until initLoadImg runs; hotData checks for that case.
     */
    private StudyHotAdapter studyHotAdapter;
    /**
     * Holds the last test whose answer button led to a start check; onStartTest reads its fields.
     */
    private TestItem mClickTest;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the theme listener so the manager stops calling into this view after it is
        // torn down.
        ThemeManage.getInstance().removeThemeChangeListener(onThemeChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including each return from a page this fragment opened, so the
        // unread count and test list are fetched again each time.
        getViewModel().getUnreadMessage();
        getViewModel().getTestList();
    }
}
