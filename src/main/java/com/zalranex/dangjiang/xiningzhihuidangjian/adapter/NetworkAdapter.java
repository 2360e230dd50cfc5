/*
 * Binds online training entries into list rows with a thumbnail, title, participant count, course
 * count and a start-to-end time range. Rows are recycled through a ViewHolder kept in the view's
 * tag. The thumbnail is loaded by Glide with a default picture. Tapping a row does nothing in the
 * adapter itself; it hands the bound entry to the INetworkAdapterListener given to the
 * constructor, so the hosting screen decides what happens.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.NetworkEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.DateUtils;

import java.util.List;

/**
 * 网上培训适配器
 */
public class NetworkAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<NetworkEntity.DataEntity> data;
    /**
     * Receives row taps. getView calls it without a null check, so the constructor must be given a
     * listener.
     */
    private INetworkAdapterListener mListener;

    public NetworkAdapter(Context context, List<NetworkEntity.DataEntity> data, INetworkAdapterListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_network, null);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_newspic);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_newsname);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_newsdate);
            holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_newszan);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_newstime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NetworkEntity.DataEntity entity = data.get(position);
        holder.tv_name.setText(entity.getNc_title());
        holder.tv_date.setText("参与人数:" + entity.getNc_totalUserCount() + "人");
        holder.tv_zan.setText("共" + entity.getCourseSum() + "门课程");
        String time1 = entity.getNc_startTime();
        String time2 = entity.getNc_endTime();
        // Both ends are formatted the same way by DateUtils.getFormatTime5 and joined with "到"
        // ("to").
        holder.tv_time.setText("时间:" + DateUtils.getFormatTime5(time1) + "到" + DateUtils.getFormatTime5(time2));
        Glide.with(context).load(entity.getNc_thumbnail()).placeholder(R.mipmap.defultdang).
                error(R.mipmap.defultdang).into(holder.iv_pic);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind and captures that bind's final entity. A
                // recycled row therefore always reports the entity it was last bound to.
                mListener.onClick(entity);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_date;
        TextView tv_zan;
        TextView tv_time;
    }

    /**
     * Callback interface that the screen owning the list implements to react when a training entry
     * is chosen.
     */
    public interface INetworkAdapterListener {
        void onClick(NetworkEntity.DataEntity entity);
    }

}
