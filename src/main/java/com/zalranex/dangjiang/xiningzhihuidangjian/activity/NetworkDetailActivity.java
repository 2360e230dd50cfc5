/*
 * Shows the detail screen of one online party-school class, picked by nc_id, and lets the user
 * sign up for it. onCreate reads the sign-up state, start and end flags and nc_id from the intent
 * extras, and initview shows the sign-up button only when that state is "0". Each onResume posts
 * two JSON requests with the stored user id. One fills the header fields and the class state, then
 * chains into the course-list request. The other fills the total, unfinished and finished course
 * counts. The four state strings kept in fields are handed to GridwlAdapter along with the parsed
 * course list.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.GridwlAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.CourseListEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.CourseTotalEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.NetworkInfoEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.view.MyGridView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络党校详情
 */

public class NetworkDetailActivity extends BaseActivity {
    private TextView tv_title;
    private TextView tv_info,tv_compay,tv_time,tv_endtime,tv_person;
    private TextView tv_kcnum,tv_ismust;
    private Button btn_baoming;
    private BitmapUtils bitmapUtils;
    private ImageView imageView;
    private MyGridView mgv;
    /**
     * Sent as the class key in every request; it stays null when the intent has no extras.
     */
    private String nc_id;
    private GridwlAdapter adapter;
    private TextView tv_kcall,tv_kcnover,tv_kcover,tv_stute;
    /**
     * stutas keeps "0" until a class-info response sets it. The other three defaults are replaced
     * from the extras, and Bundle.getString gives null for a missing key.
     */
    private String stutas="0",baoMingStutas="0",isStart="1",isEnd="1";
    private SharePreferenceUtil util;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_networkde);
        util=new SharePreferenceUtil(this);
        bitmapUtils=new BitmapUtils(this);
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            // Extras keys: "sta" is the sign-up state, "isStart" and "isEnd" are the start and end
            // flags, and "nc_id" is the class id.
            baoMingStutas=bundle.getString("sta");
            isStart=bundle.getString("isStart");
            isEnd=bundle.getString("isEnd");
            nc_id=bundle.getString("nc_id");
        }
        initview();
        setBarTitle("");
        setLeftClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every return to this screen and finish in any order.
        // getCourseList hands stutas to the adapter, so it is started from getcontent's
        // response, after stutas has been set.
        getcontent();
        getCourseTotal();
    }

    private void initview(){
        tv_stute=(TextView)findViewById(R.id.tv_netdetailstute);
        tv_title=(TextView)findViewById(R.id.tv_netdetailtitle);
        tv_info=(TextView)findViewById(R.id.tv_netdetailcon);
        tv_compay=(TextView)findViewById(R.id.tv_netdetailcompany);
        tv_time=(TextView)findViewById(R.id.tv_netdetailtime);
        tv_endtime=(TextView)findViewById(R.id.tv_netdetailendtime);
        tv_person=(TextView)findViewById(R.id.tv_netdetailperson);
        tv_kcnum=(TextView)findViewById(R.id.tv_netdetailkcnum);
        tv_ismust=(TextView)findViewById(R.id.tv_netdetailismust);
        imageView=(ImageView)findViewById(R.id.iv_bigpic);
        tv_kcall=(TextView)findViewById(R.id.tv_kcall);
        tv_kcnover=(TextView)findViewById(R.id.tv_kcnover);
        tv_kcover=(TextView)findViewById(R.id.tv_kcover);
        btn_baoming=(Button)findViewById(R.id.btn_baoming);
        mgv=(MyGridView)findViewById(R.id.mgv_kclist);
        //判断是否报名
        if ("0".equals(baoMingStutas)){
            btn_baoming.setVisibility(View.VISIBLE);
        }else {
            btn_baoming.setVisibility(View.GONE);
        }
        btn_baoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baoming();
            }
        });
    }

    /*
   * 网络党校内容
   * */
    private void getcontent(){
        // Requests use two levels: the inner object is turned into a string and stored under
        // "Params", so the server receives Params as a JSON string, e.g.
        // {"Params":"{\"tci_id\":1,\"nc_id\":...}"}, not as a nested object.
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        try {
            json.put("tci_id",1);
            json.put("nc_id",nc_id);
            // With no stored user id the toast is shown, but the request still goes out without
            // userGuid.
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("userGuid",util.getUSERID());
            } else {
                Toast.makeText(this, "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.CLASSINFO, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // The course list still loads on failure, with stutas left at its previous value
                // ("0" on a first load).
                getCourseList();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("获取网络党校info", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // Only flag "1" updates the header; any other flag leaves the views as they were.
                if (entity.getFlag().equals("1")) {
                    List<NetworkInfoEntity> infoEntity = JSON.parseArray(entity.getData(),NetworkInfoEntity.class);
                    // Only the first element of the returned array is used.
                    NetworkInfoEntity data=infoEntity.get(0);
                    // The numeric class state becomes the string passed to the adapter, e.g. 2
                    // becomes "2".
                    stutas=data.getClassState()+"";
                    //1未开始 2进行中 其他已结束
                    if (data.getClassState()==1){
                        tv_stute.setText("未开始");
                    }else if (data.getClassState()==2){
                        tv_stute.setText("进行中");
                    }else {
                        tv_stute.setText("已结束");
                    }
                    tv_kcnum.setText("共"+data.getCourseSum()+"门课程");
                    // Both times are shown without their last three characters, e.g. a
                    // 19-character value shows as its first 16.
                    tv_time.setText(data.getNc_startTime().substring(0,data.getNc_startTime().length()-3));
                    tv_endtime.setText(data.getNc_openJoinEndTime().substring(0,data.getNc_openJoinEndTime().length()-3));
                    tv_title.setText(data.getNc_title());
                    tv_info.setText(data.getNc_description());
                    tv_compay.setText(data.getUnitName());
                    tv_person.setText(data.getNc_totalUserCount()+"人");
                    // The same default image is shown while loading and when loading fails.
                    bitmapUtils.configDefaultLoadFailedImage(R.mipmap.defultdang).configDefaultLoadingImage(R.mipmap.defultdang).display(imageView,data.getNc_thumbnail());
                    //判断是否有选修
                    if (data.getSelectPeriod()==null){
                        tv_ismust.setText(data.getMustPeriod()+"课时        选修:"+"0课时");
                    }else{
                        tv_ismust.setText(data.getMustPeriod()+"课时        选修:"+data.getSelectPeriod()+"课时");
                    }
                }
                // This runs after the flag check, so the list loads whether or not the flag was
                // "1", and it now sees the updated stutas.
                getCourseList();
            }
        });

    }

    /*
   * 课程总记录数
   * */
    private void getCourseTotal() {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            // The key here is "UserGuid" with a capital U, while getcontent sends "userGuid".
            json.put("nc_id",nc_id);
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("UserGuid",util.getUSERID());
            } else {
                Toast.makeText(this, "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.COURSETATAL, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程总记录数", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if (entity.getFlag().equals("1")) {
                    List<CourseTotalEntity> entity1 = JSON.parseArray(entity.getData(), CourseTotalEntity.class);
                    // All three counts come from the first element, formatted like "全部(12)".
                    tv_kcall.setText("全部(" + entity1.get(0).getCourseTotal() + ")");
                    tv_kcnover.setText("未完成(" + entity1.get(0).getCourseNoComp() + ")");
                    tv_kcover.setText("已完成("+entity1.get(0).getCourseComp()+")");
                }

            }
        });
    }

    /*
   * 课程列表
   * */
    private void getCourseList() {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("nc_id",nc_id);
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("UserGuid",util.getUSERID());
            } else {
                Toast.makeText(this, "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            // Paging sits at the outer level beside Params: page 1 with size 50, so at most 50
            // courses are asked for and no further page is ever requested.
            jsonObject.put("Params", json.toString());
            jsonObject.put("pageIndex",1);
            jsonObject.put("pageSize",50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("课程", jsonObject.toString());
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.COURSELIST, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程列表", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if (entity.getFlag().equals("1")) {
                    // An empty data string returns early, so the grid keeps any adapter it already
                    // had.
                    if (entity.getData().equals("")){
                        return;
                    }
                    List<CourseListEntity> entities = JSON.parseArray(entity.getData(), CourseListEntity.class);
                    // A new adapter is built for each response, so stutas is read at response
                    // time, not at request time.
                    adapter=new GridwlAdapter(NetworkDetailActivity.this,entities,stutas,baoMingStutas,isStart,isEnd);
                        mgv.setAdapter(adapter);

                }

            }
        });
    }

     /*
   * 报名
   * */
    private void baoming() {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            // nc_isOpen is always sent as 1 along with the class id and the user id.
            json.put("nc_id",nc_id);
            json.put("nc_isOpen",1);
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("UserGuid",util.getUSERID());
            } else {
                Toast.makeText(this, "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("课程", jsonObject.toString());
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.AddNetworkUsers, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程列表", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // Only flag "1" shows the server's message and hides the button.
                if (entity.getFlag().equals("1")) {
                  Toast.makeText(NetworkDetailActivity.this,entity.getMsg(),Toast.LENGTH_SHORT).show();
                    btn_baoming.setVisibility(View.GONE);
                }
                // Runs for any successful HTTP response, whatever the flag, and closes the screen;
                // onFailure leaves it open.
                finish();
            }
        });
    }



}
