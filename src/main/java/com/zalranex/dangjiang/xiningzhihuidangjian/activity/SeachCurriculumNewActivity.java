/*
 * Shows a two-page course list and lets the user narrow it through a full-screen filter popup. The
 * first page is ordered by creation date and the second by view count. Each page loads ten rows at
 * a time through pull-to-refresh and load-more, while a filtered search replaces the visible page
 * with one request of up to fifty rows. The popup fetches category trees from a second endpoint,
 * draws them as rows of tappable labels, and writes the chosen guids, study type and keyword into
 * activity fields. Its search button, and any later page swipe, read those shared fields to pick
 * one of four search requests by page and popup tab.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyNormalPagerAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.ChooseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.ChooseEntity2;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCcenterEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程中心
 */
public class SeachCurriculumNewActivity extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initUI and the header lookups below, since each of them
        // finds views in it by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum);
        setBarTitle("课程中心");
        setLeftClick();
        util = new SharePreferenceUtil(this);
        // The ChooseWindow built a few lines below must exist before the user first swipes pages.
        // The page listener installed here reads mTopNavigationTabStrip, and only the popup
        // constructor assigns it.
        initUI();
        // The tvRight view is reused as the filter button. Its left compound drawable switches
        // between sx1 and sx2 according to show.
        tvright = (TextView) findViewById(R.id.tvRight);
        tvright.setText("筛选");
        tvright.setTextColor(getResources().getColor(R.color.white));
        //构造一个pop对象
        chooseWindow = new ChooseWindow(this);
        tvright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping show only swaps the icon. The popup is opened on every tap, whichever
                // way the value flips.
                if (show == 0) {
                    show = 1;
                    Drawable drawable = getResources().getDrawable(R.mipmap.sx2);
                /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvright.setCompoundDrawables(drawable, null, null, null);

                } else {
                    show = 0;
                    Drawable drawable = getResources().getDrawable(R.mipmap.sx1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvright.setCompoundDrawables(drawable, null, null, null);
                }
                // A fresh popup is built on every tap, not reused. Each new one resets all filter
                // fields and reloads the category lists, so earlier selections are not carried
                // into the next opening. The icon state in show only flips here, in the popup's
                // outside-touch handler and when its search button closes it.
                chooseWindow = new ChooseWindow(SeachCurriculumNewActivity.this);
                chooseWindow.showAsDropDown(findViewById(R.id.Rtop)); //设置在Rtop的下方显示
            }
        });
    }
    /**
     * Drives the activity's own two pages. Index 0 is the CreateDate page and index 1 the
     * ViewCount page, and the search dispatch reads getTabIndex on it.
     */
    private NavigationTabStrip mTopTabStrip;
    /**
     * Belongs to the popup, not to this layout. Only the ChooseWindow constructor assigns it, so
     * after each header tap it refers to the strip of the most recently built popup.
     */
    private NavigationTabStrip mTopNavigationTabStrip;
    private MyNormalPagerAdapter mPageAdapter;
    private ViewPager mViewPager;
    /**
     * Both pages inflate the same fragment1 layout. Each page looks up lv_news inside its own
     * root, so the two lists are separate views.
     */
    private View curriculum_new;
    private View curriculum_hot;
    private XListView listView_new;
    private XListView listView_hot;
    private CurriclumAdapter adapter_new;
    private CurriclumAdapter adapter_hot;
    /**
     * Backing lists for the two adapters. Paging appends to them, searches clear and refill them,
     * and each change is followed by notifyDataSetChanged on the matching adapter.
     */
    private List<KCcenterEntity> entities_new = new ArrayList<>();
    private List<KCcenterEntity> entities_hot = new ArrayList<>();
    private TextView tvright;
    private ChooseWindow chooseWindow;
    /**
     * 0 shows the sx1 icon and 1 shows sx2. The value is toggled on each header tap and set back
     * to 0 when the popup is closed by an outside touch or by its search button.
     */
    private int show=0;//筛选图标状态


    private SharePreferenceUtil util;
    /**
     * Wires the pager, the tab strip and the page listener, then sets up both lists. Each list
     * starts loading at once, so opening the activity sends two course requests, one for each sort
     * order.
     */
    private void initUI(){
        mViewPager = (ViewPager) findViewById(R.id.vp_wodedingdan);
        mTopTabStrip = (NavigationTabStrip) findViewById(R.id.nts_top);
        curriculum_new = LayoutInflater.from(this).inflate(R.layout.fragment1, null);
        curriculum_hot = LayoutInflater.from(this).inflate(R.layout.fragment1, null);
        ArrayList<View> listView = new ArrayList<>();
        ArrayList<String> listTitle = new ArrayList<>();
        listView.add(curriculum_new);
        listView.add(curriculum_hot);
        mPageAdapter = new MyNormalPagerAdapter(listView, listTitle);
        mViewPager.setAdapter(mPageAdapter);
        // Binds the strip to the pager starting at index 0, so the CreateDate page is the one
        // shown first.
        mTopTabStrip.setViewPager(mViewPager, 0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change runs a search again for the page that became visible, using
                // the current filter fields. With no filter chosen, the course request carries
                // only Tci_id, the sort key, tcur_isMust 0 and the two zero source fields. Even
                // then, the result replaces that page's paged list with one page of up to 50 rows.
                switch (position){
                    case 0://CreateDate
                        // The popup's tab decides which category family the stored guids belong
                        // to. Tab 0 means course categories and the four-level searches. Any other
                        // tab means special categories and the three-level searches.
                        if (mTopNavigationTabStrip.getTabIndex()==0) {
                            Log.i("地址","1-1");
                            getcontent1(one,two,three,four,keywords,isxue);
                        }else {
                            Log.i("地址","1-2");
                            getcontent2(one,two,three,keywords,isxue);
                        }
                        break;
                    case 1://ViewCount
                        if (mTopNavigationTabStrip.getTabIndex()==0) {
                            Log.i("地址","2-1");
                            getcontent11(one,two,three,four,keywords,isxue);
                        }else {
                            Log.i("地址","2-2");
                            getcontent22(one,two,three,keywords,isxue);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initCurriculumNew();
        initCurriculumHot();
    }

    /**
     * Binds the CreateDate list to its adapter and pull listener, then requests the first page.
     * pageNew is still 1 from its initializer at this point.
     */
    private void initCurriculumNew(){
            listView_new = (XListView) curriculum_new
                    .findViewById(R.id.lv_news);
            adapter_new = new CurriclumAdapter(this, entities_new);
            listView_new.setAdapter(adapter_new);
            listView_new.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    // A refresh discards every loaded row, including rows placed by a filtered
                    // search. It then restarts paging from page 1 with the unfiltered CreateDate
                    // request.
                    entities_new.clear();
                    adapter_new.notifyDataSetChanged();
                    listView_new.setRefreshTime(GetTime.getDate());
                    pageNew = 1;
                    getcontentNew(pageNew);
                }

                @Override
                public void onLoadMore() {
                    // The page number is raised before the request goes out. If the request fails,
                    // onFailure steps it back. For example, moving from page 2 to 3 and failing
                    // leaves pageNew at 2, and the next load-more asks for page 3 again.
                    pageNew++;
                    getcontentNew(pageNew);
                }
            });
        getcontentNew(pageNew);
    }
    /**
     * Mirrors initCurriculumNew for the ViewCount list, with its own page counter, list and
     * adapter, so the two pages page independently.
     */
    private void initCurriculumHot(){
            listView_hot = (XListView) curriculum_hot
                    .findViewById(R.id.lv_news);
            adapter_hot = new CurriclumAdapter(this, entities_hot);
            listView_hot.setAdapter(adapter_hot);
            listView_hot.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    // As on the other page, a refresh drops any search result and returns to the
                    // unfiltered ViewCount pages from page 1.
                    entities_hot.clear();
                    adapter_hot.notifyDataSetChanged();
                    listView_hot.setRefreshTime(GetTime.getDate());
                    pageHot = 1;
                    getcontentHot(pageHot);
                }

                @Override
                public void onLoadMore() {
                    // Same raise-then-request order as the CreateDate list. The failure handler in
                    // getcontentHot undoes the increment.
                    pageHot++;
                    getcontentHot(pageHot);
                }
            });
        getcontentHot(pageHot);
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * Last page requested for the CreateDate list. It starts at 1, is reset to 1 on refresh and
     * never goes below 1 on failure.
     */
    private int pageNew=1;
    /**
     * Builds a body whose Params value is itself a JSON string rather than a nested object. For
     * page 2 it holds Params as the text of {"Tci_id":1,"CreateDate":"DESC"}, pageIndex "2" and
     * pageSize "10". Here pageIndex and pageSize are strings, while the filtered searches send
     * them as numbers.
     */
    private void getcontentNew(int page) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            json.put("CreateDate","DESC");
            jsonObject.put("Params", json.toString());
            jsonObject.put("pageIndex", page+"");
            jsonObject.put("pageSize", "10");
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The third argument is null here, while the category requests in the popup pass the
        // stored user id in that position.
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(),null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                // Undoes the increment made by onLoadMore so the same page is asked for again. The
                // guard keeps the counter at 1 when the first page or a refresh fails.
                if (pageNew > 1) pageNew--;
                listView_new.stopRefresh();
                listView_new.stopLoadMore();
            }
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // Rows are appended only when the flag is "1" and data is non-empty. Otherwise the
                // list and the load-more setting keep their earlier state, and only the indicators
                // are stopped below.
                if (entity.getFlag().equals("1") && !TextUtils.isEmpty(entity.getData())) {
                    List<KCcenterEntity> rows = JSON.parseArray(entity.getData(), KCcenterEntity.class);
                    entities_new.addAll(rows);
                    adapter_new.notifyDataSetChanged();
                    // The threshold is checked against the page just received. With pageSize 10,
                    // a full page of 10 rows enables loading more, and a shorter page turns it
                    // off.
                    if (rows.size() > 9) {
                        listView_new.setPullLoadEnable(true);
                    } else {
                        listView_new.setPullLoadEnable(false);
                    }
                }
                // Both indicators are stopped whichever action started the request, so the refresh
                // header and the load-more footer both close after any response.
                listView_new.stopRefresh();
                listView_new.stopLoadMore();
            }
        });
    }

    /**
     * Last page requested for the ViewCount list, kept apart from pageNew so paging one page does
     * not move the other.
     */
    private int pageHot=1;
    /**
     * Same request as getcontentNew with ViewCount as the sort key. The only other difference is
     * how a rejected response is handled.
     */
    private void getcontentHot(int page) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            json.put("ViewCount","DESC");
            jsonObject.put("Params", json.toString());
            jsonObject.put("pageIndex", page+"");
            jsonObject.put("pageSize", "10");
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(),null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                // Steps back the page raised by onLoadMore, never below 1, so a retry asks for the
                // page that failed.
                if (pageHot > 1) pageHot--;
                listView_hot.stopRefresh();
                listView_hot.stopLoadMore();
            }
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if (entity.getFlag().equals("1") && !entity.getData().equals("") ){
                    List<KCcenterEntity> rows = JSON.parseArray(entity.getData(), KCcenterEntity.class);
                    entities_hot.addAll(rows);
                    adapter_hot.notifyDataSetChanged();
                    // Same threshold as the CreateDate loader: a full page of 10 rows enables
                    // load-more, and a page of 7 rows disables it.
                    if (rows.size() > 9) {
                        listView_hot.setPullLoadEnable(true);
                    } else {
                        listView_hot.setPullLoadEnable(false);
                    }
                } else {
                    // Unlike the CreateDate loader, a response that fails the check also turns
                    // load-more off. A rejected response on page 3 therefore stops further paging
                    // on this page.
                    listView_hot.setPullLoadEnable(false);
                }
                listView_hot.stopRefresh();
                listView_hot.stopLoadMore();
            }
        });
    }

    /**
     * Searches the CreateDate page by course categories. Only the first non-empty field is sent,
     * in the order keyword, four, three, two, one. For example, with keyword and four empty, three
     * "g3" and two "g2", only CourseClassSecond "g3" goes out, since three feeds
     * CourseClassSecond.
     */
    private void getcontent1(String one,String two,String three,String four,String keyword,int xue) {
        //CreateDate:最新课程；ViewCount:热门课程
        listView_new.setVisibility(View.GONE);
        // The list was hidden just above. Both callbacks make it visible again, so it does not
        // stay hidden after a failure.
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id",1);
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
            json.put("CreateDate","DESC");
            // xue is the study-type index chosen in the popup: 0, 1 or 2 for its three labels in
            // order.
            json.put("tcur_isMust",xue);
            json.put("SorceType",0);
            json.put("SourceFrom",0);
            jsonObject.put("Params", json.toString());
            // Only the first page of up to 50 matches is requested. No follow-up request for
            // further pages of a search exists in this class.
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 50);
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(),null,new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                listView_new.stopRefresh();
                listView_new.stopLoadMore();
                listView_new.setVisibility(View.VISIBLE);
            }
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // Clearing before the check means a rejected or empty search leaves the page
                // empty, with the toast, instead of keeping the earlier rows.
                entities_new.clear();
                // A SumCount of "0" counts as no result even when data is present. It shows the
                // toast and leaves the cleared list empty.
                if (entity.getFlag().equals("1") &&!entity.getSumCount().equals("0")&& !TextUtils.isEmpty(entity.getData())) {
                    entities_new.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                    // Load-more stays off for this search: it would fetch unfiltered course pages,
                    // and the search already returns one page of up to 50 rows.
                    listView_new.setPullLoadEnable(false);
                } else {
                    Toast.makeText(SeachCurriculumNewActivity.this, "未搜索到数据",Toast.LENGTH_SHORT).show();
                    listView_new.setPullLoadEnable(false);//false：隐藏底部
                }
                // The adapter is notified in both branches, because the list was cleared above
                // whether or not rows came back.
                adapter_new.notifyDataSetChanged();
                listView_new.stopRefresh();
                listView_new.stopLoadMore();
                listView_new.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * The ViewCount counterpart of getcontent1. It uses the same filter order, the same fields and
     * page size 50, but writes into the hot list and adapter.
     */
    private void getcontent11(String one,String two,String three,String four,String keyword,int xue) {
        //CreateDate:最新课程；ViewCount:热门课程
        listView_hot.setVisibility(View.GONE);
        // The hot list is hidden while the request runs, and both callbacks below make it visible
        // again.
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id",1);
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
            json.put("ViewCount","DESC");
            json.put("tcur_isMust",xue);
            json.put("SorceType",0);
            json.put("SourceFrom",0);
            jsonObject.put("Params", json.toString());
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 50);
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(),null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                listView_hot.stopRefresh();
                listView_hot.stopLoadMore();
                listView_hot.setVisibility(View.VISIBLE);
            }
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // Cleared before the check, so a failed search empties the ViewCount page rather
                // than leaving paged rows beside a toast.
                entities_hot.clear();

                if (entity.getFlag().equals("1") &&!entity.getSumCount().equals("0")&& !TextUtils.isEmpty(entity.getData())) {
                    entities_hot.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                    // Load-more stays off for this search: it would fetch unfiltered course pages,
                    // and the search already returns one page of up to 50 rows.
                    listView_hot.setPullLoadEnable(false);
                } else {
                    Toast.makeText(SeachCurriculumNewActivity.this, "未搜索到数据",Toast.LENGTH_SHORT).show();
                    listView_hot.setPullLoadEnable(false);
                }
                adapter_hot.notifyDataSetChanged();
                listView_hot.stopRefresh();
                listView_hot.stopLoadMore();
                listView_hot.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Searches the CreateDate page by special categories, which have three levels. The order is
     * keyword, then three as SpecialClassThird, two as SpecialClassSecond and one as
     * SpecialClassFirst. Params holds only Tci_id, the sort key and at most one of these filter
     * keys.
     */
    private void getcontent2(String one,String two,String three,String keyword,int xue) {
        //CreateDate:最新课程；ViewCount:热门课程
        listView_new.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id",1);
            json.put("CreateDate","DESC");
            // A keyword outranks any chosen special category. Only one filter key is ever put, so
            // a keyword search ignores the category guids.
            if (!TextUtils.isEmpty(keyword)) {
                json.put("CourseName", keyword);
            } else if (!TextUtils.isEmpty(three)) {
                json.put("SpecialClassThird", three);
            } else if (!TextUtils.isEmpty(two)) {
                json.put("SpecialClassSecond", two);
            } else if (!TextUtils.isEmpty(one)) {
                json.put("SpecialClassFirst", one);
            }
            jsonObject.put("Params", json.toString());
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 50);
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(),null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                listView_new.stopRefresh();
                listView_new.stopLoadMore();
                listView_new.setVisibility(View.VISIBLE);
            }
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // The CreateDate list is replaced, not appended to. An empty or rejected result
                // leaves it empty and shows the toast.
                entities_new.clear();
                if (entity.getFlag().equals("1") &&!entity.getSumCount().equals("0")&& !TextUtils.isEmpty(entity.getData())) {
                    entities_new.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                    // Load-more stays off for this search: it would fetch unfiltered course pages,
                    // and the search already returns one page of up to 50 rows.
                    listView_new.setPullLoadEnable(false);
                } else {
                    Toast.makeText(SeachCurriculumNewActivity.this, "未搜索到数据",Toast.LENGTH_SHORT).show();
                    listView_new.setPullLoadEnable(false);
                }
                adapter_new.notifyDataSetChanged();
                listView_new.stopRefresh();
                listView_new.stopLoadMore();
                listView_new.setVisibility(View.VISIBLE);
            }
        });

    }private void getcontent22(String one,String two,String three,String keyword,int xue) {
        //CreateDate:最新课程；ViewCount:热门课程
        listView_hot.setVisibility(View.GONE);
        // Body of the ViewCount search by special categories. It fills the same three-level filter
        // as getcontent2, sorted by ViewCount, and its result replaces the hot list.
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id",1);
            json.put("ViewCount","DESC");
            // Same precedence as getcontent2: keyword, then the deepest non-empty special-category
            // guid.
            if (!TextUtils.isEmpty(keyword)) {
                json.put("CourseName", keyword);
            } else if (!TextUtils.isEmpty(three)) {
                json.put("SpecialClassThird", three);
            } else if (!TextUtils.isEmpty(two)) {
                json.put("SpecialClassSecond", two);
            } else if (!TextUtils.isEmpty(one)) {
                json.put("SpecialClassFirst", one);
            }
            jsonObject.put("Params", json.toString());
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 50);
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(),null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                listView_hot.stopRefresh();
                listView_hot.stopLoadMore();
                listView_hot.setVisibility(View.VISIBLE);
            }
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程中心", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // Clearing first makes the result replace, rather than extend, whatever the
                // ViewCount page showed.
                entities_hot.clear();

                if (entity.getFlag().equals("1") &&!entity.getSumCount().equals("0")&& !TextUtils.isEmpty(entity.getData())) {
                    entities_hot.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));
                    // Load-more stays off for this search: it would fetch unfiltered course pages,
                    // and the search already returns one page of up to 50 rows.
                    listView_hot.setPullLoadEnable(false);
                } else {
                    Toast.makeText(SeachCurriculumNewActivity.this, "未搜索到数据",Toast.LENGTH_SHORT).show();
                    listView_hot.setPullLoadEnable(false);
                }
                adapter_hot.notifyDataSetChanged();
                listView_hot.stopRefresh();
                listView_hot.stopLoadMore();
                listView_hot.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Search keyword taken from the popup's text field when its search button is pressed. In all
     * four search methods a non-empty keyword outranks every category guid.
     */
    private String keywords="";

    /**
     * Full-screen popup holding the filter controls. Its constructor resets the shared filter
     * fields, then wires the tab strip, the search button and outside-touch dismissal. It ends by
     * loading course categories, and the rows fill in asynchronously when that request returns.
     */
    public class ChooseWindow extends PopupWindow {

        private Activity context;
        private View mMenuView;
        LayoutInflater inflate;
        private SharePreferenceUtil util;
        /**
         * Course-category tree kept as a flat list. CourseType (0 to 3) gives an entry's level,
         * and CourseParentNum links it to the parent whose CourseNum has the same value. Position
         * i in this list is also the view id of that entry's label.
         */
        private List<ChooseEntity> entities = new ArrayList<>();
        /**
         * Special-category tree as a flat list, levels 1 to 3. Each entry is linked to its parent
         * by SpecialTypeParentGuid matching the parent's SpecialTypeGuid.
         */
        private List<ChooseEntity2> entities2 = new ArrayList<>();
        /**
         * ll_1 holds the study-type labels and ll_2 the top level. ll_3 to ll_5 hold deeper levels
         * and stay hidden until a parent is chosen. The special-category view fills only ll_1 to
         * ll_4.
         */
        private LinearLayout ll_1;
        private LinearLayout ll_2;
        private LinearLayout ll_3;
        private LinearLayout ll_4;
        private LinearLayout ll_5;
        private EditText et;
        private Button button;

        @SuppressWarnings("deprecation")
        public ChooseWindow(Activity context) {
            super(context);
            this.context = context;
            inflate = LayoutInflater.from(context);
            util = new SharePreferenceUtil(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Every label built later is added to rows inside this view. The click handlers find
            // labels by id through mMenuView, not through the activity.
            mMenuView = inflater.inflate(R.layout.pop_choose, null);
            // 导航
            mTopNavigationTabStrip = (NavigationTabStrip) mMenuView.findViewById(R.id.nts_top);
            // The freshly built strip is asked to select index 0, the course-category tab. This
            // matches the getdang call that ends the constructor.
            mTopNavigationTabStrip.onPageSelected(0);
            mTopNavigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
                @Override
                public void onStartTabSelected(String s, int i) {

                }

                @Override
                public void onEndTabSelected(String s, int i) {
                    // Tab 0 loads course categories into entities. Any other tab loads special
                    // categories into entities2. Each call rebuilds all filter rows. The chosen
                    // guids are cleared, because they belong to the other tab's categories.
                    one="";two="";three="";four="";
                    if (i==0){
                        getdang("MZZX");
                    }else {
                        getdan("RDTJ");
                    }
                }
            });
            // The fields are reset before any control is wired. isxue goes back to 0, the index of
            // the first study-type label.
            one="";two="";three="";four="";keywords="";isxue=0;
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
                    // A typed keyword clears the category guids, while an empty field keeps them
                    // so category-only searches still work. keywords is overwritten either way, so
                    // clearing the text also drops an earlier keyword.
                    if (!TextUtils.isEmpty(et.getText().toString())){
                        one="";two="";three="";four="";
                    }
                    keywords=et.getText().toString();
                    // Dispatch uses both strips. For example, the ViewCount page with the special
                    // tab selected runs getcontent22, and the CreateDate page with the course tab
                    // runs getcontent1.
                    if (mTopTabStrip.getTabIndex()==0) {//CreateDate
                        if(mTopNavigationTabStrip.getTabIndex()==0){
                            Log.i("地址","1-1");
                            getcontent1(one,two,three,four,keywords,isxue);
                        }else {
                            Log.i("地址","1-2");
                            getcontent2(one,two,three,keywords,isxue);
                        }
                    }else {//ViewCount
                        if(mTopNavigationTabStrip.getTabIndex()==0){
                            Log.i("地址","2-1");
                            getcontent11(one,two,three,four,keywords,isxue);
                        }else {
                            Log.i("地址","2-2");
                            getcontent22(one,two,three,keywords,isxue);
                        }
                    }
                    // The popup closes and the icon resets right after the request starts. The
                    // result arrives later through the callback of the chosen search method.
                    dismiss();
                    Drawable drawable = getResources().getDrawable(R.mipmap.sx1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvright.setCompoundDrawables(drawable, null, null, null);
                    show=0;
                }
            });
            // 设置弹出窗体的View
            this.setContentView(mMenuView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.PopupAnimation1);
            // 实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);

            // Handles touches on the popup's root view to close it when the dimmed area is tapped.
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // ll_pop's top edge is the boundary. If the panel starts at 600, a release at
                    // y 300 dismisses the popup and resets the icon, and a release at 700 is
                    // ignored here. Returning true consumes every event this listener receives.
                    int height = mMenuView.findViewById(R.id.ll_pop).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                            Drawable drawable = getResources().getDrawable(R.mipmap.sx1);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvright.setCompoundDrawables(drawable, null, null, null);
                            show=0;
                        }
                    }
                    return true;
                }

            });
            // Course categories are loaded first to match tab 0. A switch to the other tab
            // replaces them through getdan.
            getdang("MZZX");
        }
        /**
         * Requests course categories of the given CourseType code. As elsewhere, Params is sent as
         * a serialized string, and the user id from preferences goes in the header position of
         * postJson.
         */
        private void getdang(String mm) {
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
                    // On a valid response the whole filter area is rebuilt. Deeper rows are
                    // hidden, all five rows are emptied, and each row gets its heading as its
                    // first child, so visibility changes on a row show or hide that heading with
                    // it.
                    if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                        ll_5.setVisibility(View.GONE);ll_4.setVisibility(View.GONE);ll_3.setVisibility(View.GONE);
                        ll_1.removeAllViews();ll_2.removeAllViews();ll_3.removeAllViews(); ll_4.removeAllViews(); ll_5.removeAllViews();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(25, 8, 25, 3);
                        String[] mml = new String[]{"修学类型", "课程类型", "课程子类", "课程子类", "课程子类"};
                        // Headings are matched to rows by index: 0 to ll_1, 1 to ll_2, and so on
                        // up to 4 to ll_5.
                        for (int i = 0; i < 5; i++) {
                            TextView textView1 = new TextView(context);
                            textView1.setTextSize(16);
                            textView1.setLayoutParams(params);
                            textView1.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView1.setText(mml[i]);
                            if (i==0)ll_1.addView(textView1);
                            else if (i==1)ll_2.addView(textView1);
                            else if (i==2)ll_3.addView(textView1);
                            else if (i==3)ll_4.addView(textView1);
                            else if (i==4)ll_5.addView(textView1);
                        }

                        // Clearing before addAll drops entries from an earlier load, so the label
                        // ids assigned below, 0 to size minus 1, match list positions again.
                        entities.clear();
                        entities.addAll(JSON.parseArray(entity.getData(), ChooseEntity.class));

                        // The three study-type labels get ids 1000 to 1002 so the handlers can
                        // find them in mMenuView. Category labels use ids from 0 upward, so the
                        // two ranges stay apart only while fewer than 1000 categories are loaded.
                        String[] mm = new String[]{"全部", "必修", "选修"};
                        for (int i = 0; i < 3; i++) {
                            TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(1000 + i);
                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(mm[i]);
                            textView.setPadding(8, 3, 8, 3);
                            // The tag is read from entities.get(0..2) only when that entry
                            // exists.
                            if (i < entities.size()) textView.setTag(entities.get(i).getCourseTypeGuid());
                            ll_1.addView(textView);
                            final int m = i;
                            // A new array is made for each label. The loop highlights the clicked
                            // label, unhighlights the other two and stores the clicked index in
                            // isxue.
                            final boolean[] booleans = new boolean[3];
                            textView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View arg0) {
                                    for (int i = 0; i < 3; i++) {
                                        TextView textView = (TextView) mMenuView.findViewById(1000 + i);
                                        if (m == i) {
                                            booleans[m] = true;
                                            isxue=m;
                                        } else booleans[i] = false;
                                        if (booleans[i]) {
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            // Choosing the first label clears each category's
                                            // istrue flag and highlight, shows level-0 labels, and
                                            // hides each deeper row that has entries. The guids in
                                            // one to four and the sec, three and four flags are
                                            // left as they are, so a later search still filters by
                                            // them.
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
                        // Each category label gets its list index as id, so findViewById(i) in the
                        // handlers maps back to entities.get(i). Level 0 goes visibly into ll_2,
                        // while levels 1 to 3 go hidden into ll_3 to ll_5 together with their
                        // rows. An entry with any other CourseType joins no row.
                        for (int i = 0; i < entities.size(); i++) {
                            TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(i);
                            textView.setPadding(8, 3, 8, 3);
                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(entities.get(i).getCourseTypeName());
                            textView.setTag(entities.get(i).getCourseParentNum());
                            if (entities.get(i).getCourseType()==0) ll_2.addView(textView);
                            else if (entities.get(i).getCourseType()==1) {
                                ll_3.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_3.setVisibility(View.GONE);
                            }else if (entities.get(i).getCourseType()==2) {
                                ll_4.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_4.setVisibility(View.GONE);
                            }
                            else if (entities.get(i).getCourseType()==3) {
                                ll_5.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_5.setVisibility(View.GONE);
                            }
                            final int m = i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View arg0) {
                                    // Walks every entry. The clicked entry, m, updates the filter
                                    // fields and shows its children, other entries on the same
                                    // level lose their selection flag, and then each label is
                                    // restyled from its flags.
                                    for (int i = 0; i < entities.size(); i++) {
                                        TextView textView = (TextView) mMenuView.findViewById(i);
                                        if (m == i) {
                                            if (entities.get(m).getCourseType() == 0) {
                                                entities.get(m).istrue = true;
                                                boolean hasChosenChild = false;
                                                String chosenChildId = null;
                                                // Only second-level entries whose CourseParentNum
                                                // equals the clicked entry's CourseNum are shown.
                                                // hasChosenChild and chosenChildId keep their values
                                                // across iterations, so the result depends on the
                                                // order of the list:
                                                // the check on the next level sees whatever the most
                                                // recent matching second-level entry left behind.
                                                for (int ii = 0; ii < entities.size(); ii++) {
                                                    TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                    if (entities.get(ii).getCourseType() == 1) {
                                                        textView1.setVisibility(View.GONE);
                                                        // For example, clicking a top-level entry with
                                                        // CourseNum "7" shows each level-1 label whose
                                                        // CourseParentNum is "7" and opens ll_3. Level-1
                                                        // labels with other parents stay hidden.
                                                        if (entities.get(m).getCourseNum().equals(entities.get(ii).getCourseParentNum())) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_3.setVisibility(View.VISIBLE);
                                                            if (entities.get(ii).sec) {
                                                                Log.v("进入", "e");
                                                                hasChosenChild = true;
                                                                chosenChildId = entities.get(ii).getCourseNum();
                                                            }else
                                                            hasChosenChild = false;
                                                            // If the matching child was picked before, meaning
                                                            // sec is set, ll_4 opens when any entry names that
                                                            // child's CourseNum as parent. ll_5 is closed in
                                                            // both branches.
                                                            if (hasChosenChild) {
                                                                ll_4.setVisibility(View.GONE);
                                                                ll_5.setVisibility(View.GONE);
                                                                for (int iii=0;iii<entities.size();iii++){
                                                                    if (TextUtils.equals(entities.get(ii).getCourseNum(), entities.get(iii).getCourseParentNum())){
                                                                        ll_4.setVisibility(View.VISIBLE);
                                                                    }
                                                                }
                                                            } else {
                                                                ll_4.setVisibility(View.GONE);
                                                                ll_5.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }
                                                    // Level-2 labels are filtered by chosenChildId only
                                                    // after a selected child has been seen earlier in
                                                    // the list. Level-2 entries placed before it keep
                                                    // their current visibility.
                                                    if (entities.get(ii).getCourseType() == 2 &&hasChosenChild) {
                                                        if (chosenChildId.equals(entities.get(ii).getCourseParentNum())) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                        } else {
                                                            textView1.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                                // Selecting a top-level category stores its guid in
                                                // one and empties two, three and four. A search then
                                                // filters on this level unless a deeper one is
                                                // chosen again.
                                                one = entities.get(m).getCourseTypeGuid();
                                                two = "";three = "";four = "";
                                            } else if (entities.get(m).getCourseType() == 1) {
                                                // A second-level choice stores its guid in two and
                                                // empties three and four. It then reveals only the
                                                // third-level entries whose parent number equals
                                                // this entry's CourseNum.
                                                two = entities.get(m).getCourseTypeGuid();
                                                three = "";
                                                four = "";
                                                // Setting sec lets a later click on the parent
                                                // reopen this branch, since the top-level loop looks
                                                // for a child with sec set. The else branch below
                                                // clears sec on sibling level-1 entries.
                                                entities.get(m).sec = true;
                                                for (int ii = 0; ii < entities.size(); ii++) {
                                                    TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                    if (entities.get(ii).getCourseType() == 2) {
                                                        textView1.setVisibility(View.GONE);
                                                        if (entities.get(m).getCourseNum().equals(entities.get(ii).getCourseParentNum())) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                            // Each level-2 entry that does not match closes
                                                            // ll_5. A fourth row left open from an earlier
                                                            // branch is therefore hidden when at least one such
                                                            // entry exists.
                                                            ll_4.setVisibility(View.VISIBLE);
                                                        }else
                                                            ll_5.setVisibility(View.GONE);

                                                    }
                                                }
                                            } else if (entities.get(m).getCourseType() == 2) {
                                                // A level-2 choice stores its guid in three and
                                                // empties four. It then shows only the level-3
                                                // labels whose CourseParentNum equals this entry's
                                                // CourseNum.
                                                three = entities.get(m).getCourseTypeGuid();
                                                four="";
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
                                                // Level 3 is the deepest level, so the click only
                                                // records the guid and the flag and shows nothing
                                                // further.
                                                entities.get(m).four = true;
                                                four = entities.get(m).getCourseTypeGuid();
                                            }
                                        } else {
                                            // Only entries on the same level as the clicked one
                                            // lose their flag. Choices on other levels stay, so a
                                            // chosen parent keeps its highlight when one of its
                                            // children is picked.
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
                                        // A label is highlighted when any one of its four flags is
                                        // set. The chosen path, up to one label per level,
                                        // therefore shows together.
                                        if (entities.get(i).istrue) {
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        } else if (entities.get(i).sec) {
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        } else if (entities.get(i).three) {
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        } else if(entities.get(i).four){
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                        }else {
                                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                                            textView.setBackgroundDrawable(null);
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
         * Loads special categories for the given code and rebuilds ll_1 to ll_4 the same way
         * getdang does. Here levels 1 to 3 map to rows ll_2 to ll_4, and parents are linked by
         * guid instead of by number.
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
                    if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                        ll_5.setVisibility(View.GONE);ll_4.setVisibility(View.GONE);ll_3.setVisibility(View.GONE);
                        // ll_5 is left untouched, and it stays hidden from the line above since
                        // special categories use only four rows.
                        ll_1.removeAllViews();ll_2.removeAllViews();ll_3.removeAllViews(); ll_4.removeAllViews();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(25, 3, 25, 3);
                        String[] mml = new String[]{"修学类型", "课程类型", "课程子类","课程子类"};
                        for (int i = 0; i < 4; i++) {
                            TextView textView1 = new TextView(context);
                            textView1.setTextSize(16);
                            textView1.setLayoutParams(params);
                            textView1.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView1.setText(mml[i]);
                            if (i==0)ll_1.addView(textView1);
                            else if (i==1)ll_2.addView(textView1);
                            else if (i==2)ll_3.addView(textView1);
                            else if (i==3)ll_4.addView(textView1);
                        }

                        // Cleared first so the label ids assigned below, 0 to size minus 1, match
                        // the new list positions.
                        entities2.clear();
                        entities2.addAll(JSON.parseArray(entity.getData(), ChooseEntity2.class));
                        String[] mm = new String[]{"全部", "必修", "选修"};
                        for (int i = 0; i < 3; i++) {
                            TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(1000 + i);
                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(mm[i]);
                            textView.setPadding(8, 3, 8, 3);
                            textView.setTag(entities2.get(i).getSpecialTypeGuid());
                            ll_1.addView(textView);
                            final int m = i;
                            final boolean[] booleans = new boolean[3];
                            textView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View arg0) {
                                    // Same selection logic as the course version: the clicked
                                    // label is highlighted and the other two are reset, and isxue
                                    // takes the clicked index.
                                    for (int i = 0; i < 3; i++) {
                                        TextView textView = (TextView) mMenuView.findViewById(1000 + i);
                                        if (m == i) {
                                            booleans[m] = true;
                                            isxue=m;
                                        } else booleans[i] = false;
                                        if (booleans[i]) {
                                            textView.setBackgroundResource(R.drawable.choosetext_bg);
                                            textView.setTextColor(context.getResources().getColor(R.color.title_bg));
                                            // The first label clears each special entry's istrue
                                            // flag and highlight, shows level-1 labels, and hides
                                            // ll_3 and ll_4 when entries of those levels exist.
                                            // The guids in one, two and three are left as they
                                            // are.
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
                        // Labels use the list index as id. Level 1 is added visibly to ll_2, while
                        // levels 2 and 3 are added hidden to ll_3 and ll_4 along with their rows.
                        for (int i = 0; i < entities2.size(); i++) {
                            TextView textView = new TextView(context);
                            textView.setTextSize(16);
                            textView.setLayoutParams(params);
                            textView.setId(i);
                            textView.setPadding(8, 3, 8, 3);
                            textView.setTextColor(context.getResources().getColor(R.color.text_title));
                            textView.setText(entities2.get(i).getSpecialTypeName());
                            textView.setTag(entities2.get(i).getSpecialTypeGuid());
                            if (entities2.get(i).getSpecialType()==1) ll_2.addView(textView);
                            else if (entities2.get(i).getSpecialType()==2) {
                                ll_3.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_3.setVisibility(View.GONE);
                            }else if (entities2.get(i).getSpecialType()==3) {
                                ll_4.addView(textView);
                                textView.setVisibility(View.GONE);
                                ll_4.setVisibility(View.GONE);
                            }
                            final int m = i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View arg0) {
                                    for (int i = 0; i < entities2.size(); i++) {
                                        TextView textView = (TextView) mMenuView.findViewById(i);
                                        if (m == i) {
                                            if (entities2.get(m).getSpecialType() == 1) {
                                                entities2.get(m).istrue = true;
                                                boolean hasChosenChild = false;
                                                String chosenChildId = null;
                                                // Choosing a top-level special type hides the second
                                                // and third rows first. The second is shown again when a
                                                // child matches, the third when a chosen child is found.
                                                ll_4.setVisibility(View.GONE);
                                                ll_3.setVisibility(View.GONE);
                                                for (int ii = 0; ii < entities2.size(); ii++) {
                                                    Log.i("进入", "m");
                                                    TextView textView1 = (TextView) mMenuView.findViewById(ii);
                                                    if (entities2.get(ii).getSpecialType() == 2) {
                                                        Log.i("进入", "e");
                                                        textView1.setVisibility(View.GONE);
                                                        // A child belongs to the clicked entry when its
                                                        // SpecialTypeParentGuid equals the entry's
                                                        // SpecialTypeGuid. For example, entry guid "a" shows
                                                        // each level-2 label whose parent guid is "a".
                                                        if (entities2.get(m).getSpecialTypeGuid().equals(entities2.get(ii).getSpecialTypeParentGuid())) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_3.setVisibility(View.VISIBLE);
                                                            // Unlike the course version, hasChosenChild is never
                                                            // set back to false in this loop. Once a selected
                                                            // child is found, each later level-3 entry is
                                                            // filtered by that child's guid.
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
                                                    if (entities2.get(ii).getSpecialType() == 3 && hasChosenChild) {
                                                        textView1.setVisibility(View.GONE);
                                                        if (chosenChildId.equals(entities2.get(ii).getSpecialTypeParentGuid())) {
                                                            textView1.setVisibility(View.VISIBLE);
                                                            ll_4.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }
                                                // A top-level choice fills one and empties two and
                                                // three. four is left as is, since the
                                                // special-category searches do not read it.
                                                one = entities2.get(m).getSpecialTypeGuid();
                                                two = "";three = "";
                                            } else if (entities2.get(m).getSpecialType() == 2) {
                                                // A level-2 choice fills two, empties three, marks
                                                // sec, and then shows only the level-3 labels whose
                                                // parent guid is this entry's guid.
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
                                                // The deepest special level only records its guid in
                                                // three and sets its flag. Nothing is cleared or
                                                // shown beyond it.
                                                three = entities2.get(m).getSpecialTypeGuid();
                                                entities2.get(m).three = true;
                                            }
                                        } else {
                                            // Only siblings on the clicked entry's level lose
                                            // their flag. A chosen parent therefore stays
                                            // highlighted while one of its children is picked.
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
                                        // Restyles each label from its three flags, so every level
                                        // keeps at most the one highlighted choice made on it.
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
            });
        }
    }
    /**
     * Index of the chosen study-type label: 0, 1 or 2. The course-category searches send it as
     * tcur_isMust.
     */
    private int isxue=0;//筛选必修选修
    /**
     * A message with what 1 builds and shows a fresh popup below Rtop, like the header tap but
     * without changing the icon or show. Other values are ignored, and false is returned in every
     * case.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what==1){
                chooseWindow = new ChooseWindow(SeachCurriculumNewActivity.this);
                chooseWindow.showAsDropDown(findViewById(R.id.Rtop)); //设置在这个控件的下方显示
            }
            return false;
        }
    });
    /**
     * Chosen category guids by depth: one is the top level and four the deepest. Choosing a level
     * fills that field and empties the deeper ones. The searches send only the deepest non-empty
     * field, and both category families share these fields, which is why switching popup tabs
     * empties them.
     */
    private String one="";
    private String two="";
    private String three="";
    private String four="";
}
