/*
 * Shows one meeting's details, materials and participants, and lets the user post a comment on it.
 * newInstance stores the meeting id in the arguments; onCreateView reads it back, binds the views
 * and starts three separate POST requests, each of whose callbacks fills only its own views when
 * the response flag is "1". Every request wraps the id as a JSON string under "Params" and passes
 * the stored user id along. Tapping the comment field opens CommentWindow, a bottom popup that
 * checks the text and posts it with the meeting id and user id.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentmeeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingcailEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingdetailEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.Meetingparson;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.PromptUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议介绍
 */

public class MeetingFragment  extends Fragment{

    /**
     * Preferences helper that supplies the stored user id; it is created in onCreateView before
     * any request reads it.
     */
    private SharePreferenceUtil util;
    /**
     * Meeting id read from the arguments; it stays 0 when the fragment has no arguments.
     */
    private int id;
    private TextView tv_name,tv_type,tv_studytime,tv_cretetime,tv_ismust,tv_info,tv_person;
    private PromptUtil mPromptUtil = PromptUtil.getInstance();
    private EditText editText;
    private LinearLayout add_cailiao;
    /**
     * Receives the parsed detail records; only the first element is ever shown.
     */
    private List<MeetingdetailEntity> entities = new ArrayList<>();
    private List<MeetingcailEntity> entityList = new ArrayList<>();
    private List<Meetingparson> meetingparsons = new ArrayList<>();
    /**
     * Passing the id through arguments rather than a constructor lets the framework restore it
     * when it re-creates the fragment.
     */
    public static MeetingFragment newInstance(int id) {
        MeetingFragment newFragment = new MeetingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        newFragment.setArguments(bundle);
        return newFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting, null);
        Bundle bundle = getArguments();
        if(bundle !=null)
        {
            // The key "id" has to match the one written in newInstance.
            id = bundle.getInt("id");
        }
        // util must exist before the three requests below, because each of them calls
        // util.getUSERID().
        util = new SharePreferenceUtil(getActivity());
        tv_name = (TextView)view.findViewById(R.id.tv_curroname);
        tv_type = (TextView)view.findViewById(R.id.tv_currotype);
        tv_studytime = (TextView)view.findViewById(R.id.tv_curristime);
        tv_cretetime = (TextView)view.findViewById(R.id.tv_currotime);
        tv_ismust = (TextView)view.findViewById(R.id.tv_curroismust);
        tv_name = (TextView)view.findViewById(R.id.tv_curroname);
        tv_info = (TextView)view.findViewById(R.id.tv_currinfo);
        tv_person = (TextView)view.findViewById(R.id.tv_currperson);
        add_cailiao  =(LinearLayout)view.findViewById(R.id.add_cailiao);
        editText = (EditText)view.findViewById(R.id.et_pinglun);
        // The field only opens the popup; the text is actually typed and sent from the popup's own
        // EditText.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new window is built on every tap. It is anchored to ll_jjsjs, which is looked
                // up in the host activity rather than in this fragment's view.
                CommentWindow window = new CommentWindow(getActivity(),id);
                //设置layout在PopupWindow中显示的位置
                window.showAtLocation((View) getActivity().findViewById(R.id.ll_jjsjs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
       // The three requests run independently and their responses may arrive in any order, which
       // is harmless because each callback writes to different views.
       getcontent();
        getcailiao();
        getperson();
        return view;
    }
    private void getcontent() {
        //哪个会议（会议主Id）
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("ID",id);
            // Params is stored as a string, not a nested object. With id 5 the body is
            // {"Params":"{\"ID\":5}"}.
            jsonObject.put("Params",jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi",jsonObject.toString());
        HttpUtil.getInstance(getActivity()).postJson
                (Constants.GetOneMeetingData, jsonObject.toString(),util.getUSERID(),new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        // On failure only the user id is logged, so the views keep their layout
                        // defaults.
                        Log.v("fi", util.getUSERID());
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("会议详情", content);
                        BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                        // The response is used only when the flag is "1" and the data is not an
                        // empty string.
                        if (baseEntity.getFlag().equals("1") && !baseEntity.getData().equals("")) {
                            entities.addAll(JSON.parseArray(baseEntity.getData(),MeetingdetailEntity.class));
                            // Only the first record fills the fields.
                            tv_name.setText(entities.get(0).getMeetingName());
                            tv_type.setText(entities.get(0).getUnitName());
                            tv_studytime.setText(entities.get(0).getCodeOptionName()
                                    );
                            // Drops the last three characters of the start time, so a 19-character
                            // value keeps its first 16. The value needs at least three characters
                            // for substring to succeed.
                            String mm = entities.get(0).getStartTime().substring(0,entities.get(0).getStartTime().length() -3);

                            tv_cretetime.setText(mm);
                            tv_ismust.setText(entities.get(0).getDescribe());

                        }
                    }
                });
    }
    private void getcailiao() {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            // The materials request sends the id under "meetingId", whereas the other two requests
            // use "ID".
            jsonObject1.put("meetingId",id);
            jsonObject.put("Params",jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi",jsonObject.toString());
        HttpUtil.getInstance(getActivity()).postJson
                (Constants.GetMeetingMaterial, jsonObject.toString(),util.getUSERID(),new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        Log.v("fi", util.getUSERID());
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("会议详情", content);
                        BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                        if (baseEntity.getFlag().equals("1") && !baseEntity.getData().equals("")) {
                            // Clearing first makes entityList hold only this response. The click
                            // listeners below index into it later.
                            entityList.clear();
                            entityList.addAll(JSON.parseArray(baseEntity.getData(),MeetingcailEntity.class));

                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Margins are left 0, top 3, right 25 and bottom 3, in pixels.
                            lp.setMargins(0,3,25,3);
                            if(entityList.size()>0)
                            {
                                for(int i = 0; i <entityList.size();i++)
                                {
                                    TextView textView = new TextView(add_cailiao.getContext());
                                    textView.setLayoutParams(lp);
                                    // Wrapping the name in <u> renders it underlined, so it looks
                                    // like a link. The name is inserted into the HTML as it
                                    // stands.
                                    textView.setText(Html.fromHtml("<u>"+entityList.get(i).getMaterialName()+"</u>"));
                                    // The index is copied to a final local so the anonymous
                                    // listener can capture it. The URL is then read from
                                    // entityList at that index when the user taps.
                                    final int m = i;
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // ACTION_VIEW on the material URL hands it to
                                            // whichever app handles that URI.
                                            Uri uri = Uri.parse(entityList.get(m).getMaterialUrl());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        }
                                    });
                                    add_cailiao.addView(textView);
                                }
                            }
                            else
                            {
                                // An empty list shows the underlined placeholder "无" in tv_info
                                // instead of links.
                                tv_info.setVisibility(View.VISIBLE);
                                tv_info.setText(Html.fromHtml("<u>无</u>"));
                            }

                        }
                        else
                        {
                            // The same placeholder is shown when the flag is not "1" or the data
                            // is empty.
                            tv_info.setVisibility(View.VISIBLE);
                            tv_info.setText(Html.fromHtml("<u>无</u>"));
                        }
                    }
                });
    }
    private void getperson() {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("ID",id);
            jsonObject.put("Params",jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi",jsonObject.toString());
        HttpUtil.getInstance(getActivity()).postJson
                (Constants.GetMeetingUsersData, jsonObject.toString(),util.getUSERID(),new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        Log.v("fi", util.getUSERID());
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("会议人员", content);
                        BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                        if (baseEntity.getFlag().equals("1") && !baseEntity.getData().equals("")) {
                            meetingparsons.clear();
                            meetingparsons.addAll(JSON.parseArray(baseEntity.getData(), Meetingparson.class));
                            // Names are joined with "、" and no separator follows the last one. For
                            // example A, B, C gives "A、B、C", a single name stays as it is, and an
                            // empty list gives "".
                            String mm= "";
                            for(int m =0; m<meetingparsons.size(); m++ )
                            {
                                if(meetingparsons.size()-1 == m)
                                {
                                    mm = mm+ meetingparsons.get(m).getUserName();
                                }
                                else
                                {
                                    mm = mm+ meetingparsons.get(m).getUserName()+"、";
                                }
                            }
                            tv_person.setText(mm);

                        }
                    }
                });

    }
    /**
     * Bottom popup for writing a comment. As an inner class it uses the fragment's mPromptUtil for
     * the progress dialog.
     */
    public  class CommentWindow extends PopupWindow implements View.OnClickListener {

        private View mMenuView;
        private TextView cancel_pl,sure_pl;
        private Context context;
        private EditText editText;
        private SharePreferenceUtil util;
        /**
         * The meeting id, which is sent as "meetingId" when the comment is posted.
         */
        private int newid;

        @SuppressWarnings("deprecation")
        public CommentWindow(Activity context, int newid) {
            super(context);
            this.context = context;
            this.newid = newid;
            util = new SharePreferenceUtil(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // alert_pop must contain cancel_pl, tv_fabiao, et_pinglun and pop_layout, because each
            // of them is looked up here or in the touch listener.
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

                // getTop gives pop_layout's offset inside mMenuView. A release above that offset,
                // on the dimmed area, dismisses the popup. Returning true consumes every touch on
                // the content view.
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
            // Only the cancel and submit ids are handled; any other view id is ignored.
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
         * Registers this window again as the submit button's click listener; it is called after a
         * successful post.
         */
        private void op() {

            sure_pl.setOnClickListener(this);
        }

        private void plun() {


            // The dialog is shown before validation, so every early return below has to close it.
            mPromptUtil.showProgressDialog(context, "");
            JSONObject object = new JSONObject();
            try {
                // Text whose trimmed length is below 5 is rejected. For example "  abcd " trims to
                // 4 characters and only shows a toast, while "abcde" is accepted.
                if(editText.getText().toString().trim().length()<5)
                {
                    Toast.makeText(context,"评论字符要大于5个哦", Toast.LENGTH_SHORT).show();
                    mPromptUtil.closeProgressDialog();
                    return;
                }
                else
                {
                    // The untrimmed text is percent-encoded as UTF-8 before it goes into the JSON;
                    // URLEncoder turns spaces into '+'.
                    object.put("Content", URLEncoder.encode(editText.getText().toString(), "UTF-8"));
                    object.put("meetingId", newid);
                    // Without a stored user id a toast is shown, the progress dialog is closed and
                    // no request is sent.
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
            // Despite its name, url holds the JSON body that is sent with the request.
            String url = object.toString();

            HttpUtil.getInstance(context).postJson(Constants.AddMeetingExperience, url,util.getUSERID(), new StringHttpResponseListener() {

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi",content);
                    // On failure the dialog closes but the popup stays open with the text still in
                    // it.
                    mPromptUtil.closeProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("发表",content);
                    mPromptUtil.closeProgressDialog();
                    BaseEntity baseEntity = JSON.parseObject(content,BaseEntity.class);
                    // On flag "1" the server message is shown and the popup closes. Otherwise only
                    // the message is shown, and the popup stays open for another attempt.
                    if(baseEntity.getFlag().equals("1"))
                    {
                        Toast.makeText(context,baseEntity.getMsg(),Toast.LENGTH_SHORT).show();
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

}
