/*
 * Single-choice list of PartyShenFenEntity options. Each row shows the option name and a check
 * icon that is visible only while the entity's check flag is set. A row tap moves the check flag
 * onto that entity, redraws the list and reports the entity to the listener given at construction.
 * ListView2MainAdapter uses it for the nested child list of expandable entries.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.PartyShenFenEntity;

import java.util.List;

public class ListView2Adapter extends BaseAdapter {
    private List<PartyShenFenEntity> Data;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Called on every row tap, so it must be non-null.
     */
    private ITestListViewAdapterListener mListener;

    public interface ITestListViewAdapterListener {
        void OnClick(PartyShenFenEntity vo);
    }

    public ListView2Adapter(Context context, List<PartyShenFenEntity> Data, ITestListViewAdapterListener listener) {
        this.Data = Data;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        mListener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_2_child, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.imgView = (ImageView) convertView.findViewById(R.id.imgView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PartyShenFenEntity dataEntity = Data.get(position);
        holder.tv_name.setText(dataEntity.getCodeOptionName());
        // Both branches set visibility, so a recycled row never keeps another entry's icon.
        if (dataEntity.isCheck()){
            holder.imgView.setVisibility(View.VISIBLE);
        }else {
            holder.imgView.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one leaves exactly one checked entry.
                // notifyDataSetChanged redraws so the old row's icon hides before the listener
                // runs.
                for (PartyShenFenEntity evo : Data) {
                    evo.setIsCheck(false);
                }
                dataEntity.setIsCheck(true);
                notifyDataSetChanged();
                mListener.OnClick(dataEntity);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        ImageView imgView;
    }
}
