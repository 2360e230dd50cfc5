/*
 * Lists notifications in a ListView, each row showing the title, a shortened creation time and the
 * content of one NotifiEntity. A ViewHolder kept in the row tag lets recycled rows skip the view
 * lookups.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.ixmelio.information.entity.NotifiEntity;

import java.util.List;

public class InfomAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    List<NotifiEntity> entities;

    public InfomAdapter(Context context, List<NotifiEntity> entities) {
        this.inflater = LayoutInflater.from(context);
        this.entities=entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_infom, null);
            holder = new ViewHolder();
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv_infotitle);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_infodate);
            holder.tv3 = (TextView) convertView.findViewById(R.id.tv_infocon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NotifiEntity notifiEntity=entities.get(position);
        holder.tv1.setText(notifiEntity.getPm_title());
        // Drops the last three characters of the creation time, so "12:30:45" becomes "12:30". A
        // value shorter than three characters makes substring throw, and a null value throws as
        // well.
        String time=notifiEntity.getPm_createTime().substring(0,notifiEntity.getPm_createTime().length()-3);
        holder.tv2.setText(time);
        holder.tv3.setText(notifiEntity.getPm_content());
        return convertView;
    }

    /**
     * The three text views are found once per inflated row and reused through the view tag.
     */
    class ViewHolder {
        TextView tv1,tv2,tv3;
    }
}
