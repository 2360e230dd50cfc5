/*
 * Shows a paged list of courses loaded from the server, plus a pop-up filter that narrows it by
 * mode, by up to three category levels or by a keyword. The fragment fills its shared entities
 * list ten items per page through getcontent, driven by the XListView's pull-to-refresh and
 * load-more callbacks. The inner ChooseWindow loads the category data for one of its two tabs and
 * builds rows of selectable text views from it. Clicks on those views only update flags and the
 * one, two, three and isxue fields. The search button then calls getcontent1 or getcontent2, which
 * replace the list with a single page of up to 50 hits and switch load-more off until a successful
 * getcontent turns it back on.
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

/**
 * Needs a host activity whose layout holds views with the ids vp_wodedingdan, nts_top and tvRight,
 * because onCreateView looks them up through getActivity() and not in the fragment's own layout.
 */
public class Fragmentcurriculum_new extends Fragment {
    private XListView listView;
    /**
     * Index of the last page requested by getcontent, starting at 1. It is reset to 1 on refresh
     * and never goes below 1.
     */
    private int page = 1;
    private CurriclumAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so whatever is added to or cleared from it
     * here is what the list shows once notifyDataSetChanged is called.
     */
    private List<KCcenterEntity> entities = new ArrayList<>();
    private SharePreferenceUtil util;
    private NavigationTabStrip mTopNavigationTabStrip;
    private ViewPager mViewPager;
    private ChooseWindow chooseWindow;
    private TextView tvright;
    /**
     * Set back to 0 when the popup is dismissed by a touch above its panel.
     */
    private int show = 0;
    /**
     * Wires the list and the filter label, then sends the page-1 request last, after the adapter
     * is attached, so the response always has an adapter to notify.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent view, so no container layout params are applied to the root of
        // fragment2.
        View view=inflater.inflate(R.layout.fragment2,null);
        listView=(XListView)view.findViewById(R.id.lv_news2);
        util = new SharePreferenceUtil(getActivity());
        // These lookups go through the host activity, so they rely on the activity having set its
        // content view before this fragment creates its view.
        mViewPager=(ViewPager)getActivity().findViewById(R.id.vp_wodedingdan);
        mTopNavigationTabStrip=(NavigationTabStrip)getActivity().findViewById(R.id.nts_top);
        // tvright acts as the filter label. The popup's touch handler later swaps its left
        // drawable back to sx1.
        tvright=(TextView)getActivity().findViewById(R.id.tvRight);
        tvright.setText("筛选");
        tvright.setTextColor(getResources().getColor(R.color.white));
        // The adapter wraps the entities list itself, which every request callback below mutates.
        adapter=new CurriclumAdapter(getActivity(),entities);
        listView.setAdapter(adapter);
        // Load-more starts enabled. The search callbacks turn it off and a successful getcontent
        // turns it on again.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request makes page 1 replace the list instead of being
                // appended to it. The adapter is notified at once so the list matches the data.
                entities.clear();
                adapter.notifyDataSetChanged();
                // The refresh time is stamped when the gesture starts, before the response
                // arrives.
                listView.setRefreshTime(GetTime.getDate());
                // Resetting the counter here means the next load-more asks for page 2.
                page=1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request is sent, and a failed request moves
                // it back so the same page is asked for again.
                page=page+1;
                getcontent(page);
            }
        });
        // First load. page still holds its initial value of 1 at this point.
        getcontent(page);
        return view;
    }

    /**
     * Requests one page of ten courses and appends it to entities. The parameter shadows the page
     * field, so the request and the failure rollback use the value captured at call time. Example:
     * the field is 3, load-more raises it to 4 and calls getcontent(4); if that fails, the field
     * is set back to 3. A failed page 1 leaves the field at 1.
     */
    private void getcontent(final int page) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            json.put("CreateDate","DESC");
            // Params is sent as a JSON string inside the outer object, not as a nested object,
            // giving roughly
            // {"Params":"{\"Tci_id\":1,\"CreateDate\":\"DESC\"}","pageIndex":"2","pageSize":"10"}
            // with the keys in any order.
            jsonObject.put("Params", json.toString());
            // pageIndex and pageSize go out as strings here, while getcontent1 and getcontent2
            // send them as numbers.
            jsonObject.put("pageIndex",""+page);
            jsonObject.put("pageSize", "10");
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The third argument is null here, while the popup's category requests pass
        // util.getUSERID().
        HttpUtil.getInstance(getActivity()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(), null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                // Only pages after the first are rolled back, so the counter cannot drop below 1.
                if (page > 1) {
                    Fragmentcurriculum_new.this.page = page - 1;
                }
                // Both stop calls are made because one method serves both refresh and load-more,
                // and the callback does not know which gesture started it.
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // Items are appended only when the flag is "1" and Data is non-empty. Otherwise
                // the list stays as it was, which right after a refresh means empty, and page
                // keeps the value it was advanced to.
                if (entity.getFlag().equals("1")&&!TextUtils.isEmpty(entity.getData())) {

                    // Appends rather than replaces. Page 1 lands on an empty list only because
                    // onRefresh cleared it, or because the list is still empty on the first load.
                    entities.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                    adapter.notifyDataSetChanged();
                    // Turns load-more back on, since a previous search may have switched it off.
                    listView.setPullLoadEnable(true);
                }
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });

    }
    /**
     * Searches the first tab and replaces the list with at most 50 hits from page 1. Only one
     * category key is sent, chosen in the order keyword, then three, then two, then one. Example:
     * keyword "", three "", two "g2", one "g1" sends CourseClassSecond "g2" alone, while any
     * non-empty keyword sends only CourseName. xue is the index of the clicked mode view, 0 to 2,
     * and is sent as tcur_isMust.
     */
    private void getcontent1(String one,String two,String three,String keyword,int xue) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            if (!TextUtils.isEmpty(keyword)){
                json.put("CourseName",keyword);
            }else if (!TextUtils.isEmpty(three)){
                json.put("CourseClassThird",three);
            }else if (!TextUtils.isEmpty(two)){
                json.put("CourseClassSecond",two);

            }else if (!TextUtils.isEmpty(one)){

                json.put("CourseClassFirst",one);
            }
            // These keys are sent with every first-tab search, unlike the paged request, which
            // sends only Tci_id and CreateDate.
            json.put("CreateDate","DESC");
            json.put("tcur_isMust",xue);
            json.put("SorceType",0);
            json.put("SourceFrom",0);
            jsonObject.put("Params", json.toString());
            // Page 1 of size 50 sent as numbers. A search never asks for a further page, because
            // load-more is switched off on success.
            jsonObject.put("pageIndex",1);
            jsonObject.put("pageSize", 50);
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getActivity()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(), null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failed search leaves the list as it was, because the list is only cleared in
                // onSuccess.
                Log.v("fi", content);
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // Cleared before the check, so a search with no hits leaves an empty list behind
                // the toast.
                entities.clear();
                // A SumCount of "0" counts as no hits even when Data is non-empty.
                if (entity.getFlag().equals("1")&&!entity.getSumCount().equals("0")&&!TextUtils.isEmpty(entity.getData())) {

                    entities.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                    // With load-more left on, the next scroll would call getcontent and append an
                    // unfiltered page to these results. A pull-to-refresh is what brings paging
                    // back.
                    listView.setPullLoadEnable(false);
                }else {
                    // getActivity() returns null once the fragment is detached, so the toast is
                    // skipped if the response arrives after that.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(),"未搜索到数据",Toast.LENGTH_SHORT).show();
                    }
                }
                // Notified in both branches, because the list was cleared either way.
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });

    }
    /**
     * Same search as getcontent1 for the second tab. The category keys are SpecialClassFirst,
     * SpecialClassSecond and SpecialClassThird, filled with guids picked from entities2, and the
     * same keyword-then-three-then-two-then-one order applies. Response handling matches
     * getcontent1 step for step, including clearing the list and turning load-more off.
     */
    private void getcontent2(String one,String two,String three,String keyword,int xue) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            json.put("SorceType",0);
            json.put("SourceFrom",0);
            json.put("CreateDate" ,"DESC");
            // Only the first non-empty value in this chain is sent, so a keyword hides any
            // category choice.
            if (!TextUtils.isEmpty(keyword)){
                json.put("CourseName",keyword);
            }else if (!TextUtils.isEmpty(three)){
                json.put("SpecialClassThird",three);
            }else if (!TextUtils.isEmpty(two)){
                json.put("SpecialClassSecond",two);

            }else if (!TextUtils.isEmpty(one)){

                json.put("SpecialClassFirst",one);
            }
            // Sent after the category key. Fixed keys such as SorceType and SourceFrom are put
            // first on this tab, which makes no difference to the JSON object.
            json.put("tcur_isMust",xue);

            jsonObject.put("Params", json.toString());
            jsonObject.put("pageIndex",1);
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
                if (entity.getFlag().equals("1")&&!entity.getSumCount().equals("0")&&!TextUtils.isEmpty(entity.getData())) {

                    entities.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                    listView.setPullLoadEnable(false);
                }else {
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
    * Popup with a two-tab strip, four rows of choices (mode, then category levels 1, 2 and 3) and
    * a keyword field. Each tab load rebuilds the rows from server data. Clicks on choices only
    * change highlight flags on the parsed entries and the one, two, three and isxue fields, and
    * nothing is fetched until the search button calls getcontent1 or getcontent2. As an inner
    * class it reaches the fragment's tvright, show and search methods directly.
    */
   public class ChooseWindow extends PopupWindow {


        /**
         * Root view of pop_choose. Every choice view is found through it by id: category views use
         * their list index as id, and mode views use 1000 plus their index.
         */
        private View mMenuView;
        LayoutInflater inflate;
        private LinearLayout ll_1;
        private LinearLayout ll_2;
        private LinearLayout ll_3;
        private LinearLayout ll_4;
        private EditText et;
        private Button button;
        /**
         * Shadows the fragment's course list. Inside this class, entities holds the parsed
         * first-tab categories filled by getdang, and entities2 holds the second tab's categories
         * filled by getdan.
         */
        private List<ChooseEntity> entities = new ArrayList<>();
        private List<ChooseEntity2> entities2 = new ArrayList<>();
        private Activity context;
        /**
         * The popup's own tab strip from pop_choose, shadowing the fragment field of the same
         * name. Its current index decides which search method the button calls.
         */
        private NavigationTabStrip mTopNavigationTabStrip;
        /**
         * Index of the last clicked mode view (0, 1 or 2), sent as tcur_isMust. It keeps its value
         * across tab switches even though the mode views are rebuilt without a highlight.
         */
        private int isxue = 0;
        private SharePreferenceUtil util;
        /**
         * one, two and three hold the guids of the chosen level-1, level-2 and level-3 categories,
         * or "" when none is chosen. A pick at one level clears the levels below it. keywords
         * keeps the last searched text.
         */
        private String keywords = "";private String one = "";private String two = "";private String three = "";
        public ChooseWindow(Activity context) {
            super(context);
            this.context = context;
            inflate = LayoutInflater.from(context);
            util = new SharePreferenceUtil(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.pop_choose, null);
            mTopNavigationTabStrip = (NavigationTabStrip) mMenuView.findViewById(R.id.nts_top);
            // Marks tab 0 as current, matching the getdang call at the end of the constructor.
            mTopNavigationTabStrip.onPageSelected(0);
            mTopNavigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
                @Override
                public void onStartTabSelected(String title, int index) {

                }

                @Override
                public void onEndTabSelected(String title, int index) {
                    // Each tab switch reloads and rebuilds all four rows, so no pick stays
                    // highlighted. one, two and three are cleared, because their guids belong to
                    // the other tab's categories.
                    one = "";
                    two = "";
                    three = "";
                    // Index 0 reloads the first tab's categories into entities; any other index
                    // loads the second tab's into entities2.
                    if (index == 0) {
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
            et=(EditText)mMenuView.findViewById(R.id.et_search);
            button=(Button)mMenuView.findViewById(R.id.btn_search);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A typed keyword also clears the category guids. The keyword would win the
                    // search anyway, but the guids stay cleared for later searches made with an
                    // empty field until new categories are picked.
                    if (!TextUtils.isEmpty(et.getText().toString())){
                        one = "";
                        two = "";
                        three = "";
                    }
                    keywords=et.getText().toString();
                    // The tab shown at the time of the click picks the request, since each tab
                    // maps the guids to its own set of keys.
                    if (mTopNavigationTabStrip.getTabIndex()==0){
                        getcontent1(one, two, three, keywords, isxue);
                    }else {
                        keywords=et.getText().toString();
                        getcontent2(one,two,three,keywords,isxue);
                    }
                    // Dismissed right after the request is sent, without waiting for the response.
                    dismiss();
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
            // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Touch coordinates are relative to mMenuView, so a y above the top of ll_pop
                    // lies on the dimmed area above the panel.
                    int height = mMenuView.findViewById(R.id.ll_pop).getTop();
                    int y = (int) event.getY();
                    // Only the release of a touch above the panel dismisses. Returning true
                    // consumes every event that reaches mMenuView itself.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                            // setCompoundDrawables draws nothing unless bounds are set, so the sx1
                            // drawable is given its intrinsic size first.
                            Drawable drawable= getResources().getDrawable(R.mipmap.sx1);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());tvright.setCompoundDrawables(drawable, null, null, null);
                            show=0;
                        }
                    }
                    return true;
                }
            });

        // Loads the first tab's categories as soon as the popup is built. The rows fill in only
        // when this response arrives.
        getdang("MZZX");

    }

        /**
         * Fetches the first tab's categories for type mm and rebuilds all four rows. On success it
         * empties every row, re-adds the four header labels and adds the three mode views with ids
         * 1000 to 1002. It then adds one view per category, with its list index as id: level 1
         * goes into ll_2, and levels 2 and 3 go, hidden, into ll_3 and ll_4 until a parent is
         * picked. A failure only logs and leaves the rows as they were.
         */
        private void getdang(String mm) {
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();

            try {
                object.put("CourseType", mm);
                object.put("AppTppy", "2");
                // As in the list requests, Params carries the inner object as a string.
                object2.put("Params", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }Log.v("fi",object2.toString());
            HttpUtil.getInstance(context).postJson(Constants.GetCoursesTypeData, object2.toString(), util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi", content);
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("筛选", content);
                    final BaseEntity entity = JSON.parseObject(content,BaseEntity.class);
                    // Any other flag, or an empty Data, leaves the old rows and entities
                    // untouched.
                    if (entity.getFlag().equals("1")&&!entity.getData().equals("")){
                        ll_4.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                        ll_1.removeAllViews();
                        ll_2.removeAllViews();
                        ll_3.removeAllViews();
                        ll_4.removeAllViews();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(25, 3, 25, 3);
                        // Header labels, one per row; the last two rows share the same label.
                        // Headers get no id, so the id lookups below only ever match choice views.
                        String [] mml=new String[]{"修学类型","课程类型","课程子类","课程子类"};
                        for (int i=0;i<4;i++){
                            TextView textView1 = new TextView(context);
                            textView1.setTextSize(16);
                            textView1.setLayoutParams(params);
                            textView1.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView1.setText(mml[i]);
                            if (i==0){
                                ll_1.addView(textView1);
                            }else if (i==1){
                                ll_2.addView(textView1);
                            }else if (i==2){
                                ll_3.addView(textView1);
                            }else if (i==3){
                                ll_4.addView(textView1);
                            }
                        }
                        // Replaced before the views are built, so the ids 0 to size-1 line up with
                        // the new entries and flags from the old entries are dropped with them.
                        entities.clear();
                        entities.addAll(JSON.parseArray(entity.getData(),ChooseEntity.class));
                        final String [] mm=new String[]{"全部","必修","选修"};
                        for (int i=0;i<3;i++){
                            TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(i+1000);
                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(mm[i]);
                            textView.setPadding(8,3,8,3);
                            // Reads entities.get(0) to get(2) for the mode views' tags, so the
                            // parsed list needs at least three entries.
                            textView.setTag(entities.get(i).getCourseTypeGuid());
                            ll_1.addView(textView);
                            final int m=i;
                            // Each mode view gets its own array, but a click rewrites all three
                            // slots, so after any click only the clicked index is true.
                            final boolean []booleans=new boolean[3];
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Walks the three mode views by id 1000+i, highlighting the
                                    // clicked one and drawing the other two plain.
                                    for (int i=0;i<3;i++){
                                        TextView textView = (TextView) mMenuView.findViewById(i+1000);
                                        if (m==i){
                                            booleans[m]=true;
                                            isxue = m;
                                        }else {
                                            booleans[i]=false;
                                        }
                                        if (booleans[i]){

                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            // The first mode button also clears every level-1 flag
                                            // istrue, repaints the category views, and hides the
                                            // level-2 and level-3 rows. The sec and three flags
                                            // stay as they were; the one, two and three guids are
                                            // cleared so the search no longer filters by them.
                                            if (i==0){
                                                one="";two="";three="";
                                                for (int mm=0;mm<entities.size();mm++){
                                                    entities.get(mm).istrue=false;
                                                    // Category ids equal list indexes, so
                                                    // findViewById(mm) returns the view built for
                                                    // entities.get(mm).
                                                    TextView textView2 = (TextView) mMenuView.findViewById(mm);
                                                    if (entities.get(mm).istrue){
                                                        textView2.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                        textView2.setBackgroundResource(R.drawable.choosetext_bg);
                                                    }else {
                                                        textView2.setTextColor(context.getResources().getColor(R.color.text_title));
                                                        textView2.setBackground(null);
                                                    }
                                                    // Level-1 views are only switched visible here.
                                                    // Levels 2 and 3 are hidden by collapsing their
                                                    // whole rows rather than each view.
                                                    if (entities.get(mm).getCourseType()==1){
                                                        Log.v("进入","e");
                                                        textView2.setVisibility(View.VISIBLE);

                                                    }
                                                    if (entities.get(mm).getCourseType()==2){
                                                        ll_3.setVisibility(View.GONE);
                                                    }
                                                    if (entities.get(mm).getCourseType()==3){
                                                        ll_4.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }else {
                                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                            textView.setBackground(null);
                                        }
                                    }

                                }
                            });
                        }

                        // One view per category, with id equal to its list index. On this tab the
                        // tag holds the parent num, while getdan tags each view with its own guid.
                        for (int i=0;i<entities.size();i++){
                            TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(i);
                            textView.setPadding(8,3,8,3);
                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(entities.get(i).getCourseTypeName());
                            textView.setTag(entities.get(i).getCourseParentNum());
                            // CourseType picks the row: type 1 goes visible into ll_2, and types 2
                            // and 3 go hidden into ll_3 and ll_4, with those rows collapsed. Any
                            // other type leaves the view out of every row.
                            if (entities.get(i).getCourseType()==1){
                                ll_2.addView(textView);
                            }else if (entities.get(i).getCourseType()==2){
                                ll_3.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_3.setVisibility(View.GONE);
                            }else if (entities.get(i).getCourseType()==3){
                                ll_4.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_4.setVisibility(View.GONE);
                            }
                            final int m=i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                        // A single pass does two things for each index i: it first
                                        // updates the flags (setting the clicked entry's, clearing
                                        // those of others on the same level), then repaints view i
                                        // from its flags. A view is highlighted when any of
                                        // istrue, sec or three is set, so picks on different
                                        // levels stay highlighted together.
                                        for (int i = 0; i < entities.size(); i++) {
                                            TextView textView = (TextView) mMenuView.findViewById(i);
                                            if (m==i){
                                                // A level-1 click shows the level-2 entries whose
                                                // parent num equals this entry's course num, and the
                                                // ll_3 row. The level-3 row opens only if one of
                                                // those children still has sec set from an earlier
                                                // pick.
                                                if (entities.get(m).getCourseType()==1){
                                                    entities.get(m).istrue=true;
                                                    boolean sec=false;
                                                    String SecCourseNum=null;
                                                    // sec and SecCourseNum change as the loop advances,
                                                    // so only level-3 entries after the remembered
                                                    // level-2 entry in the list are revealed. Example:
                                                    // for [a level 1, b level 2 child of a with sec, c
                                                    // level 3 child of b], clicking a reaches b at index
                                                    // 1, sets sec, then shows c at index 2.
                                                    for (int ii = 0; ii < entities.size(); ii++) {
                                                        TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                        if (entities.get(ii).getCourseType()==2){
                                                            textView1.setVisibility(View.GONE);
                                                            if (entities.get(m).getCourseNum().equals(entities.get(ii).getCourseParentNum())){
                                                                textView1.setVisibility(View.VISIBLE);
                                                                ll_3.setVisibility(View.VISIBLE);
                                                                if (entities.get(ii).sec){
                                                                    Log.v("进入","e");
                                                                    sec=true;SecCourseNum=entities.get(ii).getCourseNum();
                                                                }
                                                                // Set again for each matching child. Because sec
                                                                // never goes back to false within the loop, ll_4
                                                                // ends visible once a child with sec has been
                                                                // passed.
                                                                if (sec){
                                                                    ll_4.setVisibility(View.VISIBLE);
                                                                }else {
                                                                    ll_4.setVisibility(View.GONE);
                                                                }

                                                            }

                                                        }
                                                        // Level-3 views are only switched visible on this
                                                        // tab. Their hiding is done by the level-2 branch
                                                        // and by collapsing ll_4.
                                                        if (entities.get(ii).getCourseType()==3&&sec){

                                                            if (entities.get(ii).getCourseParentNum().equals(SecCourseNum)){
                                                                textView1.setVisibility(View.VISIBLE);
                                                            }

                                                        }
                                                    }
                                                    // A new level-1 pick drops the lower guids, so the
                                                    // search filters by this level until a child is
                                                    // picked. The sec and three flags of the children
                                                    // are kept, which is what lets an earlier level-2
                                                    // pick reopen its level-3 row.
                                                    one = entities.get(m).getCourseTypeGuid();
                                                    two = "";
                                                    three = "";
                                                }else if (entities.get(m).getCourseType()==2){
                                                    two = entities.get(m).getCourseTypeGuid();
                                                    three = "";
                                                    entities.get(m).sec=true;
                                                    for (int ii = 0; ii < entities.size(); ii++) {
                                                        TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                        if (entities.get(ii).getCourseType()==3){
                                                            textView1.setVisibility(View.GONE);
                                                            if (entities.get(m).getCourseNum().equals(entities.get(ii).getCourseParentNum())){

                                                                textView1.setVisibility(View.VISIBLE);
                                                                ll_4.setVisibility(View.VISIBLE);

                                                            }

                                                        }
                                                    }


                                                }
                                                // A separate if rather than an else-if, but since it
                                                // tests the same entry's type it only runs for
                                                // level-3 picks. It stores the guid and sets the
                                                // flag; no rows change.
                                                if (entities.get(m).getCourseType()==3){
                                                    entities.get(m).three=true;
                                                    three = entities.get(m).getCourseTypeGuid();
                                                }
                                            }else {
                                                // Only entries on the clicked level lose their flag,
                                                // so a level-2 click keeps the level-1 highlight and
                                                // a level-3 click keeps both above it.
                                                if (entities.get(m).getCourseType()==entities.get(i).getCourseType()&&entities.get(i).getCourseType()==1){
                                                            entities.get(i).istrue=false;

                                                }
                                                if (entities.get(m).getCourseType()==entities.get(i).getCourseType()&&entities.get(i).getCourseType()==2){
                                                    entities.get(i).sec=false;
                                                }
                                                if (entities.get(m).getCourseType()==entities.get(i).getCourseType()&&entities.get(i).getCourseType()==3){
                                                    entities.get(i).three=false;

                                                }


                                            }

                                            // Repainted right after its flags were updated in this
                                            // same pass, so each view reflects the click by the
                                            // end of the loop.
                                            if (entities.get(i).istrue){
                                                textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            }else if (entities.get(i).sec){
                                                textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            }else if(entities.get(i).three) {
                                                textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            }else {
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
         * Same row rebuild as getdang for the second tab, using entities2 and SpecialType levels.
         * Children are linked to parents by guid, SpecialTypeParentGuid against SpecialTypeGuid,
         * rather than by course num.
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
            }Log.v("fi",object2.toString());
            // Posts to the same endpoint as getdang and passes the same user id. Only mm and the
            // parsed type differ.
            HttpUtil.getInstance(context).postJson(Constants.GetCoursesTypeData, object2.toString(), util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi", content);
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("筛选", content);
                    final BaseEntity entity = JSON.parseObject(content,BaseEntity.class);
                    if (entity.getFlag().equals("1")&&!entity.getData().equals("")){
                        ll_4.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                        ll_1.removeAllViews();
                        ll_2.removeAllViews();
                        ll_3.removeAllViews();
                        ll_4.removeAllViews();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(25, 3, 25, 3);
                        String [] mml=new String[]{"修学类型","课程类型","课程子类","课程子类"};
                        for (int i=0;i<4;i++){
                            TextView textView1 = new TextView(context);
                            textView1.setTextSize(16);
                            textView1.setLayoutParams(params);
                            textView1.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView1.setText(mml[i]);
                            if (i==0){
                                ll_1.addView(textView1);
                            }else if (i==1){
                                ll_2.addView(textView1);
                            }else if (i==2){
                                ll_3.addView(textView1);
                            }else if (i==3){
                                ll_4.addView(textView1);
                            }
                        }
                        // Replaced before the views are built, so the ids 0 to size-1 line up with
                        // entities2 and not with the first tab's list.
                        entities2.clear();
                        entities2.addAll(JSON.parseArray(entity.getData(),ChooseEntity2.class));
                        final String [] mm=new String[]{"全部","必修","选修"};
                        for (int i=0;i<3;i++){
                            TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(i+1000);
                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(mm[i]);
                            textView.setPadding(8,3,8,3);
                            // Reads entities2.get(0) to get(2), so this tab's list also needs at
                            // least three entries.
                            textView.setTag(entities2.get(i).getSpecialTypeGuid());
                            ll_1.addView(textView);
                            final int m=i;
                            final boolean []booleans=new boolean[3];
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    for (int i=0;i<3;i++){
                                        TextView textView = (TextView) mMenuView.findViewById(i+1000);
                                        if (m==i){
                                            booleans[m]=true;
                                            isxue = m;
                                        }else {
                                            booleans[i]=false;
                                        }
                                        if (booleans[i]){
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            if (i==0){
                                                // Same reset as on the first tab: the guids and
                                                // every istrue flag are cleared and the category
                                                // views are repainted plain.
                                                one="";two="";three="";
                                                for (int mm=0;mm<entities2.size();mm++){
                                                    entities2.get(mm).istrue=false;
                                                    TextView textView2 = (TextView) mMenuView.findViewById(mm);
                                                    if (entities2.get(mm).istrue){
                                                        textView2.setTextColor(context.getResources().getColor(R.color.title_bg));
                                                        textView2.setBackgroundResource(R.drawable.choosetext_bg);
                                                    }else {
                                                        textView2.setTextColor(context.getResources().getColor(R.color.text_title));
                                                        textView2.setBackground(null);
                                                    }
                                                    if (entities2.get(mm).getSpecialType()==1){
                                                        Log.v("进入","e");
                                                        textView2.setVisibility(View.VISIBLE);

                                                    }
                                                    if (entities2.get(mm).getSpecialType()==2){
                                                        ll_3.setVisibility(View.GONE);
                                                    }
                                                    if (entities2.get(mm).getSpecialType()==3){
                                                        ll_4.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }else {
                                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                            textView.setBackground(null);
                                        }
                                    }

                                }
                            });
                        }

                        // One view per second-tab category, id equal to its list index, tagged
                        // with its own guid. Row placement by SpecialType follows getdang.
                        for (int i=0;i<entities2.size();i++){
                            TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(i);
                            textView.setPadding(8,3,8,3);
                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(entities2.get(i).getSpecialTypeName());
                            textView.setTag(entities2.get(i).getSpecialTypeGuid());
                            if (entities2.get(i).getSpecialType()==1){
                                ll_2.addView(textView);
                            }else if (entities2.get(i).getSpecialType()==2){
                                ll_3.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_3.setVisibility(View.GONE);
                            }else if (entities2.get(i).getSpecialType()==3){
                                ll_4.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_4.setVisibility(View.GONE);
                            }
                            final int m=i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Same two-step pass as on the first tab: update the flags for
                                    // index i, then repaint view i from istrue, sec or three.
                                    for (int i=0;i<entities2.size();i++){
                                        TextView textView = (TextView) mMenuView.findViewById(i);
                                        if (m==i){
                                            if (entities2.get(m).getSpecialType()==1){
                                                entities2.get(m).istrue=true;
                                                boolean sec=false;
                                                String SecCourseNum=null;
                                                // Unlike on the course tab, the level-2 and level-3
                                                // rows are hidden first and are only shown again if
                                                // the loop below reveals an entry.
                                                ll_4.setVisibility(View.GONE);
                                                ll_3.setVisibility(View.GONE);
                                                for (int ii=0;ii<entities2.size();ii++){
                                                    Log.v("进入","m");
                                                    TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                    if (entities2.get(ii).getSpecialType()==2){
                                                        Log.v("进入","e");
                                                        textView1.setVisibility(View.GONE);
                                                        // Children are matched by parent guid, so
                                                        // SecCourseNum holds a guid on this tab.
                                                        if (entities2.get(m).getSpecialTypeGuid().equals(entities2.get(ii).getSpecialTypeParentGuid())){
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_3.setVisibility(View.VISIBLE);
                                                            if (entities2.get(ii).sec){
                                                                Log.v("进入","e");
                                                                sec=true;SecCourseNum=entities2.get(ii).getSpecialTypeGuid();
                                                            }
                                                            if (sec){
                                                                ll_4.setVisibility(View.VISIBLE);
                                                            }else {
                                                                ll_4.setVisibility(View.GONE);
                                                            }

                                                        }
                                                    }
                                                    // Unlike on the first tab, each level-3 view reached
                                                    // after a sec child is hidden first and is shown
                                                    // again only if its parent guid matches
                                                    // SecCourseNum.
                                                    if (entities2.get(ii).getSpecialType()==3&&sec){
                                                        textView1.setVisibility(View.GONE);
                                                        if (entities2.get(ii).getSpecialTypeParentGuid().equals(SecCourseNum)){
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_4.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }
                                                // Lower guids are dropped while the children's sec
                                                // and three flags are kept, as on the first tab.
                                                one = entities2.get(m).getSpecialTypeGuid();
                                                two =  "";
                                                three ="";
                                            }else if (entities2.get(m).getSpecialType()==2){
                                                two = entities2.get(m).getSpecialTypeGuid();
                                                three = "";
                                                entities2.get(m).sec=true;
                                                for (int ii=0;ii<entities2.size();ii++){
                                                    Log.v("进入","m");
                                                    TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                    if (entities2.get(ii).getSpecialType()==3){
                                                        Log.v("进入","e");
                                                        textView1.setVisibility(View.GONE);
                                                        if (entities2.get(m).getSpecialTypeGuid().equals(entities2.get(ii).getSpecialTypeParentGuid())){
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_4.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }


                                            }else if (entities2.get(m).getSpecialType()==3){
                                                three=entities2.get(m).getSpecialTypeGuid();
                                                entities2.get(m).three=true;
                                            }
                                        }else {
                                            // Clears the flag only for entries on the same level
                                            // as the clicked one.
                                            if (entities2.get(m).getSpecialType()==entities2.get(i).getSpecialType()&&entities2.get(i).getSpecialType()==1){

                                                entities2.get(i).istrue=false;

                                            }
                                            if (entities2.get(m).getSpecialType()==entities2.get(i).getSpecialType()&&entities2.get(i).getSpecialType()==2){

                                                entities2.get(i).sec=false;

                                            }if (entities2.get(m).getSpecialType()==entities2.get(i).getSpecialType()&&entities2.get(i).getSpecialType()==3){

                                                entities2.get(i).three=false;

                                            }
                                        }

                                        // Highlighted when any of the three flags is set;
                                        // otherwise the view is drawn plain.
                                        if (entities2.get(i).istrue){
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        }else if (entities2.get(i).sec){
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        }else if(entities2.get(i).three) {
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        }else {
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
}
