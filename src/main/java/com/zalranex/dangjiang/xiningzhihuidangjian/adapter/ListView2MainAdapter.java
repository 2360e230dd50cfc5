/*
 * Two-level selection list of PartyShenFenEntity entries. Each top row holds a nested ListView
 * driven by a ListView2Adapter over one shared child list, DataChild, which setDataChild replaces.
 * A tap on a leaf entry (getIsParent() == 0) checks it. A tap on a parent shows or hides its
 * nested list and records that in mExpanded, which getView reads back to restore visibility on
 * recycled rows. Every top or child tap clears the other check flags, so one entry at most stays
 * checked, and then reports to the main listener.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.PartyShenFenEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;

import java.util.ArrayList;
import java.util.List;

public class ListView2MainAdapter extends BaseAdapter {
    private List<PartyShenFenEntity> Data;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Replaced on every getView, so it refers to the nested adapter of the row bound last.
     */
    private ListView2Adapter mChildAdapter;
    /**
     * One child list is shared by every row's nested adapter. setDataChild replaces its contents
     * in place so those adapters keep seeing the same list object.
     */
    private List<PartyShenFenEntity> DataChild = new ArrayList<>();
    // Top entries whose nested list is currently shown.
    private List<PartyShenFenEntity> mExpanded = new ArrayList<>();

    private ITestListViewMianAdapterListener mListener;

    public interface ITestListViewMianAdapterListener {
        void OnClickMain(PartyShenFenEntity vo);
    }

    public ListView2MainAdapter(Context context, List<PartyShenFenEntity> Data, ITestListViewMianAdapterListener listener) {
        this.Data = Data;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        mListener = listener;
    }

    /**
     * Ignores null. It uses mChildAdapter, so it may only run after getView has bound at least one
     * row; both adapters are told to redraw after the copy.
     */
    public void setDataChild(List<PartyShenFenEntity> listData) {
        if (listData != null) {
            DataChild.clear();
            DataChild.addAll(listData);

            this.notifyDataSetChanged();
            mChildAdapter.notifyDataSetChanged();
        }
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
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_2, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.imgView = (ImageView) convertView.findViewById(R.id.imgView);
            holder.listView = (ListView) convertView.findViewById(R.id.listView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PartyShenFenEntity dataEntity = Data.get(position);
        holder.tv_name.setText(dataEntity.getCodeOptionName());
        if (dataEntity.isCheck()) {
            holder.imgView.setVisibility(View.VISIBLE);
        } else {
            holder.imgView.setVisibility(View.GONE);
        }
        // Visibility comes from mExpanded, which is checked with contains and so with the entity's
        // equals, rather than from the recycled view. A reused row therefore shows its own entry's
        // expansion state.
        holder.listView.setVisibility(mExpanded.contains(dataEntity) ? View.VISIBLE : View.GONE);

        // On a child tap the nested adapter has already checked the child. This clears the checks
        // on top entries and redraws before passing the child to the main listener.
        mChildAdapter = new ListView2Adapter(context, DataChild, new ListView2Adapter.ITestListViewAdapterListener() {
            @Override
            public void OnClick(PartyShenFenEntity vo) {
                for (PartyShenFenEntity evo : Data) {
                    evo.setIsCheck(false);
                }
                notifyDataSetChanged();
                mListener.OnClickMain(vo);
            }
        });
        holder.listView.setAdapter(mChildAdapter);
        // Called after setAdapter, so OtherUtil works on the nested list with its adapter
        // attached.
        OtherUtil.setListViewHeight(holder.listView);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A top tap clears the checks at both levels, so at most one entry across the two
                // levels stays checked.
                for (PartyShenFenEntity evo : Data) {
                    evo.setIsCheck(false);
                }
                for (PartyShenFenEntity pevo : DataChild) {
                    pevo.setIsCheck(false);
                }
                // entries without children are selected directly, parents toggle their child list
                if (dataEntity.getIsParent() == 0) {
                    holder.listView.setVisibility(View.GONE);

                    dataEntity.setIsCheck(true);
                } else {
                    // First tap on a collapsed parent shows the list and adds the entry to
                    // mExpanded; a second tap hides it and removes the entry. The following
                    // notifyDataSetChanged rebinds from mExpanded, keeping both in step.
                    if (holder.listView.getVisibility() == View.GONE) {
                        holder.listView.setVisibility(View.VISIBLE);
                        mExpanded.add(dataEntity);
                    } else {
                        holder.listView.setVisibility(View.GONE);
                        mExpanded.remove(dataEntity);
                    }
                }
                notifyDataSetChanged();
                mListener.OnClickMain(dataEntity);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        ImageView imgView;
        ListView listView;
    }
}
