/*
 * Shows a course search screen with a filter drop-down that opens on its own just after the screen
 * is created and again each time the right-hand title action is tapped. The drop-down is an inner
 * PopupWindow. It downloads a category tree for the selected tab and builds rows of tappable
 * labels from it. It records the user's choice at each depth in its one to four string fields,
 * plus a required/elective index. Its search button passes those values to one of two request
 * builders, chosen by tab, which post a one-page query and load the returned courses into the list
 * the adapter displays. The title icon and the show flag track whether the drop-down counts as
 * open, and they go back to closed when it is dismissed through its search button or a touch above
 * its panel.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the course result list. Each search replaces the results instead of adding to them,
 * because both request builders clear the list before filling it and only ever ask for page 1.
 */
public class SeachCurriculumActivity extends BaseActivity {
    /**
     * Pull-to-refresh list. Its refresh and load-more indicators are stopped after every reply,
     * success or failure, and load-more is switched off once a search returns rows.
     */
    private XListView listView;
    /**
     * Passed to the adapter by reference and changed in place by getcontent1 and getcontent2,
     * which then notify the adapter, so the field must never be reassigned. Inside ChooseWindow
     * this name is shadowed by the popup's own category list.
     */
    private List<KCcenterEntity> entities = new ArrayList<>();
    private CurriclumAdapter adapter;

    /**
     * Holds the most recently created filter popup. A new one is built on every opening, so
     * category choices, keywords and isxue start empty each time.
     */
    private ChooseWindow chooseWindow;
    private TextView tvright;
    private SharePreferenceUtil util;
    /**
     * 0 while the title icon shows sx1 and 1 while it shows sx2. A title tap flips it, and closing
     * the popup through its search button or a touch above its panel sets it back to 0.
     */
    private int show = 0;

    /**
     * Binds the list and the title action, connects the adapter to the shared list before any
     * request can fill it, then schedules the first popup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment1);
        setBarTitle("搜索");
        setLeftClick();
        listView = (XListView) findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(this);
        tvright = (TextView) findViewById(R.id.tvRight);
        tvright.setText("筛选");
        tvright.setTextColor(getResources().getColor(R.color.white));
        // Each tap flips the icon and the show flag but opens a new popup either way. For example,
        // with show at 1 a tap sets sx1 and show to 0 and still shows a fresh drop-down under
        // Rtop.
        tvright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.sx2);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // bounds are set to the drawable's minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvright.setCompoundDrawables(drawable, null, null, null);
                    show = 1;
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.sx1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvright.setCompoundDrawables(drawable, null, null, null);
                    show = 0;
                }

                // Building a new window runs the ChooseWindow constructor again, which clears
                // every selection and requests the tab-0 category tree again.
                chooseWindow = new ChooseWindow(SeachCurriculumActivity.this);
                chooseWindow.showAsDropDown(findViewById(R.id.Rtop));
            }
        });

        adapter = new CurriclumAdapter(this, entities);
        listView.setAdapter(adapter);

        // 稍后通过handler弹出筛选窗口
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A background thread sleeps briefly and then messages the main-thread
                    // handler, so showAsDropDown runs after onCreate has returned instead of
                    // inside it.
                    Thread.sleep(10);
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Created when the activity object is constructed, so it uses the main looper and its callback
     * runs on the UI thread. Only message 1 is handled, and it opens a new popup. Returning false
     * also lets the plain Handler's own empty handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                chooseWindow = new ChooseWindow(SeachCurriculumActivity.this);
                chooseWindow.showAsDropDown(findViewById(R.id.Rtop));
            }
            return false;
        }
    });


    /**
     * Posts a tab-0 course query and replaces the list with the reply. Only one category key is
     * sent, chosen in the priority order keyword, four, three, two, one. For example, an empty
     * keyword and four with three set to "g3" sends CourseClassSecond "g3" and drops two and one.
     * The xue value is the index of the tapped required/elective label and is sent as tcur_isMust.
     */
    private void getcontent1(String one, String two, String three, String four, String keyword, int xue) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            // The mapping shifts by one level: four goes out as CourseClassThird, three as
            // CourseClassSecond, two as CourseClassFirst and one as CourseClass.
            if (!TextUtils.isEmpty(keyword)) {
                json.put("CourseName", keyword);
            } else if (!TextUtils.isEmpty(four)) {
                json.put("CourseClassThird", four);
            } else if (!TextUtils.isEmpty(three)) {
                json.put("CourseClassSecond", three);
            } else if (!TextUtils.isEmpty(two)) {
                json.put("CourseClassFirst", two);
            } else if (!TextUtils.isEmpty(one)) {
                json.put("CourseClass", one);
            }

