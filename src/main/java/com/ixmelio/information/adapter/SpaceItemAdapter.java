/*
 * Shows a grid of space photos in a RecyclerView and opens a full-screen viewer on tap.
 * setSpaceItemData replaces the adapter's own list and refreshes all rows. The click handler
 * passes that same list and the tapped adapter position to ImageDetailActivity.start. The Context
 * given to the constructor is cast to Activity on click, so it must be an Activity.
 */
package com.ixmelio.information.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydadex.library.activity.ImageDetailActivity;
import com.cydadex.library.image.ImageLoader;
import com.ixmelio.information.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间三图适配器
 */
public class SpaceItemAdapter extends RecyclerView.Adapter<SpaceItemAdapter.SpaceItemViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter; callers' lists are copied in, not kept.
     */
    private ArrayList<String> mList;

    public SpaceItemAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * A null argument leaves the current images as they are; an empty list clears them and
     * refreshes.
     */
    public void setSpaceItemData(List<String> data) {
        if (data != null) {
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public class SpaceItemViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frameLayout;// 布局
        ImageView imageView; //图片

        public SpaceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.itemSpaceThreeFL);
            imageView = (ImageView) itemView.findViewById(R.id.itemSpaceThreeItem);
        }
    }

    @NonNull
    @Override
    public SpaceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_three_item, parent, false);
        return new SpaceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpaceItemViewHolder holder, int position) {
        // The image is looked up by holder.getAdapterPosition() rather than the position
        // parameter, the same index the click handler uses.
        ImageLoader.displayImageRGB565(holder.imageView,mList.get(holder.getAdapterPosition()));
        // The position is read when the click happens, so it reflects moves made since binding;
        // for a removed row it is RecyclerView.NO_POSITION (-1).
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动图片详情页面

                ImageDetailActivity.start((Activity) mContext, v, mList,holder.getAdapterPosition());

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
