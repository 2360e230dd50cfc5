/*
 * RecyclerView adapter that shows courses as image-and-name items. onCreateViewHolder inflates
 * item_log into an ItemViewHolder, which looks up both views once. onBindViewHolder loads the
 * image with Glide, using rmkc while loading and on failure, sets the name, and makes the image
 * open CurriculumDetailActivity for that course. Only the image responds to taps, not the whole
 * item.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.CurriculumDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MyCourseEntity;

import java.util.List;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.ItemViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<MyCourseEntity> myCourseEntities ;


    public LogAdapter(Context context,List<MyCourseEntity> myCourseEntities) {
        this.context = context;
        this.myCourseEntities=myCourseEntities;
    }

    @Override
    public LogAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the root layout parameters of item_log are not
        // applied to the item.
        mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_log, null);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {

        Glide.with(context)
                .load(myCourseEntities.get(position).getImgUrl())
                .placeholder(R.mipmap.rmkc)
                .error(R.mipmap.rmkc)
                .into(itemViewHolder.imageView);
        itemViewHolder.item_news_tv_image.setText(myCourseEntities.get(position).getCourseName());

        // The listener reads the guid from the list at tap time, using the position bound here,
        // and passes it under the "getCourseGuid" extra.
        itemViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,CurriculumDetailActivity.class);
                intent.putExtra("getCourseGuid",myCourseEntities.get(position).getCourseGuid());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return myCourseEntities.size();
    }

    /**
     * Finds the image and name views once, when the holder is created; onBindViewHolder only fills
     * them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView item_news_tv_image;
        public ItemViewHolder(View itemView){
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.item_news_iv_image);
            item_news_tv_image=(TextView)itemView.findViewById(R.id.item_news_tv_image);
        }
    }
}
