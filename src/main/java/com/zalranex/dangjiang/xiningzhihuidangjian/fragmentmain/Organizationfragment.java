/*
 * Provides a panel of six clickable entries that open other activities, plus two short lists:
 * meetings and online exams. onCreateView binds each list view to an adapter over a field list. On
 * every resume, onResume calls getline and then getcontent. Each loader refills its list in place
 * and notifies its adapter. When offline, a loader reads its cached copy. When online, it posts a
 * JSON body with the stored user id, but only if that id is non-empty. A response with flag "1"
 * and non-empty data replaces the list and is cached. One entry, ll_respon, opens its activity
 * only for political values "4" or "5".
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentmain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.MatrixActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.OnlineTsetActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.OrgniztionActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.PartyRuleActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MeetingAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.WeeklyTestAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.WeeklyTestEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.CacheXmlUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.PromptUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.view.YouHuiSingleLayoutListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Organizationfragment extends Fragment implements View.OnClickListener {
    private LinearLayout ll_orgnization, ll_respon, ll_online, ll_matrix;
    private TextView tv_orlive, tv_ortest;
    private MeetingAdapter adapter;
    /**
     * Shared by the meeting adapter and by getline, which clears and refills this same object so
     * the adapter sees changes.
     */
    private List<MeetingEntity> meetingEntities = new ArrayList<>();
    private WeeklyTestAdapter adapter1;
    /**
     * Backing list for the exam adapter, refilled in place by getcontent for the same reason.
     */
    private List<WeeklyTestEntity> entityList = new ArrayList<>();
    private YouHuiSingleLayoutListView lv, lv1;
    private CacheXmlUtil cacheXmlUtil = CacheXmlUtil.getInstall();
    private PromptUtil promptUtil = PromptUtil.getInstance();
    /**
     * Created in onCreateView and read by onClick and both loaders; onResume runs after
     * onCreateView, so it is set before the loaders use it.
     */
    private SharePreferenceUtil util;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oreganization, null);
        ll_orgnization = (LinearLayout) view.findViewById(R.id.ll_orgnization);
        ll_respon = (LinearLayout) view.findViewById(R.id.ll_respon);
        ll_online = (LinearLayout) view.findViewById(R.id.ll_online);
        ll_matrix = (LinearLayout) view.findViewById(R.id.ll_matrix);
        tv_orlive = (TextView) view.findViewById(R.id.tv_orglive);
        tv_ortest = (TextView) view.findViewById(R.id.tv_ortest);
        util = new SharePreferenceUtil(getActivity());
        lv = (YouHuiSingleLayoutListView) view.findViewById(R.id.lv_or);
        lv1 = (YouHuiSingleLayoutListView) view.findViewById(R.id.lv_ortest);
        ll_orgnization.setOnClickListener(this);
        tv_ortest.setOnClickListener(this);
        ll_respon.setOnClickListener(this);
        ll_online.setOnClickListener(this);
        ll_matrix.setOnClickListener(this);
        tv_orlive.setOnClickListener(this);
        // Adapters start over empty lists; content appears only once a loader fills the lists and
        // calls notifyDataSetChanged.
        adapter = new MeetingAdapter(getActivity(), meetingEntities);
        lv.setAdapter(adapter);
        adapter1 = new WeeklyTestAdapter(getActivity(), entityList, "在线考试");
        lv1.setAdapter(adapter1);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_orgnization:
                Intent intent2 = new Intent(getActivity(), OrgniztionActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_respon:
                // Only the exact strings "4" or "5" open the activity; any other value, including
                // null, falls through to the refusal toast.
                if ("4".equals(util.getPolitical()) || "5".equals(util.getPolitical())) {
                    Intent intent4 = new Intent(getActivity(), PartyRuleActivity.class);
                    startActivity(intent4);
                } else {
                    Toast.makeText(getActivity(), "您是非党员身份，没有访问权限！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_online:
                Intent intent5 = new Intent(getActivity(), OnlineTsetActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_matrix:
                Intent intent6 = new Intent(getActivity(), MatrixActivity.class);
                startActivity(intent6);
                break;
            // This text link and ll_orgnization open the same activity, as tv_ortest and ll_online
            // do below.
            case R.id.tv_orglive:
                Intent intent7 = new Intent(getActivity(), OrgniztionActivity.class);
                startActivity(intent7);
                break;
            case R.id.tv_ortest:
                Intent intent8 = new Intent(getActivity(), OnlineTsetActivity.class);
                startActivity(intent8);
                break;
        }
    }

    /**
     * //---------------------------------------------我的组织生活--------------------------------------//
     */
    private void getline() {
        if (!OtherUtil.isNetworkAvailable(getActivity())) {
            promptUtil.toastMsg(getActivity(), "请检查网络连接");
            // The offline branch runs regardless of user id, so cached meetings show even when no
            // user id is stored.
            meetingEntities.clear();
            List<MeetingEntity> entities = cacheXmlUtil.getMeetingEntity();
            if (entities == null) {
                entities = new ArrayList<>();
            }
            meetingEntities.addAll(entities);
            adapter.notifyDataSetChanged();
        } else {
            JSONObject object = new JSONObject();
            JSONObject object1 = new JSONObject();
            try {
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    object.put("UserGuid", util.getUSERID());
                }
                // Here "Params" is nested as a JSON object, while getcontent stores it as a
                // string. In getcontent the body therefore carries escaped JSON text instead.
                object.put("MeetingType", 0);
                object.put("UnitGuid", util.getUNIQUE_ID());
                object1.put("Params", object);
                object1.put("pageIndex", 1);
                object1.put("pageSize", 5);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonstr1 = object1.toString();
            // With an empty user id no request is sent, so the list keeps whatever it held before
            // this resume.
            if (!TextUtils.isEmpty(util.getUSERID())) {
                Log.v("fi", jsonstr1);
                HttpUtil.getInstance(getActivity()).postJson(Constants.GetMyThreeLessonData, jsonstr1, util.getUSERID(), new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        Log.v("fi", content);
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("组织生活", content);
                        BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                        // Clearing and notifying before the flag check means a response with
                        // another flag, or with empty data, leaves the list visibly empty rather
                        // than stale.
                        meetingEntities.clear();
                        adapter.notifyDataSetChanged();
                        if (entity.getFlag().equals("1") && !TextUtils.isEmpty(entity.getData())) {
                            meetingEntities.addAll(JSON.parseArray(entity.getData(), MeetingEntity.class));
                            adapter.notifyDataSetChanged();
                            // Written after the refresh; the offline branch reads this copy back
                            // through getMeetingEntity.
                            cacheXmlUtil.setMeetingEntity(meetingEntities);
                        }
                    }
                });
            }
        }

    }

    /**
     * //---------------------------------------------在线考试--------------------------------------//
     */
    private void getcontent() {
        // No toast in this branch; in onResume, getline runs just before and already shows one
        // when offline.
        if (!OtherUtil.isNetworkAvailable(getActivity())) {
            entityList.clear();
            List<WeeklyTestEntity> entities1 = cacheXmlUtil.getEntity();
            if (entities1 == null) {
                entities1 = new ArrayList<>();
            }
            entityList.addAll(entities1);
            adapter1.notifyDataSetChanged();
        } else {
            JSONObject jsonObject1 = new JSONObject();
            JSONObject object = new JSONObject();
            try {
                object.put("ep_typeName", "常规考试");
                object.put("nc_classType", "1");
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    object.put("UserGuid", util.getUSERID());
                }
                // The filter goes in as serialized text, for example
                // {"Params":"{\"ep_typeName\":...}","pageIndex":1,"pageSize":5}.
                jsonObject1.put("Params", object.toString());
                jsonObject1.put("pageIndex", 1);
                jsonObject1.put("pageSize", 5);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(util.getUSERID())) {
                Log.v("fi", jsonObject1.toString());
                HttpUtil.getInstance(getActivity()).postJson(Constants.GetMyExamPaperData, jsonObject1.toString(), util.getUSERID(), new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        Log.v("fi", util.getUSERID());
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("获取学习考试", content);
                        BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                        entityList.clear();
                        adapter1.notifyDataSetChanged();
                        // Adds a sumCount check. With flag "1" but sumCount "0", the list stays
                        // empty even if data is non-empty, and nothing is cached.
                        if (entity.getFlag().equals("1") && !entity.getSumCount().equals("0") && !TextUtils.isEmpty(entity.getData())) {
                            entityList.addAll(JSON.parseArray(entity.getData(), WeeklyTestEntity.class));
                            adapter1.notifyDataSetChanged();
                            cacheXmlUtil.setEntity(entityList);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Both lists reload on every resume, so returning from any activity started by onClick
        // refreshes them.
        super.onResume();
        //组织生活
        getline();
        //培训考试
        getcontent();
    }
}
