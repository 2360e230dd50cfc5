/*
 * Shows a paged list of courses ordered by view count, and lets a popup filter replace that list
 * with a one-shot search. Pull-to-refresh and load-more call getcontent, which posts a page number
 * and appends each successful page to the entities list that backs CurriclumAdapter. ChooseWindow
 * is a popup inner class that loads a category tree for one of two tabs and keeps the chosen study
 * type and up to three category levels in its own fields. On search it calls getcontent1 or
 * getcontent2, which clear the list and fill it with up to 50 matches. The title's right-hand
 * TextView, the tab strip and the pager come from the hosting activity, not from this fragment's
 * view.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentcurriculum;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.CurriclumAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.ChooseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.ChooseEntity2;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCcenterEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragmentcurr_hot extends Fragment {
    /**
     * Supplies the pull-to-refresh and load-more callbacks. Every course-list request in this
     * class calls stopRefresh and stopLoadMore in both its success and failure handlers, which
     * ends the header and footer loading states.
     */
    private XListView listView;
    private CurriclumAdapter adapter;
    private SharePreferenceUtil util;
    /**
     * A 1-based page index for the default list. Refresh resets it to 1, load-more raises it, and
     * the failure handler lowers it again when that page's request fails.
     */
    private int page = 1;
    /**
     * The adapter and every getcontent variant share this list: getcontent appends to it, while
     * refresh and getcontent1/getcontent2 clear it. Inside ChooseWindow, a field with the same
     * name shadows this one and holds categories instead.
     */
    private List<KCcenterEntity> entities = new ArrayList<>();
    private NavigationTabStrip mTopNavigationTabStrip;
    private ViewPager mViewPager;
    /**
     * The right-hand title TextView from the activity layout. It gets the filter label here, and
     * the popup's outside-tap handler restores its sx1 icon.
     */
    private TextView tvright;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the layout_ attributes on fragment1's root are
        // not resolved against container.
        View view = inflater.inflate(R.layout.fragment1, null);
        // The list view is the only view this fragment takes from its own layout; the remaining
        // lookups go through the activity.
        listView = (XListView) view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        // These lookups search the activity's view tree, so the host layout has to contain
        // nts_top, vp_wodedingdan and tvRight. If tvRight is absent, tvright is null and the
        // setText call below throws.
        mTopNavigationTabStrip = (NavigationTabStrip) getActivity().findViewById(R.id.nts_top);
        mViewPager = (ViewPager) getActivity().findViewById(R.id.vp_wodedingdan);
        tvright = (TextView) getActivity().findViewById(R.id.tvRight);
        tvright.setText("筛选");
        tvright.setTextColor(getResources().getColor(R.color.white));
        // The adapter is given entities. Every change to that list in this class is followed by
        // notifyDataSetChanged on the UI callback that made it.
        adapter = new CurriclumAdapter(getActivity(), entities);
        // Filter results turn load-more off, and a pull-to-refresh turns it back on.
        listView.setPullLoadEnable(true);
        // The adapter is attached before the first request, so an empty list shows until page 1
        // arrives.
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the request goes out, so the screen empties at once.
                // If the refresh then fails, the list stays empty until a later load succeeds.
                entities.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                listView.setPullLoadEnable(true);
                // page goes back to 1, so the next load-more asks for page 2 after the refresh.
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the fetch and is rolled back in onFailure. The
                // next load-more therefore asks for the failed page again.
                page++;
                // Pages are appended in the order their responses arrive, because onSuccess in
                // getcontent does not check which page it received.
                getcontent(page);
            }
        });
        // The first page loads as soon as the view is created, while page is still 1.
        getcontent(page);
        return view;
    }

    /**
     * Requests one page of the default list and appends it on success. The parameter shadows the
     * field page, so the failure handler writes the field through Fragmentcurr_hot.this.
     */
    private void getcontent(int page) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            // Params is sent as a JSON string nested inside the outer object, not as a child
            // object. Tci_id is fixed at 1, and ViewCount carries "DESC".
            json.put("Tci_id", 1);
            json.put("ViewCount", "DESC");
            jsonObject.put("Params", json.toString());
            // pageIndex and pageSize are sent as strings here, while getcontent1 and getcontent2
            // send them as numbers. pageSize 10 means a single load-more adds at most ten rows.
            jsonObject.put("pageIndex", page + "");
            jsonObject.put("pageSize", "10");
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            // org.json's put throws only for a null key or a non-finite number, and none of the
            // puts above uses either. The request is sent after the catch in any case.
            e.printStackTrace();
        }
        // A copy of the requested page for the callbacks, which run later, when the field may
        // already hold another value.
        final int requested = page;
        // The third postJson argument is null for course-list requests, whereas the category
        // requests in ChooseWindow pass the stored user id.
        HttpUtil.getInstance(getActivity()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(), null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                // Page 1 is not rolled back, so a failed first load leaves page at 1. For example,
                // load-more moves page from 2 to 3, the request fails, and page returns to 2.
                if (requested > 1) {
                    Fragmentcurr_hot.this.page = requested - 1;
                }
                // The spinners are ended on failure as well; otherwise the header or footer would
                // stay in its loading state.
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                // Only a response with flag "1" and non-empty data is appended. Any other response
                // just ends the spinners and leaves the list as it was.
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                    entities.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                    adapter.notifyDataSetChanged();
                }
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    /**
     * Runs a filtered search for the first tab and replaces the list with at most 50 results (page
     * 1, size 50). Exactly one of keyword, three, two and one is sent, checked in that order. For
     * example, keyword "", three "" and two "g2" send only CourseClassSecond "g2", and one is
     * dropped even if it is set.
     */
    private void getcontent1(String one, String two, String three, String keyword, int xue) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            if (!TextUtils.isEmpty(keyword)) {
                json.put("CourseName", keyword);
            } else if (!TextUtils.isEmpty(three)) {
                json.put("CourseClassThird", three);
            } else if (!TextUtils.isEmpty(two)) {
                json.put("CourseClassSecond", two);
            } else if (!TextUtils.isEmpty(one)) {
                json.put("CourseClassFirst", one);
            }
            // Unlike getcontent, this request sorts on CreateDate. tcur_isMust carries
            // ChooseWindow's study-type index: 0 for all, 1 for required, 2 for elective.
            json.put("CreateDate", "DESC");
            json.put("tcur_isMust", xue);
            json.put("SorceType", 0);
            json.put("SourceFrom", 0);
            jsonObject.put("Params", json.toString());
            // Every search asks only for page 1 with 50 rows. Matches beyond the first 50 are not
            // shown, because load-more is switched off after a hit.
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 50);
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same endpoint as the default list, so both paths parse the response into
        // KCcenterEntity rows.
        HttpUtil.getInstance(getActivity()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(), null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                // A failed search leaves the current list untouched; only the spinners are
                // stopped.
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // The list is cleared before the response is checked. A search that finds nothing
                // therefore empties the screen and shows the no-data toast.
                entities.clear();
                // A hit needs flag "1", a SumCount other than "0" and non-empty data. Turning
                // load-more off stops a later load-more from appending default-list pages after
                // the search results, since onLoadMore calls getcontent.
                if (entity.getFlag().equals("1") && !entity.getSumCount().equals("0")&& !TextUtils.isEmpty(entity.getData())) {
                    entities.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                    listView.setPullLoadEnable(false);
                }else{
                    // The response can arrive after the fragment has been detached, when
                    // getActivity returns null; the toast is then skipped.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(),"未搜索到数据",Toast.LENGTH_SHORT).show();
                    }
                }
                // Notified on both branches, because the list was cleared above even when nothing
                // was found.
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }


    /**
     * Works like getcontent1 but for the second tab. The category keys are SpecialClassThird,
     * SpecialClassSecond and SpecialClassFirst instead of the CourseClass keys. The same priority
     * applies (keyword, then three, two, one), with the same 50-row page that replaces the list.
     */
    private void getcontent2(String one, String two, String three, String keyword, int xue) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            json.put("SorceType", 0);
            json.put("SourceFrom", 0);
            json.put("CreateDate", "DESC");
            if (!TextUtils.isEmpty(keyword)) {
                json.put("CourseName", keyword);
            } else if (!TextUtils.isEmpty(three)) {
                json.put("SpecialClassThird", three);
            } else if (!TextUtils.isEmpty(two)) {
                json.put("SpecialClassSecond", two);
            } else if (!TextUtils.isEmpty(one)) {
                json.put("SpecialClassFirst", one);
            }
            json.put("tcur_isMust", xue);
            jsonObject.put("Params", json.toString());
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 50);
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getActivity()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(), null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                entities.clear();
                // The same acceptance rule as getcontent1: an empty or failed result clears the
                // list and shows the toast, and a hit disables load-more.
                if (entity.getFlag().equals("1") && !entity.getSumCount().equals("0")&& !TextUtils.isEmpty(entity.getData())) {
                    entities.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                    listView.setPullLoadEnable(false);
                }else{
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(),"未搜索到数据",Toast.LENGTH_SHORT).show();
                    }
                }
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    /**
     * A filter popup with a two-tab strip, a keyword box and four rows. ll_1 holds the study-type
     * options, and ll_2, ll_3 and ll_4 hold category levels 1, 2 and 3. Category clicks write the
     * selected guids into one, two and three. The search button passes these, together with
     * keywords and isxue, to getcontent1 or getcontent2 depending on the current tab.
     */
    public class ChooseWindow extends PopupWindow {
        private Activity context;
        private View mMenuView;
        private NavigationTabStrip mTopNavigationTabStrip;
        LayoutInflater inflate;
        private LinearLayout ll_1;
        private LinearLayout ll_2;
        private LinearLayout ll_3;
        private LinearLayout ll_4;
        private SharePreferenceUtil util;
        /**
         * The first tab's categories. Each entry's index is also the view id of its button, which
         * is how the click handlers find the buttons again with findViewById.
         */
        private List<ChooseEntity> entities = new ArrayList<>();
        /**
         * The second tab's categories, using the same index-as-view-id scheme as entities.
         */
        private List<ChooseEntity2> entities2 = new ArrayList<>();
        private EditText et;
        private Button button;
        /**
         * The selected study-type index: 0 for all, 1 for required, 2 for elective. It is sent as
         * tcur_isMust, and a tab switch does not reset it.
         */
        private int isxue = 0;
        private String keywords = "";
        /**
         * Guids of the chosen level 1, 2 and 3 categories, empty when nothing is chosen. Picking a
         * level empties every level below it.
         */
        private String one = "";
        private String two = "";
        private String three = "";

        public ChooseWindow(Activity context) {
            super(context);
            this.context = context;
            inflate = LayoutInflater.from(context);
            // The popup keeps its own SharePreferenceUtil so that the category requests can pass
            // the stored user id.
            util = new SharePreferenceUtil(context);
            mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_choose, null);
            mTopNavigationTabStrip = (NavigationTabStrip) mMenuView.findViewById(R.id.nts_top);
            // Starts on tab 0, which matches the getdang("MZZX") call at the end of the
            // constructor.
            mTopNavigationTabStrip.onPageSelected(0);
            mTopNavigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
                @Override
                public void onStartTabSelected(String s, int i) {

                }

                @Override
                public void onEndTabSelected(String s, int i) {
                    // Switching tabs rebuilds all four rows from that tab's category data. Tab 0
                    // loads "MZZX" into entities, and the other tab loads "RDTJ" into entities2.
                    // one, two and three are cleared, because their guids belong to the other
                    // tab's categories.
                    one = "";
                    two = "";
                    three = "";
                    if (i == 0) {
                        getdang("MZZX");
                    } else {
                        getdan("RDTJ");
                    }
                }
            });
            ll_1 = (LinearLayout) mMenuView.findViewById(R.id.ll_1);
            ll_2 = (LinearLayout) mMenuView.findViewById(R.id.ll_2);
            ll_3 = (LinearLayout) mMenuView.findViewById(R.id.ll_3);
            ll_4 = (LinearLayout) mMenuView.findViewById(R.id.ll_4);
            et = (EditText) mMenuView.findViewById(R.id.et_search);
            button = (Button) mMenuView.findViewById(R.id.btn_search);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty keyword drops the stored category choice. The keyword would win
                    // in getcontent1/getcontent2 anyway; clearing the choice stops a later search
                    // with an empty box from falling back to the old categories.
                    if (!TextUtils.isEmpty(et.getText().toString())) {
                        one = "";
                        two = "";
                        three = "";
                    }
                    // An empty box gives keywords "", so the category guids decide the filter.
                    keywords = et.getText().toString();
                    // The tab currently shown decides which server field set is used: tab 0 uses
                    // the course-class keys, and the other tab uses the special-class keys.
                    if (mTopNavigationTabStrip.getTabIndex() == 0) {
                        getcontent1(one, two, three, keywords, isxue);
                    } else {
                        keywords = et.getText().toString();
                        getcontent2(one, two, three, keywords, isxue);
                    }

                    // The popup is dismissed right after the request is sent; results reach the
                    // fragment's list asynchronously.
                    dismiss();
                }
            });
            // Full width and content height, so the popup covers the screen width; the touch
            // handler below treats the part above ll_pop as the dimmed area.
            this.setContentView(mMenuView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable, so the search EditText can take keyboard input while the popup is open.
            this.setFocusable(true);
            this.setAnimationStyle(R.style.PopupAnimation1);
            // Black at alpha 0xB0 (about 69% opaque), which dims whatever lies behind the popup
            // content.
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            this.setBackgroundDrawable(dw);
            // Dismiss when the user taps above the popup content
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ll_pop's top is in its parent's coordinates, while event.getY is in
                    // mMenuView's. The comparison therefore assumes ll_pop sits directly inside
                    // mMenuView; a touch-up above it counts as a tap on the dimmed area.
                    int height = mMenuView.findViewById(R.id.ll_pop).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                            // Besides dismissing, the handler restores the sx1 icon on the title
                            // TextView and resets the fragment's show field to 0.
                            Drawable drawable1 = getResources().getDrawable(R.mipmap.sx1);
                            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                            tvright.setCompoundDrawables(drawable1, null, null, null);
                            show = 0;
                        }
                    }
                    // Touches that reach the root view are always consumed, whether or not they
                    // closed the popup.
                    return true;
                }
            });
            // Loads the first tab's categories so the rows are filled when the popup first shows.
            getdang("MZZX");
        }

        /**
         * Fetches the category list for the given CourseType and rebuilds all four rows from it.
         * On failure it only logs, so the rows keep what they showed before, even after a tab
         * switch has emptied one, two and three.
         */
        private void getdang(String mm) {
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            try {
                object.put("CourseType", mm);
                // Params again travels as a nested JSON string. The user id from
                // SharePreferenceUtil is passed as the third postJson argument.
                object.put("AppTppy", "2");
                object2.put("Params", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.v("fi", object2.toString());
            HttpUtil.getInstance(context).postJson(Constants.GetCoursesTypeData, object2.toString(), util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi", content);
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("筛选", content);
                    BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                    // Rows are rebuilt only for flag "1" with non-empty data; any other response
                    // leaves the popup unchanged.
                    if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                        // Rows 3 and 4 start hidden and open only when a parent category is
                        // chosen. Every row is emptied first, so a repeated load or a tab switch
                        // does not stack up old buttons.
                        ll_4.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                        ll_1.removeAllViews();
                        ll_2.removeAllViews();
                        ll_3.removeAllViews();
                        ll_4.removeAllViews();
                        // One LayoutParams object with margins of 25 and 3 is shared by every
                        // label and button built below.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(25, 3, 25, 3);
                        // Each row starts with a plain label: study type, course type, and course
                        // subclass for both rows 3 and 4.
                        String[] mml = new String[]{"修学类型", "课程类型", "课程子类", "课程子类"};
                        for (int i = 0; i < 4; i++) {
                            TextView textView1 = new TextView(context);
                            textView1.setTextSize(16);
                            textView1.setLayoutParams(params);
                            textView1.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView1.setText(mml[i]);
                            if (i == 0) {
                                ll_1.addView(textView1);
                            } else if (i == 1) {
                                ll_2.addView(textView1);
                            } else if (i == 2) {
                                ll_3.addView(textView1);
                            } else if (i == 3) {
                                ll_4.addView(textView1);
                            }
                        }
                        entities.clear();
                        // The parsed categories replace the previous list. Their positions become
                        // view ids below, so the list must keep its order while these buttons
                        // exist.
                        entities.addAll(JSON.parseArray(entity.getData(), ChooseEntity.class));
                        // The study-type options are all, required and elective; the option's
                        // index is what isxue stores.
                        String[] mm = new String[]{"全部", "必修", "选修"};
                        for (int i = 0; i < 3; i++) {
                            final TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            // Study-type options use ids from 1000 so they don't clash with category ids
                            textView.setId(1000 + i);

                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(mm[i]);
                            textView.setPadding(8, 3, 8, 3);
                            // The tag reads entities at indexes 0 to 2, so the response needs at
                            // least three categories for this loop to finish.
                            textView.setTag(entities.get(i).getCourseTypeGuid());
                            ll_1.addView(textView);
                            // m fixes which option this listener belongs to; the inner loop's i
                            // walks all three options.
                            final int m = i;
                            // Each option has its own array, but every click rewrites all three
                            // slots, so only the clicked option ends up highlighted.
                            final boolean[] booleans = new boolean[3];
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (int i = 0; i < 3; i++) {
                                        // Finds the options by their 1000+i ids. For example,
                                        // clicking required (m = 1) sets isxue to 1, highlights id
                                        // 1001, and returns ids 1000 and 1002 to the plain style.
                                        TextView textView = (TextView) mMenuView.findViewById(i + 1000);
                                        if (m == i) {
                                            booleans[m] = true;
                                            isxue = m;
                                        } else {
                                            booleans[i] = false;
                                        }
                                        if (booleans[i]) {
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            // Choosing all also clears the category choice. one,
                                            // two and three are emptied, every istrue flag is
                                            // reset, and each category button is redrawn from
                                            // istrue alone, so each one ends up in the plain
                                            // style.
                                            if (i == 0) {
                                                one = "";
                                                two = "";
                                                three = "";
                                                for (int mm = 0; mm < entities.size(); mm++) {
                                                    entities.get(mm).istrue = false;
                                                    // Category buttons are looked up by their index id,
                                                    // which the loop below assigns.
                                                    TextView textView2 = (TextView) mMenuView.findViewById(mm);
                                                    if (entities.get(mm).istrue) {
                                                        textView2.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                        textView2.setBackgroundResource(R.drawable.choosetext_bg);
                                                    } else {
                                                        textView2.setTextColor(context.getResources().getColor(R.color.text_title));
                                                        textView2.setBackground(null);
                                                    }
                                                    // In this reset, level-1 buttons are made visible,
                                                    // while levels 2 and 3 are hidden as whole rows
                                                    // rather than button by button.
                                                    if (entities.get(mm).getCourseType() == 1) {
                                                        Log.v("进入", "e");
                                                        textView2.setVisibility(View.VISIBLE);
                                                    }
                                                    if (entities.get(mm).getCourseType() == 2) {
                                                        ll_3.setVisibility(View.GONE);
                                                    }
                                                    if (entities.get(mm).getCourseType() == 3) {
                                                        ll_4.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        } else {
                                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                            textView.setBackground(null);
                                        }
                                    }
                                }
                            });


                        }
                        // One button per category, with its index as view id. CourseType 1, 2 and
                        // 3 send the button to rows 2, 3 and 4, and the level 2 and 3 buttons
                        // start hidden until a parent is picked.
                        for (int i = 0; i < entities.size(); i++) {
                            TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(i);
                            textView.setPadding(8, 3, 8, 3);
                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(entities.get(i).getCourseTypeName());
                            textView.setTag(entities.get(i).getCourseParentNum());
                            // The level decides the row; a level-2 or level-3 entry also hides its
                            // row again as it is added.
                            if (entities.get(i).getCourseType() == 1) {
                                ll_2.addView(textView);
                            } else if (entities.get(i).getCourseType() == 2) {
                                ll_3.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_3.setVisibility(View.GONE);
                            } else if (entities.get(i).getCourseType() == 3) {
                                ll_4.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_4.setVisibility(View.GONE);
                            }
                            // m is the clicked category's index; the walk below compares every
                            // entry against it.
                            final int m = i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each click walks every category. The clicked entry updates
                                    // the choice and reveals its children, other entries on the
                                    // same level lose their flag, and then every button is
                                    // restyled from its istrue, sec or three flag.
                                    for (int i = 0; i < entities.size(); i++) {
                                        TextView textView = (TextView) mMenuView.findViewById(i);
                                        if (m == i) {
                                            // A level-1 pick shows only the level-2 entries whose
                                            // CourseParentNum equals its CourseNum, and hides the
                                            // rest. If one of those children still has sec set
                                            // from an earlier pick, row 4 opens again for it.
                                            if (entities.get(m).getCourseType() == 1) {
                                                entities.get(m).istrue = true;
                                                boolean hasChosenChild = false;
                                                String chosenChildId = null;
                                                for (int ii = 0; ii < entities.size(); ii++) {
                                                    TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                    if (entities.get(ii).getCourseType() == 2) {
                                                        textView1.setVisibility(View.GONE);
                                                        // Parent links are matched by comparing the parent's
                                                        // CourseNum with the child's CourseParentNum, so
                                                        // level-2 buttons under other parents stay hidden.
                                                        if (entities.get(m).getCourseNum().equals(entities.get(ii).getCourseParentNum())) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_3.setVisibility(View.VISIBLE);
                                                            if (entities.get(ii).sec) {
                                                                Log.v("进入", "e");
                                                                hasChosenChild = true;
                                                                chosenChildId = entities.get(ii).getCourseNum();
                                                            }
                                                            // Once hasChosenChild is true, it stays true for the
                                                            // rest of the walk, so row 4 remains open for later
                                                            // children of the same parent.
                                                            if (hasChosenChild) {
                                                                ll_4.setVisibility(View.VISIBLE);
                                                            }else{
                                                                ll_4.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }
                                                    // hasChosenChild is set during the walk, so only
                                                    // level-3 entries placed after that child in the
                                                    // list are checked and shown here.
                                                    if (entities.get(ii).getCourseType() == 3 && hasChosenChild) {
                                                        if (entities.get(ii).getCourseParentNum().equals(chosenChildId)) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }
                                                // A level-1 pick sets one and empties two and three,
                                                // so a search right after it filters by level 1
                                                // only.
                                                one = entities.get(m).getCourseTypeGuid();
                                                two = "";
                                                three = "";
                                            } else if (entities.get(m).getCourseType() == 2) {
                                                // A level-2 pick records its guid, empties three,
                                                // and shows the level-3 entries whose
                                                // CourseParentNum equals its CourseNum. Row 4 opens
                                                // when at least one of them matches.
                                                two = entities.get(m).getCourseTypeGuid();
                                                three = "";
                                                entities.get(m).sec = true;
                                                for (int ii = 0; ii < entities.size(); ii++) {
                                                    TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                    if (entities.get(ii).getCourseType() == 3) {
                                                        textView1.setVisibility(View.GONE);
                                                        if (entities.get(m).getCourseNum().equals(entities.get(ii).getCourseParentNum())) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_4.setVisibility(View.VISIBLE);
                                                        }
                                                    }

                                                }
                                            }
                                            // A level-3 pick records its guid and flag; it has no
                                            // children to reveal.
                                            if (entities.get(m).getCourseType() == 3) {
                                                entities.get(m).three = true;
                                                three = entities.get(m).getCourseTypeGuid();
                                            }
                                        } else {
                                            // Only entries on the clicked level lose their flag,
                                            // so picking a level-2 entry keeps the level-1
                                            // highlight. For example, with level-1 entry A chosen,
                                            // clicking level-2 entry B clears sec on B's siblings
                                            // but leaves A.istrue true.
                                            if (entities.get(m).getCourseType() == entities.get(i).getCourseType() && entities.get(i).getCourseType() == 1) {
                                                entities.get(i).istrue = false;
                                            }
                                            if (entities.get(m).getCourseType() == entities.get(i).getCourseType() && entities.get(i).getCourseType() == 2) {
                                                entities.get(i).sec = false;
                                            }
                                            if (entities.get(m).getCourseType() == entities.get(i).getCourseType() && entities.get(i).getCourseType() == 3) {
                                                entities.get(i).three = false;
                                            }
                                        }
                                        // Any of the three flags highlights the button; with none
                                        // set, it returns to the plain title colour and no
                                        // background.
                                        if (entities.get(i).istrue) {
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        } else if (entities.get(i).sec) {
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        } else if (entities.get(i).three) {
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        } else {
                                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                            textView.setBackground(null);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }

        /**
         * The same row-building flow as getdang, but for the second tab. It fills entities2 with
         * ChooseEntity2 items, reads levels from getSpecialType, and links parents by comparing
         * SpecialTypeGuid with SpecialTypeParentGuid instead of CourseNum and CourseParentNum.
         */
        private void getdan(String mm) {
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            try {
                object.put("CourseType", mm);
                object.put("AppTppy", "2");
                object2.put("Params", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.v("fi", object2.toString());
            HttpUtil.getInstance(context).postJson(Constants.GetCoursesTypeData, object2.toString(), util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi", content);
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("筛选", content);
                    BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                    // As in getdang, the rows are left untouched unless the flag is "1" and the
                    // data is non-empty.
                    if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                        ll_4.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                        ll_1.removeAllViews();
                        ll_2.removeAllViews();
                        ll_3.removeAllViews();
                        ll_4.removeAllViews();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(25, 3, 25, 3);
                        String[] mml = new String[]{"修学类型", "课程类型", "课程子类", "课程子类"};
                        for (int i = 0; i < 4; i++) {
                            TextView textView1 = new TextView(context);
                            textView1.setTextSize(16);
                            textView1.setLayoutParams(params);
                            textView1.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView1.setText(mml[i]);
                            if (i == 0) {
                                ll_1.addView(textView1);
                            } else if (i == 1) {
                                ll_2.addView(textView1);
                            } else if (i == 2) {
                                ll_3.addView(textView1);
                            } else if (i == 3) {
                                ll_4.addView(textView1);
                            }
                        }
                        // The second tab's categories replace the previous ones; their indexes
                        // become the view ids of the buttons built below.
                        entities2.clear();
                        entities2.addAll(JSON.parseArray(entity.getData(), ChooseEntity2.class));
                        String[] mm = new String[]{"全部", "必修", "选修"};
                        for (int i = 0; i < 3; i++) {
                            final TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(1000 + i);

                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(mm[i]);
                            textView.setPadding(8, 3, 8, 3);
                            // As in getdang, indexes 0 to 2 of entities2 are read for the tags, so
                            // at least three categories are needed.
                            textView.setTag(entities2.get(i).getSpecialTypeGuid());
                            ll_1.addView(textView);
                            final int m = i;
                            final boolean[] booleans = new boolean[3];
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The same single-selection walk over ids 1000 to 1002 as in
                                    // getdang; choosing all (index 0) also clears the category
                                    // choice and the istrue flags.
                                    for (int i = 0; i < 3; i++) {
                                        TextView textView = (TextView) mMenuView.findViewById(i + 1000);
                                        if (m == i) {
                                            booleans[m] = true;
                                            isxue = m;
                                        } else {
                                            booleans[i] = false;
                                        }
                                        if (booleans[i]) {
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            if (i == 0) {
                                                one = "";
                                                two = "";
                                                three = "";
                                                for (int mm = 0; mm < entities2.size(); mm++) {
                                                    entities2.get(mm).istrue = false;
                                                    TextView textView2 = (TextView) mMenuView.findViewById(mm);
                                                    if (entities2.get(mm).istrue) {
                                                        textView2.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                        textView2.setBackgroundResource(R.drawable.choosetext_bg);
                                                    } else {
                                                        textView2.setTextColor(context.getResources().getColor(R.color.text_title));
                                                        textView2.setBackground(null);
                                                    }
                                                    if (entities2.get(mm).getSpecialType() == 1) {
                                                        Log.v("进入", "e");
                                                        textView2.setVisibility(View.VISIBLE);
                                                    }
                                                    if (entities2.get(mm).getSpecialType() == 2) {
                                                        ll_3.setVisibility(View.GONE);
                                                    }
                                                    if (entities2.get(mm).getSpecialType() == 3) {
                                                        ll_4.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        } else {
                                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                            textView.setBackground(null);
                                        }
                                    }
                                }
                            });


                        }
                        // One button per second-tab category, with its index as view id. Levels 1,
                        // 2 and 3 go to rows 2, 3 and 4, and the lower two start hidden.
                        for (int i = 0; i < entities2.size(); i++) {
                            TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(i);
                            textView.setPadding(8, 3, 8, 3);
                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(entities2.get(i).getSpecialTypeName());
                            textView.setTag(entities2.get(i).getSpecialTypeGuid());
                            if (entities2.get(i).getSpecialType() == 1) {
                                ll_2.addView(textView);
                            } else if (entities2.get(i).getSpecialType() == 2) {
                                ll_3.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_3.setVisibility(View.GONE);
                            } else if (entities2.get(i).getSpecialType() == 3) {
                                ll_4.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_4.setVisibility(View.GONE);
                            }
                            final int m = i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The same walk as in getdang: the clicked entry updates one,
                                    // two or three, same-level entries lose their flag, and each
                                    // button is restyled from its flags.
                                    for (int i = 0; i < entities2.size(); i++) {
                                        TextView textView = (TextView) mMenuView.findViewById(i);
                                        if (m == i) {
                                            if (entities2.get(m).getSpecialType() == 1) {
                                                entities2.get(m).istrue = true;
                                                boolean hasChosenChild = false;
                                                String chosenChildId = null;
                                                // Unlike getdang, this branch hides rows 3 and 4
                                                // before the walk, so they reopen only if the chosen
                                                // parent has matching children.
                                                ll_4.setVisibility(View.GONE);
                                                ll_3.setVisibility(View.GONE);
                                                for (int ii = 0; ii < entities2.size(); ii++) {
                                                    Log.v("进入", "m");
                                                    TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                    if (entities2.get(ii).getSpecialType() == 2) {
                                                        Log.v("进入", "e");
                                                        textView1.setVisibility(View.GONE);
                                                        // Children are matched by comparing the parent's
                                                        // SpecialTypeGuid with the child's
                                                        // SpecialTypeParentGuid.
                                                        if (entities2.get(m).getSpecialTypeGuid().equals(entities2.get(ii).getSpecialTypeParentGuid())) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_3.setVisibility(View.VISIBLE);
                                                            if (entities2.get(ii).sec) {
                                                                Log.v("进入", "e");
                                                                hasChosenChild = true;
                                                                chosenChildId = entities2.get(ii).getSpecialTypeGuid();
                                                            }
                                                            if (hasChosenChild) {
                                                                ll_4.setVisibility(View.VISIBLE);
                                                            }else{
                                                                ll_4.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }
                                                    // Level-3 entries under a still-highlighted level-2
                                                    // child are shown and row 4 is opened. As in
                                                    // getdang, only entries after that child in the list
                                                    // are reached while hasChosenChild is set.
                                                    if (entities2.get(ii).getSpecialType() == 3 && hasChosenChild) {
                                                        if (entities2.get(ii).getSpecialTypeParentGuid().equals(chosenChildId)) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_4.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }
                                                one = entities2.get(m).getSpecialTypeGuid();
                                                two = "";
                                                three = "";
                                            } else if (entities2.get(m).getSpecialType() == 2) {
                                                // A level-2 pick records its guid, empties three,
                                                // and reveals only its own level-3 children.
                                                two = entities2.get(m).getSpecialTypeGuid();
                                                three = "";
                                                entities2.get(m).sec = true;
                                                for (int ii = 0; ii < entities2.size(); ii++) {
                                                    Log.v("进入", "m");
                                                    TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                    if (entities2.get(ii).getSpecialType() == 3) {
                                                        Log.v("进入", "e");
                                                        textView1.setVisibility(View.GONE);
                                                        if (entities2.get(m).getSpecialTypeGuid().equals(entities2.get(ii).getSpecialTypeParentGuid())) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_4.setVisibility(View.VISIBLE);
                                                        }
                                                    }

                                                }
                                            } else if (entities2.get(m).getSpecialType() == 3) {
                                                three = entities2.get(m).getSpecialTypeGuid();
                                                entities2.get(m).three = true;
                                            }
                                        } else {
                                            // Only entries on the same level as the clicked one
                                            // lose their flag; higher levels keep their highlight.
                                            if (entities2.get(m).getSpecialType() == entities2.get(i).getSpecialType() && entities2.get(i).getSpecialType() == 1) {
                                                entities2.get(i).istrue = false;
                                            }
                                            if (entities2.get(m).getSpecialType() == entities2.get(i).getSpecialType() && entities2.get(i).getSpecialType() == 2) {
                                                entities2.get(i).sec = false;
                                            }
                                            if (entities2.get(m).getSpecialType() == entities2.get(i).getSpecialType() && entities2.get(i).getSpecialType() == 3) {
                                                entities2.get(i).three = false;
                                            }
                                        }
                                        // Any one of istrue, sec or three highlights the button;
                                        // otherwise it takes the plain colour and no background.
                                        if (entities2.get(i).istrue) {
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        } else if (entities2.get(i).sec) {
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        } else if (entities2.get(i).three) {
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        } else {
                                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                            textView.setBackground(null);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    private ChooseWindow chooseWindow;
    /**
     * The popup's outside-tap handler sets this back to 0, at the same time as it restores the sx1
     * icon on tvright.
     */
    private int show = 0;

}
