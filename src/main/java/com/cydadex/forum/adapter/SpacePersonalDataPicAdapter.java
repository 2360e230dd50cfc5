/*
 * Shows a post's picture URLs as a grid of images in SpacePersonalDataAdapter's picture rows.
 * Lists arrive through the inherited submitList, and ListAdapter diffs them with
 * SpacePerDataPicDiffUtilCallback, so a URL equal to one already shown counts as the same,
 * unchanged item. Each bound cell loads its URL with ImageLoader.displayImageRGB565, and the cells
 * have no click handling.
 */
package com.cydadex.forum.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydadex.forum.R;
import com.cydadex.library.image.ImageLoader;

public class SpacePersonalDataPicAdapter extends ListAdapter<String, SpacePersonalDataPicAdapter.SpacePersonalDataPicViewHolder> {

    public SpacePersonalDataPicAdapter(){
        super(new SpacePerDataPicDiffUtilCallback());
    }

    @NonNull
    @Override
    public SpacePersonalDataPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This uses the same cell layout as SpaceSearchItemAdapter, so both adapters look up
        // itemSpaceThreeFL and itemSpaceThreeItem.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_search_three_item,parent,false);
        return new SpacePersonalDataPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpacePersonalDataPicViewHolder holder, int position) {
        // The URL is taken from the position argument.
        ImageLoader.displayImageRGB565(holder.imageView,getItem(position));
    }

    public class SpacePersonalDataPicViewHolder extends RecyclerView.ViewHolder{
        FrameLayout frameLayout;
        ImageView imageView;
        public SpacePersonalDataPicViewHolder(@NonNull View view) {
            super(view);
            frameLayout = (FrameLayout) view.findViewById(R.id.itemSpaceThreeFL);
            imageView = (ImageView) view.findViewById(R.id.itemSpaceThreeItem);
        }
    }
}
