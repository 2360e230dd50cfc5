/*
 * Renders the user's course learning records in a ListView. Each row shows the course image via
 * Glide with a fallback image, the name, the view count, the period in study hours, a learn-state
 * badge and the record time. Rows reuse their views through a ViewHolder stored in the tag.
 * Tapping a row opens CurriculumDetailActivity for that course.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.CurriculumDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MyCourseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.util.List;

public class LearnmarkAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference and read on every getView, so changes made to it
     * appear only after notifyDataSetChanged.
     */
    private List<MyCourseEntity> myCourseEntities ;
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    private SharePreferenceUtil util;
    private Context context;

    public LearnmarkAdapter(Context context ,List<MyCourseEntity> myCourseEntities) {
        this.myCourseEntities=myCourseEntities;
        inflater = LayoutInflater.from(context);
        bitmapUtils=new BitmapUtils(context);
        util=new SharePreferenceUtil(context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return myCourseEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return myCourseEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_learnmark, null);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_newspic);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_newsname);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_newsdate);
            holder.tv_pl = (TextView) convertView.findViewById(R.id.tv_newspl);
            holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_newszan);
            holder.tv_data = (TextView) convertView.findViewById(R.id.tv_learndate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyCourseEntity dataEntity = myCourseEntities.get(position);
        // faiload shows while loading and on failure. Glide ties the request to the target view,
        // so a recycled row's earlier load is replaced by this one.
        Glide.with(context)
                .load(dataEntity.getImgUrl())
                .placeholder(R.mipmap.faiload)
                .error(R.mipmap.faiload)
                .into(holder.iv_pic);
        holder.tv_name.setText(dataEntity.getCourseName());
        // Numbers are joined to unit suffixes, so a view count of 12 reads "12条" and a period of 3
        // reads "3学时".
        holder.tv_date.setText(dataEntity.getViewCount() + "条");
        holder.tv_pl.setText(dataEntity.getPeriod() + "学时");
        // Only states 1 and 2 show a label. Any other value clears the text and background so a
        // recycled row does not keep the previous course's state.
        if(dataEntity.getCourseLearnState()==1){
            holder.tv_zan.setText("未完成");
            holder.tv_zan.setBackgroundResource(R.drawable.loginbtn);
        }else if(dataEntity.getCourseLearnState()==2){
            holder.tv_zan.setText("已完成");
            holder.tv_zan.setBackgroundResource(R.drawable.loginbtn2);
        }else{
            holder.tv_zan.setText("");
            holder.tv_zan.setBackgroundResource(0);
        }

        holder.tv_data.setText(dataEntity.getRecordTime());
        // A new listener is made on each bind and captures this row's dataEntity, so a recycled
        // row opens the course it currently shows. The guid goes under the extra "getCourseGuid".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,CurriculumDetailActivity.class);
                intent.putExtra("getCourseGuid",dataEntity.getCourseGuid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the six views found once per inflated row, kept in the view tag.
     */
    class ViewHolder {
        ImageView iv_pic;
        TextView tv_name, tv_date, tv_pl, tv_zan,tv_data;
    }
}
