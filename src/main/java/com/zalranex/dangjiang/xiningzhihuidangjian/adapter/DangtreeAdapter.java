/*
 * Lists the units of one tree level by name in item_text rows, reusing recycled rows. getItem
 * returns the DataEntity itself, so a click handler can read the chosen unit's other fields.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.TreeEntity;

import java.util.List;

/** Units of one level of the unit tree (layout item_text), by name. */
public class DangtreeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Shown as given; changes to this list appear only after the owner calls notifyDataSetChanged.
     */
    private final List<TreeEntity.DataEntity> list;

    public DangtreeAdapter(Context context, List<TreeEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated without a parent, so a new row takes no layout params from the list; recycled
        // rows only get their text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_name)).setText(list.get(position).getUnitName());
        return convertView;
    }
}
