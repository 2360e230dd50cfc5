/*
 * Lists the comments of one meeting in a pull-to-refresh list and lets the user add a comment
 * through a bottom popup. The meeting id comes from the arguments written by newInstance. Comments
 * are loaded by getcontentLive, which runs on every resume, on pull-down and after a successful
 * post. Its callback refills the list the adapter reads and then notifies the adapter.
 * CommentWindow checks and posts the text, then starts that reload.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentmeeting;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MeetingCommentAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingCommenEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.PromptUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingLiveFragment extends Fragment {

    private XListView lv_newscomment;
    /**
     * This list is handed to the adapter and is only changed in place with clear and addAll,
     * always followed by notifyDataSetChanged.
     */
    private List<MeetingCommenEntity> entities = new ArrayList<>();
    private MeetingCommentAdapter adapter;
    private PromptUtil mPromptUtil = PromptUtil.getInstance();
    private EditText editText;
    /**
     * Meeting id from the arguments; it stays 0 when there are none.
     */
    private int id;
    private SharePreferenceUtil util;
    public static MeetingLiveFragment newInstance(int id) {
        MeetingLiveFragment newFragment = new MeetingLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        newFragment.setArguments(bundle);
        return newFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_newscomment, null);
        Bundle bundle = getArguments();
        if(bundle !=null)
        {
            id = bundle.getInt("id");
        }
        util = new SharePreferenceUtil(getActivity());
        // Emptied when the view is rebuilt, so the list starts blank until the first load
        // finishes.
        entities.clear();
        editText = (EditText)view.findViewById(R.id.et_pinglun);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap and anchored to ll_jjsjs in the host activity.
                CommentWindow window = new CommentWindow(getActivity(),id);
                //设置layout在PopupWindow中显示的位置
                window.showAtLocation((View) getActivity().findViewById(R.id.ll_jjsjs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        lv_newscomment = (XListView)view.findViewById(R.id.lv_newscomment);
        // The adapter is built around the same entities list that getcontentLive refills.
        adapter = new MeetingCommentAdapter(getActivity(),entities);
        lv_newscomment.setAdapter(adapter);
        //下拉刷新
        lv_newscomment.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

                // Stamps the refresh time and reloads. The pull indicator is stopped in the load
                // callback, not here.
                lv_newscomment.setRefreshTime(GetTime.getDate());
                getcontentLive();
            }

            @Override
            public void onLoadMore() {

            }
        });
        return view;
    }
    public class CommentWindow extends PopupWindow implements View.OnClickListener {

        private View mMenuView;
        private TextView cancel_pl,sure_pl;
        private Context context;
        private EditText editText;
        private SharePreferenceUtil util;
        private int newid;

        @SuppressWarnings("deprecation")
        public CommentWindow(Activity context, int newid) {
            super(context);
            this.context = context;
            this.newid = newid;
            util = new SharePreferenceUtil(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.alert_pop, null);
            cancel_pl = (TextView) mMenuView.findViewById(R.id.cancel_pl);
            sure_pl = (TextView) mMenuView.findViewById(R.id.tv_fabiao);
            editText = (EditText) mMenuView.findViewById(R.id.et_pinglun);
            cancel_pl.setOnClickListener(this);
            sure_pl.setOnClickListener(this);

            // 设置弹出窗体的View
            this.setContentView(mMenuView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.PopupAnimation);
            // 实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {

                    int height = mMenuView.findViewById(R.id.pop_layout)
                            .getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_pl:
                    dismiss();
                    break;
                case R.id.tv_fabiao:
                    plun();
                    break;
            }
        }

        /**
         * Registers this window again as the submit button's listener; it runs after a successful
         * post.
         */
        private void op() {

            sure_pl.setOnClickListener(this);
        }

        private void plun() {


            // The dialog opens before the checks, so each early return closes it.
            mPromptUtil.showProgressDialog(context, "");
            JSONObject object = new JSONObject();
            try {
                // A trimmed length below 5 is rejected. For example "abc  " trims to 3 and only
                // shows a toast.
                if(editText.getText().toString().trim().length()<5)
                {
                    Toast.makeText(context,"评论字符要大于5个哦", Toast.LENGTH_SHORT).show();
                    mPromptUtil.closeProgressDialog();
                    return;
                }
                else
                {
                    // The raw, untrimmed text is URL-encoded as UTF-8 before it is placed in the
                    // JSON.
                    object.put("Content", URLEncoder.encode(editText.getText().toString(), "UTF-8"));
                    object.put("meetingId", newid);
                    // Without a user id a toast is shown and no request is sent.
                    if(!TextUtils.isEmpty(util.getUSERID())){
                        object.put("UserGuid", util.getUSERID());
                    }
                    else
                    {
                        Toast.makeText(context,"您还没有登录", Toast.LENGTH_SHORT).show();
                        mPromptUtil.closeProgressDialog();
                        return;
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = object.toString();

            HttpUtil.getInstance(context).postJson(Constants.AddMeetingExperience, url,util.getUSERID(), new StringHttpResponseListener() {

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi",content);
                    mPromptUtil.closeProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("发表",content);
                    mPromptUtil.closeProgressDialog();
                    BaseEntity baseEntity = JSON.parseObject(content,BaseEntity.class);
                    // On success the list is reloaded before the popup closes. On any other flag
                    // only the server message is shown and the popup stays open.
                    if(baseEntity.getFlag().equals("1"))
                    {
                        Toast.makeText(context,baseEntity.getMsg(),Toast.LENGTH_SHORT).show();
                        getcontentLive();
                        dismiss();
                        op();
                    }
                    else
                    {
                        Toast.makeText(context,baseEntity.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }
    //获取会议评论消息
    public void getcontentLive(){

        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("ID",id);
            // isTeacher is always sent as 0. With id 5 the body is
            // {"Params":"{\"ID\":5,\"isTeacher\":0}"}.
            jsonObject1.put("isTeacher",0);
            jsonObject.put("Params",jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi",jsonObject.toString());
        HttpUtil.getInstance(getActivity()).postJson
                (Constants.GetMeetingSpaceDataByMeetingId, jsonObject.toString(),util.getUSERID(),new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        // On failure only the stored user id is logged; the list and the refresh
                        // indicator are left untouched.
                        Log.v("fi", util.getUSERID());
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("会议评论", content);
                        BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                        // The list is emptied before the flag check. The adapter is notified and
                        // the refresh indicator is stopped in every case.
                        entities.clear();
                        if (baseEntity.getFlag().equals("1") && !baseEntity.getData().equals("")) {
                            // New records are added only when the flag is "1" and the data is not
                            // empty; otherwise the list stays cleared.
                            entities.addAll(JSON.parseArray(baseEntity.getData(), MeetingCommenEntity.class));
                        }
                        adapter.notifyDataSetChanged();
                        lv_newscomment.stopRefresh();
                        // Both indicators are stopped, even though onLoadMore starts no request.
                        lv_newscomment.stopLoadMore();
                    }
                });

    }
    @Override
    public void onResume() {
        super.onResume();
        // onCreateView sends no request, so this call also performs the first load, and the list
        // is reloaded every time the fragment resumes.
        getcontentLive();
    }

}
