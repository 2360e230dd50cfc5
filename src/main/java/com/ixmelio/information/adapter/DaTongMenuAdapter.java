/*
 * Drives a RecyclerView menu of text titles and reports taps to an optional listener as the tapped
 * position. It keeps the title list passed to its constructor and one listener set through
 * setDaTongMenuAdapterClick. Each bind sets a row's title and a click handler on its text view.
 */
package com.ixmelio.information.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmelio.information.R;

import java.util.List;

public class DaTongMenuAdapter extends RecyclerView.Adapter<DaTongMenuAdapter.DaTongViewHolder> {


    private List<String> mTitles;

    private DaTongMenuAdapterClick mDaTongMenuAdapterClick;

    public void setDaTongMenuAdapterClick(DaTongMenuAdapterClick mDaTongMenuAdapterClick) {
        this.mDaTongMenuAdapterClick = mDaTongMenuAdapterClick;
    }

    /**
     * Stores the given list itself rather than a copy. A null list is allowed, since getItemCount
     * then reports zero rows.
     */
    public DaTongMenuAdapter(List<String> mTitles) {
        this.mTitles = mTitles;
    }


    @NonNull
    @Override
    public DaTongViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {


        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_da_tong_menu, viewGroup, false);
        DaTongViewHolder holder = new DaTongViewHolder(view);//创建
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DaTongViewHolder viewHolder, int i) {
        viewHolder.textView.setText(mTitles.get(i));
        // The lambda captures i from this bind. The listener is checked for null only at click
        // time, so it may be set after rows are already bound.
        viewHolder.textView.setOnClickListener(view -> {
            if (mDaTongMenuAdapterClick != null) {
                mDaTongMenuAdapterClick.menuItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTitles == null ? 0 : mTitles.size();
    }


    class DaTongViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public DaTongViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.itemDaTongMenuTxt);
        }
    }


    public interface DaTongMenuAdapterClick {
        void menuItemClick(int position);
    }
}
