/*
 * Binds each WeeklyTestEntity to a row showing its paper name, its start-to-end time span and
 * either a not-tested label or its best score. The name turns grey once the entity's catch count
 * is positive. Tapping a row opens ReadyTestActivity with the adapter's shared title and the whole
 * entity.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.ReadyTestActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.WeeklyTestEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.util.List;

/**
 * 每周一测试卷列表适配器
 */

public class WeeklyTestAdapter extends BaseAdapter {
    private LayoutInflater inflater;//	加载布局
    private Context context;
    private List<WeeklyTestEntity> list;
    private SharePreferenceUtil util;
    /**
     * One title for every row, passed unchanged to each ReadyTestActivity launch.
     */
    private String title;

    public WeeklyTestAdapter(Context context, List<WeeklyTestEntity> list,
                             String title) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        util = new SharePreferenceUtil(context);
        this.title=title;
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
        ViewHolder holder;
        // Only new rows are inflated and have their views looked up; recycled rows take the
        // ViewHolder from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_weekly, null);

            holder.tvtitle = (TextView) convertView.findViewById(R.id.tv_testname);
            holder.tvscore = (TextView) convertView.findViewById(R.id.tv_testscore);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_testtime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below keeps this row's entity rather than reading the list
        // by position later.
        final WeeklyTestEntity entity = list.get(position);
        holder.tvtitle.setText(entity.getEp_name());
        // Joins the two times with 到, e.g. start A and end B give "A到B".
        holder.tv_time.setText(entity.getStartTime()+"到"+entity.getEndTime());
        // Only isTest equal to 0 counts as untested; any other value shows the max score, e.g. 85
        // gives "85分".
        if (entity.getIsTest()==0){
            holder.tvscore.setText("未测试");
            holder.tvscore.setTextColor(Color.RED);
        }else {
            holder.tvscore.setText(entity.getGetMaxScore() + "分");
            holder.tvscore.setTextColor(Color.RED);
        }
        // Both branches set a colour so a recycled row never keeps the grey of an earlier item.
        if ((entity.getCatch_times()) > 0) {
            holder.tvtitle.setTextColor(Color.parseColor("#8c8c8c"));
        } else {
            holder.tvtitle.setTextColor(Color.parseColor("#000000"));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReadyTestActivity.class);
                intent.putExtra("title",title);
                // The entity travels whole as an extra, so WeeklyTestEntity must be a type
                // putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("test",entity);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView tvtitle, tvscore, tv_time;
    }
}
