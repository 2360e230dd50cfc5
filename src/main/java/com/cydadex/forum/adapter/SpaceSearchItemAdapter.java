/*
 * Displays a list of picture URLs as image cells and opens ImageDetailActivity on the tapped
 * picture. setSpaceItemData replaces the private copy in mList and redraws every cell, and binding
 * reads from that copy. Each click passes the whole list with the tapped cell's position, so the
 * detail screen receives every picture along with the starting one.
 */
package com.cydadex.forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydadex.forum.R;
import com.cydadex.library.activity.ImageDetailActivity;
import com.cydadex.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SpaceSearchItemAdapter extends RecyclerView.Adapter<SpaceSearchItemAdapter.SpaceItemViewHolder> {

    private Context mContext;
    private ArrayList<String> mList;

    public SpaceSearchItemAdapter(Context context){
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * Only null is ignored; an empty list clears the grid.
     */
    public void setSpaceItemData(List<String> list){
        if (list == null) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpaceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_search_three_item,parent,false);
        return new SpaceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SpaceItemViewHolder spaceItemViewHolder, int position) {
        // The URL is looked up by the holder's adapter position rather than by the position
        // argument.
        ImageLoader.displayImageRGB565(spaceItemViewHolder.imageView,mList.get(spaceItemViewHolder.getAdapterPosition()));
        spaceItemViewHolder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity, because it is cast for the launch. The position is
                // read when the click happens, not captured at bind time.
                ImageDetailActivity.start((Activity) mContext, v,mList, spaceItemViewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class SpaceItemViewHolder extends RecyclerView.ViewHolder{
        FrameLayout frameLayout;
        ImageView imageView;
        public SpaceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            frameLayout = (FrameLayout)itemView.findViewById(R.id.itemSpaceThreeFL);
            imageView = (ImageView) itemView.findViewById(R.id.itemSpaceThreeItem);
        }
    }
}
