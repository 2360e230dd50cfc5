/*
 * Shows a list of MyThumsEntity items as rows with a picture, a title and a thumb time, and lets
 * each row act on its own item. Tapping a row opens the news detail screen by class name, passing
 * the item's news id. Tapping the thumb icon posts the item's id and thumb flag to the
 * UpdateNewsThumb endpoint through HttpUtil, together with the user id from SharePreferenceUtil.
 * The adapter keeps the caller's list reference rather than a copy, so changes to that list appear
 * only once the adapter is told to redraw.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ThumAdapter extends BaseAdapter {
    private LayoutInflater inflater;//	加载布局
    private Context context;
    /**
     * Backing rows in order: position n in the view is index n here, and getCount, getItem and
     * getView all read this same list.
     */
    private List<MyThumsEntity> list;
    /**
     * Supplies the user id that cancel sends with each thumb request.
     */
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
        // Ids are plain positions, so an id names whatever item sits at that index at the time.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a freshly inflated row looks up its views; a recycled row reuses the ViewHolder
        // stored in its tag, so each row view runs findViewById once.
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
        // Set on every bind so a recycled row always shows the icon.
        holder.iv_zan.setVisibility(View.VISIBLE);
        holder.tvtitle.setText(list.get(position).getTitle());
        // Appending "" yields a String, so setText takes the text overload rather than the int
        // overload that treats its argument as a resource id.
        holder.tvdate.setText(list.get(position).getThumbTime()+"");

        //                使用Glide显示图片
        Glide.with(context).load(Constants.PIC + list.get
                (position).getImageUrl()).placeholder(R.mipmap.personal_bg).error(R.mipmap.personal_bg)
                .into(holder.imageView);

        // Listeners are replaced on each bind so they capture this call's position; a recycled row
        // keeps nothing from the item it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClassName pairs the name with this context's package, so the target must be
                // an activity declared by this app.
                Intent intent = new Intent().setClassName(context, Constants.NEWS_DETAIL_ACTIVITY);
                intent.putExtra("key1", list.get(position).getNewId());
                context.startActivity(intent);
            }
        });

        holder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the item's thumb flag exactly as the entity holds it; the list entry
                // itself is not changed here.
                cancel(list.get(position).getId(),list.get(position).getIsThumb());
            }
        });

        return convertView;
    }

    class ViewHolder {
        private ImageView imageView;
        private TextView tvtitle, tvdate;
        private ImageView iv_zan;
    }

    /**
     * Params carries the inner object as text, not as a nested object: id "7" and istrue 1 give
     * Params the string {"id":"7","isThumb":1}, escaped inside the outer JSON.
     */
    private void cancel(String id,int istrue){
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("id", id);
            object1.put("isThumb", istrue);
            object.put("Params", object1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", object.toString());
        HttpUtil.getInstance(context).postJson(Constants.UpdateNewsThumb, object.toString(), util.getUSERID(), new StringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("我的赞", content);
                BaseEntity base = JSON.parseObject(content, BaseEntity.class);
                if (base.getFlag().equals("1")) {

                }
            }
        });
    }
}
