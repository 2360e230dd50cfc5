/*
 * Lists the comments on one news item and lets the user post a new one. The news id is read from
 * the "newsid" intent extra, which gives 0 if absent, again for each request. getcontent fetches
 * pages of ten comments into the shared Data list behind NewsCommentAdapter. Pull-to-refresh
 * resets to page 1, and load-more asks for the next page. Tapping the input box opens the inner
 * CommentWindow popup, whose send button posts the text and, on success, reloads page 1 and closes
 * the popup.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.NewsCommentAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.NewCommentEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsCommentActivity extends BaseActivity implements View.OnClickListener {
    private EditText editText;
    private XListView lv_newscomment;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<NewCommentEntity> Data = new ArrayList<>();
    private NewsCommentAdapter adapter;
    private SharePreferenceUtil util;
    /**
     * The 1-based page that was last requested.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newscomment);
        util = new SharePreferenceUtil(this);
        setLeftClick();
        setBarTitle("评论");
        Data.clear();
        editText = (EditText) findViewById(R.id.et_pinglun);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap, carrying the current news id.
                CommentWindow pop = new CommentWindow(NewsCommentActivity.this,
                        getIntent().getIntExtra("newsid", 0));
                // Shown at the bottom, centred, in the window that holds the ll_jjsjs view.
                pop.showAtLocation((View) findViewById(R.id.ll_jjsjs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        lv_newscomment = (XListView) findViewById(R.id.lv_newscomment);
        adapter = new NewsCommentAdapter(this, Data);
        lv_newscomment.setAdapter(adapter);
        getcontent(page);
        lv_newscomment.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request makes the old rows vanish at once
                // rather than when the response arrives.
                Data.clear();
                adapter.notifyDataSetChanged();
                lv_newscomment.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request and is rolled back if the request fails.
                page++;
                getcontent(page);
            }
        });
    }


    /*
    * 获取评论内容
    * */
    private void getcontent(final int pageIndex) {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("newId", getIntent().getIntExtra("newsid", 0));
            jsonObject.put("Params", json.toString());
            // Paging sits beside Params at the outer level, with ten comments per page.
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String request = jsonObject.toString();
        Log.v("fil", request);
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GETNEWSCOMMENT, request, util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fil", String.valueOf(content));
                lv_newscomment.stopRefresh();
                lv_newscomment.stopLoadMore();
                // Example: a load-more from page 2 to 3 that fails sets page back to 2, so the
                // next load-more asks for 3 again; page 1 is never lowered.
                if (pageIndex > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("评论", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // A page-1 response replaces the list, which covers the first load and the reload
                // after posting, since neither clears Data beforehand.
                if (pageIndex == 1) {
                    Data.clear();
                }
                lv_newscomment.stopRefresh();
                lv_newscomment.stopLoadMore();
                // Empty data adds nothing and leaves the pull-load state as it was.
                if (!TextUtils.isEmpty(entity.getData())) {
                    List<NewCommentEntity> list = JSON.parseArray(entity.getData(), NewCommentEntity.class);
                    Data.addAll(list);
                    // A full page of 10 suggests more may follow and enables load-more; a shorter
                    // page, e.g. 7, disables it.
                    if (list.size() == 10) {
                        lv_newscomment.setPullLoadEnable(true);
                    } else {
                        lv_newscomment.setPullLoadEnable(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /*
  * 文章评论
  * */
    public class CommentWindow extends PopupWindow implements View.OnClickListener {
        /**
         * The inflated alert_pop layout; the top edge of its pop_layout child marks where taps
         * count as outside the box.
         */
        private View mMenuView;
        private TextView cancel_pl, sure_pl;
        private EditText editText;
        private Context context;
        private int newid;
        /**
         * A separate preferences helper used to read the user id for posting.
         */
        private SharePreferenceUtil util;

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
            //设置弹出窗体的View
            this.setContentView(mMenuView);
            //设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置弹出窗体可点击
            this.setFocusable(true);
            //设置弹出窗体动画效果
            this.setAnimationStyle(R.style.PopupAnimation);
            //设置弹出窗体的背景
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // ColorDrawable reads the int as ARGB, so this is black at alpha 0xb0 (176 of 255).
            this.setBackgroundDrawable(dw);
            //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // y is in mMenuView's coordinates. Example: with pop_layout's top at 200, a
                    // release at y 150 dismisses and one at 250 does not. Returning true consumes
                    // every touch on this view.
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
        public void onClick(View view) {
            // Only the cancel and send views are handled; other ids do nothing.
            switch (view.getId()) {
                case R.id.cancel_pl:
                    dismiss();
                    break;
                case R.id.tv_fabiao:
                    plun();
                    break;
            }
        }

        /*
        * 评论
        * */
        private void plun() {
            JSONObject object = new JSONObject();
            try {
                // Text shorter than five characters after trimming is rejected before anything is
                // sent, e.g. "  abcd " trims to 4 and stops here, while "abcde" passes.
                if (editText.getText().toString().trim().length() < 5) {
                    Toast.makeText(context, "评论字符要大于5个哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The untrimmed text is URL-encoded as UTF-8 before it goes into the JSON.
                object.put("commentText", URLEncoder.encode(editText.getText().toString(), "UTF-8"));
                Log.v("fi", URLEncoder.encode(editText.getText().toString(), "UTF-8"));
                object.put("newId", newid);
                // Without a stored user id the method returns before any dialog or request.
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    object.put("userGuid", util.getUSERID());
                } else {
                    Toast.makeText(context, "您还没有登录", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both callbacks close the progress dialog opened here.
            mPromptUtil.showProgressDialog(_this, "");
            String request = object.toString();
            // Unlike getcontent, this body is a flat object with no Params wrapper.
            HttpUtil.getInstance(context).postJson(Constants.NEWSCOMMENT, request, util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi", content);
                    mPromptUtil.closeProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("发表", content);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(NewsCommentActivity.this, "发表成功", Toast.LENGTH_SHORT).show();
                    page = 1;
                    // Reloading page 1 clears Data in the response and shows the list with the new
                    // comment.
                    getcontent(1);
                    // Rebinds the send view to the activity's empty onClick, so further taps on
                    // this popup's send do nothing.
                    sure_pl.setOnClickListener(NewsCommentActivity.this);
                    mPromptUtil.closeProgressDialog();
                    dismiss();
                }
            });
        }
    }
}
