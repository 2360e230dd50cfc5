/*
 * Builds the education home tab: a horizontal strip of the user's course records (LogAdapter over
 * myCourseEntities), a grid of most-viewed courses (GridkcAdapter over entities), and a set of
 * tiles that each launch an activity. onResume reloads both lists every time the tab becomes
 * visible. When the network is down, each loader falls back to the list saved in CacheXmlUtil, and
 * each successful response writes the fresh list back to that cache. initview must run in
 * onCreateView before onResume, because getline relies on the adapter that initview creates.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentmain;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.KnowledgeCompetitionAcitity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.LearnMarkActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.LearnPointActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.MeiJiTsetActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.NetworkActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.SeachCurriculumNewActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.StudyfeelActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.WeeklyTsetActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.GridkcAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.LogAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCcenterEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MyCourseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.CacheXmlUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.PromptUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 教育Fragment
 */
public class EducateFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayout ll_kczx;


    private LinearLayout ll_wldx;
    private LinearLayout ll_mzyt;
    private LinearLayout ll_xxxd;
    private LinearLayout ll_mjyc;
    private LinearLayout ll_xxyd;
    private LinearLayout ll_zsjs;
    private LinearLayout ll_mxsy;

    private TextView tv_hot;
    private SharePreferenceUtil util;
    private TextView tv_markmore;
    private MyGridView gv;
    private GridkcAdapter gridkcAdapter;
    /**
     * Most-viewed courses shown in the grid. It is filled from the server or from the cached copy
     * when offline.
     */
    private List<KCcenterEntity> entities = new ArrayList<>();
    /**
     * The user's course records shown in the horizontal strip. The same instance is given to
     * adapter1.
     */
    private List<MyCourseEntity> myCourseEntities = new ArrayList<>();
    private PromptUtil promptUtil = PromptUtil.getInstance();
    private CacheXmlUtil cacheXmlUtil = CacheXmlUtil.getInstall();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_education, null);
        util = new SharePreferenceUtil(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.activity_rl);
        gv = (MyGridView) view.findViewById(R.id.gv_hotkc);
        // One span with horizontal orientation lays the records out as a single row that scrolls
        // sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off for the strip, so it does not pass scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // initview creates adapter1, which getline uses in onResume. onResume runs after
        // onCreateView, so the adapter exists by then.
        initview(view);

        return view;
    }

    /**
     * Both loaders run on every resume, including when the user returns from an activity launched
     * by one of the tiles, so the lists pick up any changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getline();
        getcontent(1);
    }

    private void initview(View view) {
        ll_kczx = (LinearLayout) view.findViewById(R.id.ll_kczx);
        ll_wldx = (LinearLayout) view.findViewById(R.id.ll_wldx);
        ll_mzyt = (LinearLayout) view.findViewById(R.id.ll_mzyt);
        ll_xxxd = (LinearLayout) view.findViewById(R.id.ll_xxxd);
        ll_mjyc = (LinearLayout) view.findViewById(R.id.ll_mjyc);
        ll_xxyd = (LinearLayout) view.findViewById(R.id.ll_xxyd);
        ll_zsjs = (LinearLayout) view.findViewById(R.id.ll_zsjs);
        ll_mxsy = (LinearLayout) view.findViewById(R.id.ll_mxsy);
        tv_hot = (TextView) view.findViewById(R.id.tv_hotmore);
        tv_markmore = (TextView) view.findViewById(R.id.tv_markmore);
        ll_kczx.setOnClickListener(this);
        ll_wldx.setOnClickListener(this);
        ll_mzyt.setOnClickListener(this);
        ll_xxxd.setOnClickListener(this);
        tv_hot.setOnClickListener(this);
        tv_markmore.setOnClickListener(this);
        ll_mjyc.setOnClickListener(this);
        ll_xxyd.setOnClickListener(this);
        ll_zsjs.setOnClickListener(this);
        ll_mxsy.setOnClickListener(this);

        // adapter1 shares myCourseEntities, so getline only has to change the list and call
        // notifyDataSetChanged.
        adapter1 = new LogAdapter(getActivity(), myCourseEntities);
        recyclerView.setAdapter(adapter1);
    }

    private LogAdapter adapter1;

    /**
     * Loads the user's course records: from the cache when offline, otherwise from the server with
     * the first 20 records.
     */
    private void getline() {
        if (!OtherUtil.isNetworkAvailable(getActivity())) {
            Log.i("学习痕迹", "没有网络啊没有网络啊没有网络啊没有网络啊");
            promptUtil.toastMsg(getActivity(), "请检查网络连接");
            // Offline, the list is replaced with the cached copy, and a null cache gives an empty
            // list.
            myCourseEntities.clear();
            List<MyCourseEntity> listData = cacheXmlUtil.getMyCourseList();
            if (listData == null) {
                listData = new ArrayList<>();
            }
            myCourseEntities.addAll(listData);
            adapter1.notifyDataSetChanged();
        } else {
            JSONObject object = new JSONObject();
            JSONObject object1 = new JSONObject();
            try {
                // UserGuid is added only when a user id is stored, and the request itself is
                // skipped below without one.
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    object.put("UserGuid", util.getUSERID());
                }
                object.put("tci_id", 1);
                object1.put("Params", object.toString());
                // Unlike getcontent, pageIndex and pageSize are put as numbers rather than
                // strings.
                object1.put("pageIndex", 1);
                object1.put("pageSize", 20);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String request = object1.toString();
            // Without a stored user id no request is made, and the strip keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(util.getUSERID())) {

                Log.i("fi", request);
                HttpUtil.getInstance(getActivity()).postJson(Constants.GETMYCOURSE, request, util.getUSERID(), new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        Log.i("fi", content);
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.i("获取学习痕迹", content);
                        BaseEntity entity = JSON.parseObject(content, BaseEntity.class);

                        // On flag "1" the list is cleared, and it is refilled only when the total
                        // count is not "0". The possibly empty result is still cached, so the
                        // offline view matches the last server answer.
                        if (entity.getFlag().equals("1")) {
                            myCourseEntities.clear();
                            if (!entity.getSumCount().equals("0")) {
                                myCourseEntities.addAll(JSON.parseArray(entity.getData(), MyCourseEntity.class));

                            }

                            cacheXmlUtil.setMyCourseList(myCourseEntities);
                            adapter1.notifyDataSetChanged();

                        }


                    }
                });
            }
        }

    }

    /**
     * Loads the course grid, asking for courses sorted by ViewCount descending. The only caller
     * passes page 1, so the first 10 courses are shown.
     */
    private void getcontent(final int page) {
        if (!OtherUtil.isNetworkAvailable(getActivity())) {
            Log.i("课程中心", "没有网络啊没有网络啊没有网络啊没有网络啊");
            entities.clear();
            List<KCcenterEntity> listData = cacheXmlUtil.getKCcenterList();
            if (listData == null) {
                listData = new ArrayList<>();
            }
            entities.addAll(listData);
            // Offline, a new adapter is built over the refilled list instead of notifying an
            // existing one.
            gridkcAdapter = new GridkcAdapter(getActivity(), entities);
            gv.setAdapter(gridkcAdapter);

        } else {
            JSONObject jsonObject = new JSONObject();
            JSONObject json = new JSONObject();
            try {
                json.put("Tci_id", 1);
                json.put("ViewCount", "DESC");
                jsonObject.put("Params", json.toString());
                jsonObject.put("pageIndex", "" + page);
                jsonObject.put("pageSize", "10");
                Log.v("fi", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // No user id is passed for this request, so the course grid loads whether or not the
            // user is logged in.
            HttpUtil.getInstance(getActivity()).postJson(Constants.GETCOURSESDATA, jsonObject.toString(), null, new StringHttpResponseListener() {

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi", content);
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("课程中心", content);
                    BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                    // The list is cleared before the flag check. A response with another flag or
                    // empty data leaves no courses in the list, and the cache is not updated in
                    // that case.
                    entities.clear();
                    if (entity.getFlag().equals("1")) {
                        // An empty data string is skipped rather than parsed.
                        if (!entity.getData().equals("")) {
                            entities.addAll(JSON.parseArray(entity.getData(), KCcenterEntity.class));

                            gridkcAdapter = new GridkcAdapter(getActivity(), entities);
                            gv.setAdapter(gridkcAdapter);
                            // Saves the fresh list so the offline branch above can show it later.
                            cacheXmlUtil.setKCcenterList(entities);

                        }

                    }
                    // Binds the grid again whatever the outcome, using the adapter from the last
                    // successful build.
                    gv.setAdapter(gridkcAdapter);


                }

            });
        }


    }

    @Override
    public void onClick(View v) {
        // A new Bundle is made for each click, but only the two KnowledgeCompetitionAcitity cases
        // put anything in it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.ll_kczx:
                Intent intent8 = new Intent(getContext(), SeachCurriculumNewActivity.class);
                startActivity(intent8);
                break;
            case R.id.ll_wldx:

                // Only political values "4" or "5" open NetworkActivity, and any other value just
                // gets a toast.
                if ("4".equals(util.getPolitical())|| "5".equals(util.getPolitical())) {
                    Intent intent3 = new Intent(getContext(), NetworkActivity.class);
                    startActivity(intent3);
                }
                else{
                    Toast.makeText(getActivity(),"您是非党员身份，没有访问权限！",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ll_mzyt:
                Intent intent_vote = new Intent(getContext(), WeeklyTsetActivity.class);
                startActivity(intent_vote);
                break;
            case R.id.ll_mjyc:
                Intent intent_inv = new Intent(getContext(), MeiJiTsetActivity.class);
                startActivity(intent_inv);
                break;
            case R.id.ll_xxxd:
                Intent intent6 = new Intent(getContext(), StudyfeelActivity.class);
                startActivity(intent6);
                break;
            case R.id.ll_xxyd:
                Intent intent1 = new Intent(getContext(), LearnPointActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_zsjs:
                // The ll_zsjs and ll_mxsy tiles open the same activity and differ only in the
                // "type" extra, "1" or "2".
                bundle.putString("type", "1");
                Intent intent2 = new Intent(getContext(), KnowledgeCompetitionAcitity.class);
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
            case R.id.ll_mxsy:
                bundle.putString("type", "2");
                Intent intent7 = new Intent(getContext(), KnowledgeCompetitionAcitity.class);
                intent7.putExtras(bundle);
                startActivity(intent7);
                break;
            case R.id.tv_markmore:
                Intent intent4 = new Intent(getContext(), LearnMarkActivity.class);
                startActivity(intent4);
                break;
            // This link and the ll_kczx tile both open SeachCurriculumNewActivity.
            case R.id.tv_hotmore:
                Intent intent5 = new Intent(getContext(), SeachCurriculumNewActivity.class);
                startActivity(intent5);

                break;

        }

    }

    /**
     * Shows a notice dialog with a title, a message and a single button whose handler does
     * nothing, so pressing it only closes the dialog.
     */
    private void dialogshow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("功能暂未开放");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
