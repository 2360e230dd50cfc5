/*
 * Binds courses to item_learnmark rows and makes each row open CurriculumDetailActivity for its
 * course. The picture loads through Glide, with the same image while loading and on error. The
 * labels show the course name, the kind, the period with an hours suffix, the must flag and the
 * view count with a views suffix.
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
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.CurriculumDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCcenterEntity;

import java.util.List;

/** Course list rows (layout item_learnmark): picture, name, type, hours; a tap opens the course. */
public class CurriclumAdapter extends BaseAdapter {

    private final Context context;
    private final List<KCcenterEntity> list;

    public CurriclumAdapter(Context context, List<KCcenterEntity> list) {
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
        if (convertView == null) {
            // Rows are recycled, so every view and the click listener are reset below for the
            // current course.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_learnmark, null);
        }
        final KCcenterEntity entity = list.get(position);
        // Glide ties the load to the target view, so a recycled row's new request replaces its
        // previous one.
        Glide.with(context).load(entity.getImgUrl()).placeholder(R.mipmap.rmkc).error(R.mipmap.rmkc)
                .into((ImageView) convertView.findViewById(R.id.iv_newspic));
        ((TextView) convertView.findViewById(R.id.tv_newsname)).setText(entity.getCourseName());
        ((TextView) convertView.findViewById(R.id.tv_newsdate)).setText(entity.getCourseType() == 1 ? "视频" : "电子书");
        ((TextView) convertView.findViewById(R.id.tv_newspl)).setText(entity.getPeriod() + "学时");
        ((TextView) convertView.findViewById(R.id.tv_newszan)).setText(entity.getIsMust());
        ((TextView) convertView.findViewById(R.id.tv_learndate)).setText(entity.getViewCount() + "次观看");
        // A new listener on each bind captures this row's entity, so a recycled row opens the
        // course it now shows rather than the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CurriculumDetailActivity.class);
                // The detail screen reads the course guid under the key "getCourseGuid"; both
                // sides must use the same key.
                intent.putExtra("getCourseGuid", entity.getCourseGuid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
