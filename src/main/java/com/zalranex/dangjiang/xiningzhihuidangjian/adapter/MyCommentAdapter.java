/*
 * Lists the current user's own comments with avatar, name, unit, time, comment text and the title
 * of the commented item. The user can open that item or send a delete request for the comment.
 * Tapping the title starts the activity named by Constants.NEWS_DETAIL_ACTIVITY by class name.
 * Tapping the delete label calls getcontent with the entry's id. getcontent wraps the id in a
 * nested JSON body and posts it through HttpUtil together with the user id read from
 * SharePreferenceUtil.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MyCommentEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentAdapter extends BaseAdapter {
    private List<MyCommentEntity> Data;
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    private Context context;
    /**
     * Supplies the stored user id that goes with each delete request.
     */
    private SharePreferenceUtil util;

    public MyCommentAdapter(Context context, List<MyCommentEntity> Data) {
        this.Data = Data;
        inflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_mycoments, null);
            holder.iv_pic = (CircleImageView) convertView.findViewById(R.id.iv_newspic);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_newsname);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_newsdate);
            holder.tv_pl = (TextView) convertView.findViewById(R.id.tv_newspl);
            holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_newszan);
            holder.tv_newstitle = (TextView) convertView.findViewById(R.id.tv_newstitle);
            holder.tv_comentde = (TextView) convertView.findViewById(R.id.tv_comentde);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyCommentEntity dataEntity = Data.get(position);
        // Glide replaces any image left over from a recycled row and shows the default picture
        // while the avatar loads or if the load fails.
        Glide.with(context).load(dataEntity.getHeadImage()).placeholder(R.mipmap.defultdang).error(R.mipmap.defultdang).into(holder.iv_pic);
        holder.tv_name.setText(dataEntity.getUserName());
        holder.tv_date.setText(dataEntity.getUnitName());
        holder.tv_pl.setText(dataEntity.getCreateTime());
        // The holder fields follow layout ids rather than meaning: tv_date shows the unit name,
        // tv_pl the creation time and tv_zan the comment text.
        holder.tv_zan.setText(dataEntity.getCommentText());
        holder.tv_newstitle.setText(dataEntity.getTitle());
        holder.tv_newstitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClassName starts the detail screen by its fully qualified name string.
                // Renaming that activity therefore means updating the constant as well.
                Intent intent = new Intent().setClassName(context, Constants.NEWS_DETAIL_ACTIVITY);
                // The same getId() value is passed as the news id here and as the id in the delete
                // request.
                intent.putExtra("key1", dataEntity.getId());
                context.startActivity(intent);
            }
        });
        holder.tv_comentde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no confirmation step, so each tap sends a new delete request for the
                // same id.
                getcontent(dataEntity.getId());
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_pl;
        TextView tv_date;
        TextView tv_zan;
        CircleImageView iv_pic;
        TextView tv_newstitle;
        TextView tv_comentde;
    }

    /**
     * 删除自己的评论内容
     */
    private void getcontent(String id) {
        // Builds a nested body: the id goes into an inner object whose string form becomes the
        // value of "Params". An id of "7" is sent as {"Params":"{\"id\":\"7\"}"}.
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object.put("id", id);
            object1.put("Params", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String request = object1.toString();
        Log.v("fil", request);
        // The third argument is the stored user id, read at the moment the request is made.
        HttpUtil.getInstance(context).postJson(Constants.DeleteNewsComments, request, util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fil", content);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("删除zan", content);
                // The reply is parsed with fastjson into BaseEntity, whose flag is then compared
                // to "1".
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if (entity.getFlag().equals("1")) {
                }

            }
        });
    }
}
