/*
 * Lists hot study topics in a RecyclerView. Each NewsMenu provides a title and an image path, and
 * a tap reports the item's subtitle and title to a StudyHotItemClick callback set by the owner.
 * setStudyHotData replaces the internal list and redraws. On every bind the view holder attaches a
 * new click listener that captures the list and the position at that moment.
 */
package com.ixmelio.information.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydadex.library.image.ImageLoader;
import com.ixmelio.information.R;
import com.ixmelio.information.entity.NewsMenu;

import java.util.ArrayList;
import java.util.List;

public class StudyHotAdapter extends RecyclerView.Adapter<StudyHotAdapter.HotViewHolder> {

    /**
     * Created empty in the constructor and afterwards only cleared and refilled by
     * setStudyHotData.
     */
    private List<NewsMenu> menuList;//数据源

    public StudyHotAdapter() {
        menuList = new ArrayList<>();
    }

    /**
     * May stay null; taps are then ignored.
     */
    private StudyHotItemClick studyHotItemClick;

    public void setStudyHotItemClick(StudyHotItemClick studyHotItemClick) {
        this.studyHotItemClick = studyHotItemClick;
    }

    /***
     * 刷新moudle的试图
     *
     */
    public void setStudyHotData(List<NewsMenu> data){
        // Null or empty input keeps the current items, so this method cannot clear the list.
        if (data != null && data.size() >0){
            menuList.clear();
            menuList.addAll(data);
            notifyDataSetChanged();
        }
    }
    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_recycler, parent, false);
        HotViewHolder  hotViewHolder = new HotViewHolder(view);
        return hotViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position) {
        // Each item's image path is relative, so it is appended to a fixed site base address
        // before loading.
        ImageLoader.displayImage( holder.imageView,"http://www.party-portal.example/website/"+menuList.get(position).getImageUrl());
        holder.textView.setText(menuList.get(position).getTitle());
        holder.setOnClick(menuList,position);
    }

    @Override
    public int getItemCount() {
        return menuList == null?0:menuList.size();
    }

    class HotViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView textView;

        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imagePic);
            textView = itemView.findViewById(R.id.textName);
        }

        /**
         * The listener is replaced on every bind, so a recycled holder always reports the item it
         * was last bound to.
         */
        void setOnClick(List<NewsMenu> data,final int position){
            itemView.setOnClickListener(v ->{
                if (studyHotItemClick != null){
                    // getSubTtile fills the subTitle argument and getTitle fills the title
                    // argument.
                    studyHotItemClick.itemClick(data.get(position).getSubTtile(),data.get(position).getTitle());
                }
            });
        }
    }

    public interface StudyHotItemClick{
        void itemClick(String subTitle,String title);
    }


}
