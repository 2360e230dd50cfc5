/*
 * Lists the current user's liked news items, and lets the user open one or remove the like.
 * onResume calls getcoll, which fetches the first page of likes and refills the list that the
 * activity shares with ThumAdapter. Each row opens the news detail screen by class name with the
 * news id. Its like icon calls cancel with the like record's id, and a confirmed cancel calls
 * getcoll again so the list reloads from the server.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MyThumsEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ThumbActivity extends BaseActivity {

    private ListView listView;
    /**
     * Passed to ThumAdapter, which keeps this same list, so getcoll's clear and refill appear
     * after notifyDataSetChanged.
     */
    private List<MyThumsEntity> list = new ArrayList<>();
    private ThumAdapter adapter;
    private SharePreferenceUtil util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infom);
        setBarTitle("我的点赞");
        setLeftClick();
        util = new SharePreferenceUtil(this);
        listView = (ListView) findViewById(R.id.lv_infom);
        adapter = new ThumAdapter(this, list);
        listView.setAdapter(adapter);
    }

    /**
     * 获取点赞的新闻
     */
    private void getcoll() {
        // Requests page 1 with a page size of 50 for the stored user, so at most 50 likes are
        // listed.
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("userGuid", util.getUSERID());
            object.put("Params", object1.toString());
            object.put("pageIndex", 1);
            object.put("pageSize", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", object.toString());
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.MyNewsThumbs, object.toString(), util.getUSERID(),
                new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        Log.v("fi", content);
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("我的赞", content);
                        BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                        // The list is cleared before the flag check, so a flag other than "1" or
                        // empty data leaves the screen empty instead of showing old rows.
                        list.clear();
                        if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                            list.addAll(JSON.parseArray(entity.getData(), MyThumsEntity.class));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list on the first show and on every
        // return to this screen.
        getcoll();
    }

    public class ThumAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * The same object as the activity's list field, so changes made in getcoll are seen here.
         */
        private List<MyThumsEntity> list;
        private Context context;
        private SharePreferenceUtil util;

        public ThumAdapter(Context context, List<MyThumsEntity> list) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.list = list;
            util = new SharePreferenceUtil(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are looked up once per new row and cached in the ViewHolder tag; recycled rows
            // reuse them.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_collc, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_newspic);
                holder.iv_zan = (ImageView) convertView.findViewById(R.id.iv_item_zan);
                holder.tvtitle = (TextView) convertView.findViewById(R.id.tv_newsname);
                holder.tvdate = (TextView) convertView.findViewById(R.id.tv_newspl);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.iv_zan.setVisibility(View.VISIBLE);
            holder.tvtitle.setText(list.get(position).getTitle());
            holder.tvdate.setText(list.get(position).getThumbTime() + "");
            // Appends the item's image path to a fixed base address. Glide shows defultdang while
            // loading and when loading fails.
            Glide.with(context).load("http://www.news-portal.example/website/" + list.get(position).getImageUrl())
                    .placeholder(R.mipmap.defultdang)
                    .error(R.mipmap.defultdang)
                    .into(holder.imageView);
            // Listeners are set again on every bind; otherwise a recycled row would keep the
            // position of the item it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent().setClassName(context, Constants.NEWS_DETAIL_ACTIVITY);
                    // The detail screen receives the news id, not the like record id.
                    intent.putExtra("key1", list.get(position).getNewId());
                    context.startActivity(intent);
                }
            });
            holder.iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the like record's id, whereas a row tap passes the news id.
                    cancel(list.get(position).getId());
                }
            });
            return convertView;
        }

        //取消点赞
        private void cancel(String id) {
            JSONObject object = new JSONObject();
            JSONObject object1 = new JSONObject();
            try {
                object1.put("id", id);
                // Sends isThumb as 0 together with the record id, wrapped as a string under
                // "Params".
                object1.put("isThumb", 0);
                object.put("Params", object1.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.v("fi", object.toString());
            HttpUtil.getInstance(context).postJson(Constants.UpdateNewsThumb, object.toString(), util.getUSERID(),
                    new StringHttpResponseListener() {
                        @Override
                        public void onFailure(int statusCode, String content, Throwable error) {
                            // Nothing is reloaded on failure, so the row stays in the list.
                            Log.v("fi", content);
                        }

                        @Override
                        public void onSuccess(int statusCode, String content) {
                            Log.v("我的赞", content);
                            BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                            // The list reloads only when the server replies with flag "1", so the
                            // row goes away only after that confirmation.
                            if (entity.getFlag().equals("1")) {
                                getcoll();
                            }
                        }
                    });
        }

        /**
         * Holds one row's four views so getView skips repeated findViewById calls.
         */
        class ViewHolder {
            private ImageView imageView;
            private TextView tvtitle, tvdate;
            private ImageView iv_zan;
        }
    }
}
