/*
 * Shows a server-backed, paged list of study-reflection posts, lets the signed-in user write a new
 * post in a bottom popup, and lets them delete their own posts. The tab strip picks whether the
 * list is filtered by the stored user id. Every load goes through getcontent, whose callback fills
 * the shared Data list that the adapter renders. Posting from FeelCommentWindow and deleting from
 * StudyCommentAdapter both finish by calling getcontent(1). getcontent(1) reloads the first page,
 * so the list is rebuilt from the server rather than edited in place.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.StudyfeelEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyfeelActivity extends BaseActivity {
    /**
     * This one list instance is handed to the adapter, so the activity changes it only through
     * clear and addAll followed by notifyDataSetChanged. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<StudyfeelEntity> Data = new ArrayList<StudyfeelEntity>();
    /**
     * Holds the last page requested, counting from 1. getcontent sets it, load-more advances it,
     * and a failed load-more rolls it back.
     */
    private int page = 1;
    private StudyCommentAdapter adapter;
    private EditText editText;
    private FeelCommentWindow window;
    private XListView listView;
    private NavigationTabStrip mTopNavigationTabStrip;
    /**
     * Null means no user filter (the first tab); the second tab sets it to the stored user id.
     */
    private String uid=null;
    private SharePreferenceUtil util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studfeel);
        setBarTitle("学习心得");
        setLeftClick();
        initview();
        getcontent(1);
    }

    private void initview() {
        initUI();
        // Created before any click or refresh can read it, because getcontent and the tab listener
        // both call util.getUSERID().
        util = new SharePreferenceUtil(this);
        editText = (EditText) findViewById(R.id.et_pinglun);
        listView = (XListView) findViewById(R.id.lv_newscomment);
        adapter = new StudyCommentAdapter(this, Data);
        listView.setAdapter(adapter);
        editText.setHint("写心得...");
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on every tap, so text typed into an earlier, dismissed
                // popup is not kept.
                window = new FeelCommentWindow(StudyfeelActivity.this);
                window.showAtLocation((View) StudyfeelActivity.this.findViewById(R.id.ll_jjsjs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Empties the list at once so the old rows vanish while page 1 reloads. getcontent
                // also clears Data again when page 1 succeeds.
                Data.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // Advances to the next page. If that request fails, getcontent's failure callback
                // steps the counter back so the next pull asks for the same page again.
                page++;
                getcontent(page);
            }
        });
    }

    private void initUI() {
        mTopNavigationTabStrip = (NavigationTabStrip) findViewById(R.id.nts_top);
        // Starts on the first tab, which matches uid starting as null, so the first load in
        // onCreate is unfiltered.
        mTopNavigationTabStrip.setTabIndex(0, true);
        mTopNavigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String title, int index) {

            }

            @Override
            public void onEndTabSelected(String title, int index) {
                if (index == 0) {
                    uid=null;
                } else if (index == 1) {
                    uid = util.getUSERID();
                }
                // Any tab change restarts at page 1. Old rows stay on screen until the success
                // callback clears them.
                getcontent(1);
            }
        });
    }

    /**
     * Builds a paged request and posts it; the callbacks update Data, pull-to-load state and the
     * refresh indicators. The pageIndex parameter is final so the callbacks can compare it with
     * page after the response arrives.
     */
    private void getcontent(final int pageIndex) {
        page = pageIndex;
        JSONObject params = new JSONObject();
        JSONObject requestJson = new JSONObject();
        try {
            // With Android's org.json, putting a null value removes the key, so on the first tab
            // the request carries no userGuid at all.
            params.put("userGuid", uid);
            requestJson.put("pageIndex", pageIndex);
            // The page size of 10 must match the check in onSuccess. A full page of 10 enables
            // load-more, and a shorter page disables it.
            requestJson.put("pageSize", 10);
            // Params is sent as a JSON string nested inside the outer object, not as a child
            // object.
            requestJson.put("Params", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String request=requestJson.toString();
        Log.v("fil",request);
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GetLearningTips, request, util.getUSERID(), new
                StringHttpResponseListener() {

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        Log.v("fil", content);
                        // Rolls back only a failed load-more, and only if no later request has
                        // already moved page. For example, if page 3 fails while page is still 3,
                        // page returns to 2. If page 1 fails, nothing changes.
                        if (pageIndex > 1 && page == pageIndex) {
                            page--;
                        }
                        // Both indicators are stopped because the same callback serves
                        // pull-to-refresh and load-more.
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("评论",content);
                        // Page 1 replaces the list; later pages append to it.
                        if (pageIndex==1){
                            Data.clear();
                        }
                        BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                        // Rows are added only when the flag is "1" and sumCount is not "0".
                        // Otherwise a page-1 response leaves the list empty, and the load-more
                        // setting is left as it was.
                        if (entity.getFlag().equals("1")&&!entity.getSumCount().equals("0")) {
                            List<StudyfeelEntity> list = JSON.parseArray(entity.getData(), StudyfeelEntity.class);
                            Data.addAll(list);
                            // Example: a response with 7 items turns load-more off, while one with
                            // exactly 10 keeps it on, even if no 11th item exists.
                            if (list.size() == 10) {
                                listView.setPullLoadEnable(true);
                            } else {
                                listView.setPullLoadEnable(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }
                });
    }

    /**
     * Renders each post and owns the delete flow for posts whose author is the stored user.
     */
    public class StudyCommentAdapter extends BaseAdapter {
        private List<StudyfeelEntity> Data;
        private LayoutInflater inflater;
        private BitmapUtils bitmapUtils;
        private Context context;
        private SharePreferenceUtil util;

        public StudyCommentAdapter(Context context, List<StudyfeelEntity> Data) {
            this.Data = Data;
            this.inflater = LayoutInflater.from(context);// 得到布局填充器（用于将布局填充为view）
            this.bitmapUtils = new BitmapUtils(context);
            this.context = context;
            util = new SharePreferenceUtil(context);
        }

        @Override
        public int getCount() {
            return Data.size();
        }

        @Override
        public Object getItem(int position) {
            return Data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids are not stable across reloads.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {// 不存在可用的 ViewHolder
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_studycoments, null);// 填充
                // 获得控件实例

                holder.iv_pic = (CircleImageView) convertView.findViewById(R.id.iv_newspic);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_newsname);
                holder.tv_date = (TextView) convertView.findViewById(R.id.tv_newsdate);
                holder.tv_pl = (TextView) convertView.findViewById(R.id.tv_newspl);
                holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_newszan);
                holder.tv_stutyzan = (TextView) convertView.findViewById(R.id.tv_studyzan);
                holder.tv_dd = (TextView) convertView.findViewById(R.id.tv_dd);
                convertView.setTag(holder);// 设置标签
            } else {
                holder = (ViewHolder) convertView.getTag();// 将标签返回
            }
           final StudyfeelEntity dataEntity = Data.get(position);

            // The same placeholder image is shown while the avatar loads and if loading fails.
            bitmapUtils.configDefaultLoadFailedImage(R.mipmap.defophoto).configDefaultLoadingImage(R.mipmap.defophoto).display(holder.iv_pic, dataEntity.getHeadImage());
            holder.tv_name.setText(dataEntity.getUserName());
            holder.tv_date.setText(dataEntity.getUnitName());
            // Drops the last three characters of the creation time, for example "12:30:45" becomes
            // "12:30". A value shorter than three characters would throw
            // StringIndexOutOfBoundsException.
            String time = dataEntity.getCreateTime().substring(0, dataEntity.getCreateTime().length() - 3);

            holder.tv_pl.setText(time);
            holder.tv_zan.setText(dataEntity.getContent());
            // Appending an empty string makes the count text, so setText never treats it as a
            // resource id.
            holder.tv_stutyzan.setText(dataEntity.getThumbNumber() + "");
            // The listener is set again on every bind, so a recycled row opens the entry now at
            // this position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StudyPersonFeelAcvtivty.class);
                    // putExtra accepts the entity only because it is Serializable or Parcelable.
                    intent.putExtra("Studyfeel",dataEntity);
                    context.startActivity(intent);
                }
            });

            // The delete marker shows only on posts whose userGuid equals the stored user id.
            // INVISIBLE, not GONE, keeps the row layout the same for other posts.
            if (util.getUSERID().equals(dataEntity.getUserGuid())) {
                holder.tv_dd.setVisibility(View.VISIBLE);
            } else {
                holder.tv_dd.setVisibility(View.INVISIBLE);
            }
            holder.tv_dd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogshow(dataEntity.getLt_id());
                    // This runs as soon as the dialog opens, before the user answers. The actual
                    // removal reaches the list only through getcontent(1) after the server
                    // confirms the delete.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        private void dialogshow(final int id) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("删掉这条心得吗？");
            // The negative button carries the confirm label and triggers the delete. The neutral
            // button only closes the dialog.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getcontentd(id);
                }
            });
            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }

        /**
         * Sends only the post's lt_id. On failure, or on a flag other than "1", the list is left
         * untouched.
         */
        private void getcontentd(int id) {
            JSONObject params = new JSONObject();
            JSONObject requestJson = new JSONObject();
            try {
                params.put("lt_id", id);
                requestJson.put("Params", params.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String request=requestJson.toString();
            Log.v("fil",request);
            HttpUtil.getInstance(context).postJson(Constants.DeleteLearningTips, request, util.getUSERID(), new
                    StringHttpResponseListener() {

                        @Override
                        public void onFailure(int statusCode, String content, Throwable error) {
                            Log.v("fil", content);

                        }

                        @Override
                        public void onSuccess(int statusCode, String content) {
                            Log.v("删除心得",content);
                            BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                            if (entity.getFlag().equals("1")) {
                                Toast.makeText(context, entity.getMsg(), Toast.LENGTH_SHORT).show();
                                // Reloads page 1 through the enclosing activity, which resets
                                // paging and rebuilds Data.
                                getcontent(1);
                            }


                        }
                    });
        }

        class ViewHolder {
            CircleImageView iv_pic;
            TextView tv_name;
            TextView tv_date;
            TextView tv_pl;
            TextView tv_zan;
            TextView tv_stutyzan;
            TextView tv_dd;
        }
    }

    /**
     * Bottom popup for composing a new post. It checks the length and login state, submits the
     * post, and refreshes the list when the post succeeds.
     */
    public class FeelCommentWindow extends PopupWindow implements View.OnClickListener {
        private View mMenuView;
        private Context context;
        private EditText editText;
        private TextView cancel_pl;
        private TextView sure_pl;
        private int newid;
        private SharePreferenceUtil util;

        public FeelCommentWindow(Activity context) {
            super(context);
            this.context = context;
            util = new SharePreferenceUtil(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The popup's content view is alert_pop; the title, buttons and input fields are all
            // looked up inside it.
            mMenuView = inflater.inflate(R.layout.alert_pop, null);
            TextView textView=(TextView)mMenuView.findViewById(R.id.pop_tvtitle);
            cancel_pl = (TextView) mMenuView.findViewById(R.id.cancel_pl);
            sure_pl = (TextView) mMenuView.findViewById(R.id.tv_fabiao);
            editText = (EditText) mMenuView.findViewById(R.id.et_pinglun);
            editText.setHint("输入内容不少于20个字符");

            cancel_pl.setOnClickListener(this);
            sure_pl.setOnClickListener(this);
            textView.setText("写心得");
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
            //实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            //设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The touch y is measured in mMenuView's coordinates, so a release above the
                    // top of pop_layout counts as a tap on the dimmed area and dismisses the
                    // popup.
                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    // Returning true consumes every touch on the root view, including the ones
                    // that do not dismiss.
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
         * Validates the input, builds the request, and posts it; the progress dialog is closed in
         * both callbacks.
         */
        private void plun() {
            JSONObject params = new JSONObject();
            JSONObject requestJson = new JSONObject();
            try {
                // The length is measured after trimming, so padding with spaces cannot reach 20.
                // For example, 19 letters plus 5 spaces is rejected. The text actually sent is the
                // untrimmed original.
                if (editText.getText().toString().trim().length() < 20) {
                    Toast.makeText(context, "评论字符要大于20个哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The content is URL-encoded as UTF-8 before it goes into the JSON string.
                params.put("content", URLEncoder.encode(editText.getText().toString(), "UTF-8"));
                // A missing user id stops the post with a login prompt before any request or
                // progress dialog starts.
                if (!TextUtils.isEmpty(util.getUSERID())){
                    params.put("userGuid",util.getUSERID());
                    params.put("unitGuid",util.getUNIQUE_ID());
                }else {
                    Toast.makeText(context, "您还没有登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestJson.put("Params", params.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shown only after validation passes; both onFailure and onSuccess close it.
            mPromptUtil.showProgressDialog(_this, "");
            String request = requestJson.toString();
            Log.v("fi", request);
            HttpUtil.getInstance(context).postJson(Constants.AddLearningTips, requestJson.toString(), util.getUSERID(), new
                    StringHttpResponseListener() {

                        @Override
                        public void onFailure(int statusCode, String content, Throwable error) {
                            Log.v("fi", content);
                            mPromptUtil.closeProgressDialog();
                        }

                        @Override
                        public void onSuccess(int statusCode, String content) {
                            Log.v("发表",content);
                            mPromptUtil.closeProgressDialog();
                            BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                            // On success the popup closes and page 1 reloads. On any other flag
                            // the server message is shown and the popup stays open, so the typed
                            // text is kept.
                            if (entity.getFlag().equals("1")) {
                                dismiss();
                                Toast.makeText(FeelCommentWindow.this.context, "发表成功", Toast.LENGTH_SHORT).show();
                                getcontent(1);
                            } else {
                                Toast.makeText(FeelCommentWindow.this.context, entity.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
}