            json.put("tcur_isMust", xue);
            json.put("SorceType", 0);
            json.put("SourceFrom", 0);
            // The filter object is turned into a string before it is stored, so the server
            // receives Params as nested JSON text, not as an object. pageIndex and pageSize sit
            // next to it at the outer level.
            jsonObject.put("Params", json.toString());
            // Only page 1 with at most 50 rows is requested. Because load-more is switched off
            // after a hit, rows past the fiftieth are never fetched.
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 50);
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Passes null as the third argument, while the popup's category requests pass the stored
        // user id there.
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(), null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                // The list is cleared before the flag is checked. An unsuccessful, zero-count or
                // empty-data reply therefore ends with an empty list and a toast, not the previous
                // results.
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                entities.clear();
                if (entity.getFlag().equals("1")) {
                    // Flag and SumCount are compared as strings. A count of "0" or empty Data both
                    // count as no result, even when the flag is "1".
                    if (entity.getSumCount().equals("0") || TextUtils.isEmpty(entity.getData())) {
                        Toast.makeText(SeachCurriculumActivity.this, "未搜索到数据", Toast.LENGTH_SHORT).show();
                    } else {
                        entities.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                        // Load-more is turned off because this screen never asks for a second
                        // page.
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    Toast.makeText(SeachCurriculumActivity.this, "未搜索到数据", Toast.LENGTH_SHORT).show();
                }

                // The adapter is notified after every reply, including those that added nothing,
                // because the list was already cleared.
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }


    /**
     * Tab-1 version of getcontent1 with the same paging, reply handling and list replacement, but
     * with three levels of special-category keys. The priority order is keyword, three, two, one.
     * For example, one "a", two "b" and an empty three sends SpecialClassSecond "b" and drops one.
     */
    private void getcontent2(String one, String two, String three, String keyword, int xue) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            json.put("SorceType", 0);
            json.put("SourceFrom", 0);

            // three maps to SpecialClassThird, two to SpecialClassSecond and one to
            // SpecialClassFirst. A typed keyword outranks all three.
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

        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(), null, new StringHttpResponseListener() {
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
                // Same clear-then-fill rule as getcontent1: a failed flag, a zero count or empty
                // data leaves the list empty and shows the toast.
                entities.clear();
                if (entity.getFlag().equals("1")) {
                    if (entity.getSumCount().equals("0") || TextUtils.isEmpty(entity.getData())) {
                        Toast.makeText(SeachCurriculumActivity.this, "未搜索到数据", Toast.LENGTH_SHORT).show();
                    } else {
                        entities.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    Toast.makeText(SeachCurriculumActivity.this, "未搜索到数据", Toast.LENGTH_SHORT).show();
                }

                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }


    /**
     * Filter drop-down. Fields one to four hold the GUIDs chosen at each category depth, keywords
     * holds the search text and isxue the tapped required/elective index, and the search button
     * reads all of them. The entities and entities2 lists hold the parsed trees for tab 0 and tab
     * 1. A list index doubles as the view id of that entry's label.
     */
    public class ChooseWindow extends PopupWindow {

        private View mMenuView;
        private NavigationTabStrip mTopNavigationTabStrip;
        private LinearLayout ll_1;
        private LinearLayout ll_2;
        private LinearLayout ll_3;
        private LinearLayout ll_4;
        private EditText et;
        private LinearLayout ll_5;

        /**
         * Shadows the activity's course list of the same name, so inside this class entities
         * always means tab-0 category entries.
         */
        private List<ChooseEntity> entities = new ArrayList<>();
        private List<ChooseEntity2> entities2 = new ArrayList<>();
        private Activity context;
        /**
         * Stays 0 until a required/elective label is tapped, then holds that label's index: 0 for
         * 全部, 1 for 必修, 2 for 选修.
         */
        private int isxue = 0;
        private String keywords = "";
        private String one = "";
        private String two = "";
        private String three = "";
        private String four = "";
        LayoutInflater inflate;
        private Button button;
        private SharePreferenceUtil util;

        /**
         * Inflates the popup, resets the selections, and wires the tab strip, the search button
         * and the touch handling. It ends by requesting the tab-0 tree, whose rows are filled in
         * when the reply arrives.
         */
        public ChooseWindow(Activity context) {
            super(context);
            this.context = context;
            inflate = LayoutInflater.from(context);
            util = new SharePreferenceUtil(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.pop_choose, null);
            mTopNavigationTabStrip = (NavigationTabStrip) mMenuView.findViewById(R.id.nts_top);
            // Starts on the first tab, which matches the getdang call at the end of the
            // constructor.
            mTopNavigationTabStrip.onPageSelected(0);
            mTopNavigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
                @Override
                public void onStartTabSelected(String title, int index) {

                }

                @Override
                public void onEndTabSelected(String title, int index) {
                    one = "";
                    two = "";
                    three = "";
                    four = "";
                    if (index == 0) {
                        getdang("MZZX");
                    } else {
                        getdan("RDTJ");
                    }
                }
            });
            one = "";
            two = "";
            three = "";
            four = "";
            keywords = "";
            isxue = 0;

            ll_1 = (LinearLayout) mMenuView.findViewById(R.id.ll_1);
            ll_2 = (LinearLayout) mMenuView.findViewById(R.id.ll_2);
            ll_3 = (LinearLayout) mMenuView.findViewById(R.id.ll_3);
            ll_4 = (LinearLayout) mMenuView.findViewById(R.id.ll_4);
            et = (EditText) mMenuView.findViewById(R.id.et_search);
            ll_5 = (LinearLayout) mMenuView.findViewById(R.id.ll_5);
            button = (Button) mMenuView.findViewById(R.id.btn_search);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-empty search text discards the category choices. Either request builder
                    // would rank the keyword above them anyway.
                    if (!TextUtils.isEmpty(et.getText().toString())) {
                        one = "";
                        two = "";
                        three = "";
                        four = "";
                    }
                    keywords = et.getText().toString();

                    // The current tab index, not the tree loaded last, decides the builder. Tab 0
                    // passes four category levels and tab 1 passes three.
                    if (mTopNavigationTabStrip.getTabIndex() == 0) {
                        getcontent1(one, two, three, four, keywords, isxue);
                    } else {
                        keywords = et.getText().toString();
                        getcontent2(one, two, three, keywords, isxue);
                    }
                    // dismiss leaves the title icon and the show flag unchanged, so they are reset
                    // to the closed state here by hand.
                    dismiss();
                    Drawable drawable = getResources().getDrawable(R.mipmap.sx1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvright.setCompoundDrawables(drawable, null, null, null);
                    show = 0;
                }
            });
            // 设置弹出窗体的View
            this.setContentView(mMenuView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.PopupAnimation1);
            // 实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);

            // mMenuView添加OnTouchListener监听判断获取触屏位置,如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ll_pop's top and event.getY() are both measured in mMenuView's coordinates,
                    // so y above that top means the finger was lifted in the translucent strip
                    // above the panel. For example, with the panel top at 300 a lift at y 120
                    // dismisses the popup and one at 400 does not.
                    int height = mMenuView.findViewById(R.id.ll_pop).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                            Drawable drawable = getResources().getDrawable(R.mipmap.sx1);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvright.setCompoundDrawables(drawable, null, null, null);
                            show = 0;
                        }
                    }
                    // Every touch that reaches the root view is consumed, whatever its action or
                    // position.
                    return true;
                }
            });
            // Loads the tree for tab 0, the tab selected above.
            getdang("MZZX");
        }

        /**
         * Requests the tab-0 category tree for type code mm and rebuilds all five rows from the
         * reply. Row 1 gets the three required/elective labels, and rows 2 to 5 get entries of
         * CourseType 0 to 3. Rows 3 to 5 start hidden and open as parents are chosen. On failure,
         * on a flag other than "1" or on empty data the rows stay as they were.
         */
        private void getdang(String mm) {
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            try {
                object.put("CourseType", mm);
                // Params again carries the inner object as a string, the same shape used by the
                // course queries.
                object.put("AppTppy", "2");
                object2.put("Params", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.v("fi", object2.toString());
            // Passes the stored user id as the third argument, unlike the course queries.
            HttpUtil.getInstance(context).postJson(Constants.GetCoursesTypeData, object2.toString(), util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi", content);

                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("筛选", content);
                    BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                    if (entity.getFlag().equals("1")) {
                        if (!entity.getData().equals("")) {
                            ll_5.setVisibility(View.GONE);
                            ll_4.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                            // The rows are emptied first, removing the old labels together with
                            // their listeners. A reply for either tab therefore replaces
                            // everything the other tab built.
                            ll_1.removeAllViews();
                            ll_2.removeAllViews();
                            ll_3.removeAllViews();
                            ll_4.removeAllViews();
                            ll_5.removeAllViews();
                            // One LayoutParams instance is shared by every heading and label in
                            // all rows.
                            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(25, 8, 25, 3);
                            final String[] mml = {"修学类型", "课程类型", "课程子类", "课程子类", "课程子类"};
                            // Heading i goes into row i+1. Rows 3, 4 and 5 all use the same
                            // sub-category heading.
                            for (int i = 0; i < 5; i++) {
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
                                } else if (i == 4) {
                                    ll_5.addView(textView1);
                                }
                            }
                            entities.clear();
                            // Replaces the tree. An entry's index here becomes its label's view id
                            // below, and that is how every click handler finds labels with
                            // findViewById.
                            entities.addAll(JSON.parseArray(entity.getData(), ChooseEntity.class));
                            final String[] mm = {"全部", "必修", "选修"};
                            // The required/elective labels get view ids 1000 to 1002 so they stay
                            // apart from the 0-based category ids. Their tags come from the first
                            // three parsed entries, so the reply must contain at least three.
                            for (int i = 0; i < 3; i++) {
                                final TextView textView = new TextView(context);
                                textView.setTextSize(16);
                                textView.setLayoutParams(params);
                                textView.setId(i + 1000);
                                textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                textView.setText(mm[i]);
                                textView.setPadding(8, 3, 8, 3);
                                textView.setTag(entities.get(i).getCourseTypeGuid());
                                ll_1.addView(textView);
                                final int m = i;
                                // A new flag array is created for each label and is captured only
                                // by that label's listener.
                                final boolean[] booleans = new boolean[3];
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping label m highlights it, resets the other two to
                                        // plain text and stores m in isxue.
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
                                                // Tapping 全部 (index 0) also clears every entry's
                                                // top-level mark, repaints every category label as
                                                // plain and makes type-0 labels visible. It hides
                                                // rows 3, 4 and 5 when the tree has any entry of
                                                // type 1, 2 or 3. The one to four fields are left
                                                // unchanged.
                                                if (i == 0) {
                                                    for (int mm = 0; mm < entities.size(); mm++) {
                                                        entities.get(mm).istrue = false;
                                                        TextView textView2 = (TextView) mMenuView.findViewById(mm);
                                                        if (entities.get(mm).istrue) {
                                                            textView2.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                            textView2.setBackgroundResource(R.drawable.choosetext_bg);
                                                        } else {
                                                            textView2.setTextColor(context.getResources().getColor(R.color.text_title));
                                                            textView2.setBackgroundDrawable(null);
                                                        }
                                                        if (entities.get(mm).getCourseType() == 0) {
                                                            Log.v("进入", "e");
                                                            textView2.setVisibility(View.VISIBLE);
                                                        }
                                                        if (entities.get(mm).getCourseType() == 1) {
                                                            ll_3.setVisibility(View.GONE);
                                                        }
                                                        if (entities.get(mm).getCourseType() == 2) {
                                                            ll_4.setVisibility(View.GONE);
                                                        }
                                                        if (entities.get(mm).getCourseType() == 3) {
                                                            ll_5.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                            } else {
                                                textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                                textView.setBackgroundDrawable(null);
                                            }
                                        }
                                    }
                                });
                            }
                            // Each entry gets view id i and goes into the row for its CourseType.
                            // Entries of types 1 to 3 start hidden along with their rows. The tag
                            // holds the entry's CourseParentNum.
                            for (int i = 0; i < entities.size(); i++) {
                                final TextView textView = new TextView(context);
                                textView.setTextSize(16);
                                textView.setLayoutParams(params);
                                textView.setId(i);
                                textView.setPadding(8, 3, 8, 3);
                                textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                textView.setText(entities.get(i).getCourseTypeName());
                                textView.setTag(entities.get(i).getCourseParentNum());
                                if (entities.get(i).getCourseType() == 0) {
                                    ll_2.addView(textView);
                                } else if (entities.get(i).getCourseType() == 1) {
                                    ll_3.addView(textView);
                                    textView.setVisibility(View.GONE);
                                    ll_3.setVisibility(View.GONE);
                                } else if (entities.get(i).getCourseType() == 2) {
                                    ll_4.addView(textView);
                                    textView.setVisibility(View.GONE);
                                    ll_4.setVisibility(View.GONE);
                                } else if (entities.get(i).getCourseType() == 3) {
                                    ll_5.addView(textView);
                                    textView.setVisibility(View.GONE);
                                    ll_5.setVisibility(View.GONE);
                                }
                                final int m = i;
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // One pass over all entries does two jobs. For the tapped
                                        // entry m it records the choice and filters the next row
                                        // down. For every other entry of the same type it clears
                                        // that type's mark, so each depth keeps at most one marked
                                        // entry. Each label is then repainted.
                                        for (int i = 0; i < entities.size(); i++) {
                                            TextView textView = (TextView) mMenuView.findViewById(i);
                                            if (m == i) {
                                                // Choosing a top-level entry shows only the
                                                // CourseType 1 entries whose CourseParentNum equals
                                                // its CourseNum. If one of those children was chosen
                                                // before (sec), hasChosenChild is set and its number is
                                                // kept in chosenChildId, so the matching level-2
                                                // entries show as well.
                                                if (entities.get(m).getCourseType() == 0) {
                                                    entities.get(m).istrue = true;
                                                    boolean hasChosenChild = false;
                                                    String chosenChildId = null;
                                                    for (int ii = 0; ii < entities.size(); ii++) {
                                                        TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                        if (entities.get(ii).getCourseType() == 1) {
                                                            textView1.setVisibility(View.GONE);
                                                            // A parent and child match when the child's
                                                            // CourseParentNum equals the parent's CourseNum. For
                                                            // example, a parent with CourseNum "10" reveals a
                                                            // type-1 entry whose CourseParentNum is "10".
                                                            if (entities.get(m).getCourseNum().equals(entities.get(ii).getCourseParentNum())) {
                                                                textView1.setVisibility(View.VISIBLE);
                                                                ll_3.setVisibility(View.VISIBLE);

                                                                if (entities.get(ii).sec) {
                                                                    Log.v("进入", "e");
                                                                    hasChosenChild = true;
                                                                    chosenChildId = entities.get(ii).getCourseNum();
                                                                } else {
                                                                    hasChosenChild = false;
                                                                }
                                                                if (hasChosenChild) {
                                                                    ll_4.setVisibility(View.GONE);
                                                                    ll_5.setVisibility(View.GONE);
                                                                    // Row 4 opens if any entry names the remembered
                                                                    // child as its parent, for example child CourseNum
                                                                    // "105" and an entry with CourseParentNum "105". Row
                                                                    // 5 stays hidden until a level-2 entry is tapped.
                                                                    for (int iii = 0; iii < entities.size(); iii++) {
                                                                        if (entities.get(ii).getCourseNum().equals(entities.get(iii).getCourseParentNum())) {
                                                                            ll_4.setVisibility(View.VISIBLE);
                                                                        }
                                                                    }

                                                                } else {
                                                                    ll_4.setVisibility(View.GONE);
                                                                    ll_5.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        }

                                                        // Type-2 labels are filtered again only if
                                                        // hasChosenChild is true when the loop reaches them.
                                                        // Each matching type-1 entry overwrites that flag,
                                                        // so list order decides which type-2 labels change,
                                                        // and the rest keep their earlier visibility.
                                                        if (entities.get(ii).getCourseType() == 2) {
                                                            if (hasChosenChild) {
                                                                if (chosenChildId.equals(entities.get(ii).getCourseParentNum())) {
                                                                    textView1.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    textView1.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // A new top-level choice clears the lower-level
                                                    // selections sent with the search.
                                                    one = entities.get(m).getCourseTypeGuid();
                                                    two = "";
                                                    three = "";
                                                    four = "";
                                                } else if (entities.get(m).getCourseType() == 1) {
                                                    // Choosing a level-1 entry records it and clears any
                                                    // level-2 and level-3 choice. It then shows only the level-2
                                                    // entries whose parent number equals its number.
                                                    two = entities.get(m).getCourseTypeGuid();
                                                    three = "";
                                                    four = "";
                                                    // sec marks this entry as the chosen level-1 item. A
                                                    // later tap on its parent reads it to reopen row 4
                                                    // and show its children.
                                                    entities.get(m).sec = true;
                                                    for (int ii = 0; ii < entities.size(); ii++) {
                                                        TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                        if (entities.get(ii).getCourseType() == 2) {
                                                            textView1.setVisibility(View.GONE);
                                                            if (entities.get(m).getCourseNum().equals(entities.get(ii).getCourseParentNum())) {
                                                                textView1.setVisibility(View.VISIBLE);
                                                                ll_4.setVisibility(View.VISIBLE);
                                                            } else {
                                                                // Row 5 is hidden whenever a type-2 entry does not
                                                                // belong to the tapped item, even if another entry
                                                                // does. Row 4 is only ever opened in this branch.
                                                                ll_5.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }
                                                } else if (entities.get(m).getCourseType() == 2) {
                                                    // Choosing a level-2 entry stores it in three,
                                                    // clears four and marks it. Only the type-3 labels
                                                    // whose CourseParentNum equals its CourseNum are
                                                    // shown, and row 5 opens if any match.
                                                    three = entities.get(m).getCourseTypeGuid();
                                                    four = "";
                                                    entities.get(m).three = true;
                                                    for (int ii = 0; ii < entities.size(); ii++) {
                                                        TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                        if (entities.get(ii).getCourseType() == 3) {
                                                            textView1.setVisibility(View.GONE);
                                                            if (entities.get(m).getCourseNum().equals(entities.get(ii).getCourseParentNum())) {
                                                                textView1.setVisibility(View.VISIBLE);
                                                                ll_5.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                } else if (entities.get(m).getCourseType() == 3) {
                                                    // A level-3 entry only marks itself and records
                                                    // four, because there is no deeper row to filter.
                                                    entities.get(m).four = true;
                                                    four = entities.get(m).getCourseTypeGuid();
                                                }
                                            } else {
                                                // An entry that was not tapped loses its mark only
                                                // when it has the same type as the tapped one, so
                                                // choosing a child leaves its parent highlighted.
                                                if (entities.get(m).getCourseType() == entities.get(i).getCourseType() && entities.get(i).getCourseType() == 0) {
                                                    entities.get(i).istrue = false;
                                                }
                                                if (entities.get(m).getCourseType() == entities.get(i).getCourseType() && entities.get(i).getCourseType() == 1) {
                                                    entities.get(i).sec = false;
                                                }
                                                if (entities.get(m).getCourseType() == entities.get(i).getCourseType() && entities.get(i).getCourseType() == 2) {
                                                    entities.get(i).three = false;
                                                }
                                                if (entities.get(m).getCourseType() == entities.get(i).getCourseType() && entities.get(i).getCourseType() == 3) {
                                                    entities.get(i).four = false;
                                                }
                                            }
                                            // A label is drawn as highlighted if any of its four
                                            // marks is set. Otherwise it gets the plain text
                                            // colour and no background.
                                            if (entities.get(i).istrue) {
                                                textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            } else if (entities.get(i).sec) {
                                                textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            } else if (entities.get(i).three) {
                                                textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            } else if (entities.get(i).four) {
                                                textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            } else {
                                                textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                                textView.setBackgroundDrawable(null);
                                            }
                                        }
                                    }
                                });
                            }

                        }
                    }

                }
            });

        }

        /**
         * Tab-1 version of getdang with the same request shape. The reply is parsed into
         * ChooseEntity2, SpecialType 1 to 3 fills rows 2 to 4, and parents and children are
         * matched by SpecialTypeGuid and SpecialTypeParentGuid. Row 5 is hidden but its old
         * children are not removed.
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
                    Log.i("fi", content);

                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.i("筛选", content);
                    BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                    if (entity.getFlag().equals("1")) {
                        if (!entity.getData().equals("")) {
                            ll_5.setVisibility(View.GONE);
                            ll_4.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                            ll_1.removeAllViews();
                            ll_2.removeAllViews();
                            ll_3.removeAllViews();
                            ll_4.removeAllViews();
                            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The top margin is 3 here, against 8 in getdang, so the tab-1 labels
                            // sit closer together vertically.
                            params.setMargins(25, 3, 25, 3);
                            final String[] mml = {"修学类型", "课程类型", "课程子类", "课程子类"};
                            // Four headings for four rows. Row 4 uses the sub-category heading and
                            // row 5 gets none.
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
                            // As in getdang, an index in entities2 doubles as the view id of that
                            // entry's label.
                            entities2.clear();
                            entities2.addAll(JSON.parseArray(entity.getData(), ChooseEntity2.class));
                            final String[] mm = {"全部", "必修", "选修"};

                            for (int i = 0; i < 3; i++) {
                                final TextView textView = new TextView(context);
                                textView.setTextSize(16);
                                textView.setLayoutParams(params);
                                textView.setId(i + 1000);
                                textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                textView.setText(mm[i]);
                                textView.setPadding(8, 3, 8, 3);
                                // The tags again come from the first three parsed entries, so the
                                // tab-1 reply also needs at least three of them.
                                textView.setTag(entities2.get(i).getSpecialTypeGuid());
                                ll_1.addView(textView);
                                final int m = i;
                                final boolean[] booleans = new boolean[3];
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
                                                // Tapping 全部 clears every entry's top-level mark and
                                                // repaints every label as plain. It makes
                                                // SpecialType 1 labels visible and hides rows 3 and
                                                // 4 when the tree has entries of type 2 or 3.
                                                if (i == 0) {
                                                    for (int mm = 0; mm < entities2.size(); mm++) {
                                                        entities2.get(mm).istrue = false;
                                                        TextView textView2 = (TextView) mMenuView.findViewById(mm);
                                                        if (entities2.get(mm).istrue) {
                                                            textView2.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                            textView2.setBackgroundResource(R.drawable.choosetext_bg);
                                                        } else {
                                                            textView2.setTextColor(context.getResources().getColor(R.color.text_title));
                                                            textView2.setBackgroundDrawable(null);
                                                        }
                                                        if (entities2.get(mm).getSpecialType() == 1) {
                                                            Log.i("进入", "e");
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
                                                textView.setBackgroundDrawable(null);
                                            }
                                        }
                                    }
                                });
                            }
                            for (int i = 0; i < entities2.size(); i++) {
                                final TextView textView = new TextView(context);
                                textView.setTextSize(16);
                                textView.setLayoutParams(params);
                                textView.setId(i);
                                textView.setPadding(8, 3, 8, 3);
                                textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                textView.setText(entities2.get(i).getSpecialTypeName());
                                // In this tree the tag holds the entry's own GUID, not its
                                // parent's.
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

                                        // Same two-job pass as the tab-0 handler: the tapped entry
                                        // records its choice and filters the next row, and other
                                        // entries of its type lose their mark before each label is
                                        // repainted.
                                        for (int i = 0; i < entities2.size(); i++) {
                                            TextView textView = (TextView) mMenuView.findViewById(i);
                                            if (m == i) {
                                                if (entities2.get(m).getSpecialType() == 1) {
                                                    entities2.get(m).istrue = true;
                                                    //以下是有选中项的
                                                    boolean hasChosenChild = false;
                                                    String chosenChildId = null;
                                                    // Rows 3 and 4 are closed first and only reopened by
                                                    // matches below, so a top-level item with no
                                                    // children leaves both closed.
                                                    ll_4.setVisibility(View.GONE);
                                                    ll_3.setVisibility(View.GONE);
                                                    for (int ii = 0; ii < entities2.size(); ii++) {
                                                        Log.i("进入", "m");
                                                        TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                        if (entities2.get(ii).getSpecialType() == 2) {
                                                            Log.i("进入", "e");
                                                            textView1.setVisibility(View.GONE);
                                                            if (entities2.get(m).getSpecialTypeGuid().equals(entities2.get(ii).getSpecialTypeParentGuid())) {
                                                                textView1.setVisibility(View.VISIBLE);
                                                                ll_3.setVisibility(View.VISIBLE);
                                                                // Once set, hasChosenChild stays true for the rest
                                                                // of the loop, and chosenChildId keeps the GUID of
                                                                // the last marked child that matched.
                                                                if (entities2.get(ii).sec) {
                                                                    Log.i("进入", "e");
                                                                    hasChosenChild = true;
                                                                    chosenChildId = entities2.get(ii).getSpecialTypeGuid();
                                                                }

                                                                if (hasChosenChild) {
                                                                    ll_4.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    ll_4.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        }
                                                        // Type-3 labels are hidden and then shown again on a
                                                        // parent GUID match only if hasChosenChild is
                                                        // already true when the loop reaches them.
                                                        if (entities2.get(ii).getSpecialType() == 3) {
                                                            if (hasChosenChild) {
                                                                textView1.setVisibility(View.GONE);
                                                                if (chosenChildId.equals(entities2.get(ii).getSpecialTypeParentGuid())) {
                                                                    textView1.setVisibility(View.VISIBLE);
                                                                    ll_4.setVisibility(View.VISIBLE);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Choosing a top-level item resets two and three, so
                                                    // without a keyword the search sends this GUID as
                                                    // SpecialClassFirst. getcontent2 does not read four,
                                                    // so it is left as it was.
                                                    one = entities2.get(m).getSpecialTypeGuid();
                                                    two = "";
                                                    three = "";
                                                } else if (entities2.get(m).getSpecialType() == 2) {
                                                    // Choosing a level-2 entry stores its GUID in two,
                                                    // clears three and marks it with sec. Only the
                                                    // type-3 labels whose parent GUID equals its GUID
                                                    // are shown.
                                                    two = entities2.get(m).getSpecialTypeGuid();
                                                    three = "";
                                                    entities2.get(m).sec = true;
                                                    for (int ii = 0; ii < entities2.size(); ii++) {
                                                        Log.i("进入", "m");
                                                        TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                        if (entities2.get(ii).getSpecialType() == 3) {
                                                            Log.i("进入", "e");
                                                            textView1.setVisibility(View.GONE);

                                                            if (entities2.get(m).getSpecialTypeGuid().equals(entities2.get(ii).getSpecialTypeParentGuid())) {
                                                                textView1.setVisibility(View.VISIBLE);
                                                                ll_4.setVisibility(View.VISIBLE);

                                                            }
                                                        }
                                                    }
                                                } else if (entities2.get(m).getSpecialType() == 3) {
                                                    // Deepest tab-1 level. Its GUID is stored in three,
                                                    // which getcontent2 sends as SpecialClassThird.
                                                    three = entities2.get(m).getSpecialTypeGuid();
                                                    entities2.get(m).three = true;
                                                }

                                            } else {
                                                // As in tab 0, only entries of the tapped entry's
                                                // type lose their mark, so the chosen parent levels
                                                // stay highlighted.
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
                                            // Tab 1 has no fourth mark, so three marks decide the
                                            // highlight and the plain state.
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
                                                textView.setBackgroundDrawable(null);
                                            }
                                        }
                                    }
                                });
                            }

                        }
                    }
                }
            });
        }


    }
}
