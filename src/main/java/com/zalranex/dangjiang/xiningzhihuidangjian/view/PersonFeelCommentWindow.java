/*
 * Shows a popup where a logged-in user comments on a learning tip whose id is passed to the
 * constructor. Submit runs plun, which sends the text, that id as lt_id, and the stored user and
 * unit ids to Constants.AddLearningComment, wrapped as a JSON string under Params. Cancel, or a
 * tap above the content, dismisses the window. A reply with flag "1" closes the window and shows a
 * toast.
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

import org.json.JSONException;
import org.json.JSONObject;

public class PersonFeelCommentWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * Id of the tip being commented on, sent unchanged as lt_id.
     */
    private String newid;
    private SharePreferenceUtil util;
    private View mMenuView;
    private TextView cancel_pl, sure_pl;
    private EditText editText;

    public PersonFeelCommentWindow(Activity context, String newid) {
        super(context);
        this.context = context;
        this.newid = newid;
        // Read on each submit, so the ids are taken when the comment is sent, not when the window
        // is built.
        util = new SharePreferenceUtil(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_pop, null);
        cancel_pl = (TextView) mMenuView.findViewById(R.id.cancel_pl);
        sure_pl = (TextView) mMenuView.findViewById(R.id.tv_fabiao);
        editText = (EditText) mMenuView.findViewById(R.id.et_pinglun);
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
     * Produces e.g.
     * {"Params":"{\"commentText\":\"hi\",\"lt_id\":\"...\",\"userGuid\":\"...\",\"unitGuid\":\"...\"}"};
     * empty text is still sent.
     */
    private void plun() {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();

        try {
            jsonObject.put("commentText", editText.getText().toString());
            jsonObject.put("lt_id", newid);
            // Without a stored user id, a toast asks the user to log in and no request is made.
            if (!TextUtils.isEmpty(util.getUSERID())) {
                jsonObject.put("userGuid", util.getUSERID());
                jsonObject.put("unitGuid", util.getUNIQUE_ID());
            } else {
                Toast.makeText(context, "您还没有登录", Toast.LENGTH_SHORT).show();
                return;
            }
            object.put("Params", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String fi = object.toString();
        Log.v("fi", fi);
        // The user id goes in the body and again as the postJson argument.
        HttpUtil.getInstance(context).postJson(Constants.AddLearningComment, object.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Failure is only logged, and the window stays open with the typed text.
                Log.v("fi", content);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("发表", content);
                BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                // Any other flag leaves the window open and shows nothing.
                if (baseEntity.getFlag().equals("1")) {
                    dismiss();
                    Toast.makeText(context, "发表成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
