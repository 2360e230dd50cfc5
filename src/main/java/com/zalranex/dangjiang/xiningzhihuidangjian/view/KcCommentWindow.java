/*
 * Shows a popup where a logged-in user comments on a course, identified by the guid passed to the
 * constructor. Submit runs plun, which rejects text shorter than five characters, URL-encodes the
 * text as UTF-8 and posts a flat JSON object with the stored user id to Constants.STUDYCOMMENT.
 * When the reply has flag "1", a toast says the comment awaits review and the window closes.
 * Otherwise the server's msg is shown and the window stays open.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

public class KcCommentWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private int newid;
    /**
     * Course guid, sent as CourseGuid with every comment from this window.
     */
    private String guid;
    private SharePreferenceUtil util;
    private View mMenuView;
    private TextView cancel_pl,sure_pl;
    private EditText editText;
    public KcCommentWindow(Activity context, String guid) {
        super(context);
        this.context = context;
        this.guid = guid;
        util=new SharePreferenceUtil(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_pop, null);
        cancel_pl= (TextView) mMenuView.findViewById(R.id.cancel_pl);
        sure_pl= (TextView) mMenuView.findViewById(R.id.tv_fabiao);
        editText= (EditText) mMenuView.findViewById(R.id.et_pinglun);
       cancel_pl.setOnClickListener(this);
        sure_pl.setOnClickListener(this);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // 点击弹出框上方区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Only a release above the top of pop_layout dismisses; touches are always
                // consumed.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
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
        }
    }


    /**
     * Unlike the Params-wrapped requests of the other popups, this body is sent as it is, e.g.
     * {"Comment":"a+b+c+d+e","CourseGuid":"...","UserGuid":"..."}.
     */
    private void plun(){
        JSONObject jsonObject=new JSONObject();

        try {
            // length() counts UTF-16 chars, so "abcd" (4) is rejected and "abcde" (5) is accepted.
            if (editText.getText().toString().length()<5){
                Toast.makeText(context,"评论字符要大于5个哦",Toast.LENGTH_SHORT).show();
                return;
            }
            // URLEncoder turns spaces into '+' and each non-ASCII byte into a %XX group, so one
            // CJK character becomes three groups; the server receives this encoded form.
            jsonObject.put("Comment", URLEncoder.encode(editText.getText().toString(),"UTF-8"));
            jsonObject.put("CourseGuid", guid);
            // The login check runs after the other fields are filled in, but returning here skips
            // the request entirely.
            if (!TextUtils.isEmpty(util.getUSERID())){
                jsonObject.put("UserGuid", util.getUSERID());
            }else{
                Toast.makeText(context,"您还没有登录",Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String fi=jsonObject.toString();
        HttpUtil.getInstance(context).postJson(Constants.STUDYCOMMENT, fi, util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi",content);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("发表",content);
                BaseEntity baseEntity= JSON.parseObject(content,BaseEntity.class);
                if (baseEntity.getFlag().equals("1")){
                    Toast.makeText(context,"评论成功,请等待审核!",Toast.LENGTH_SHORT).show();
                    dismiss();
               }else{
                    // Shows the server's msg and keeps the window and its text open for another
                    // try.
                    Toast.makeText(context,baseEntity.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
