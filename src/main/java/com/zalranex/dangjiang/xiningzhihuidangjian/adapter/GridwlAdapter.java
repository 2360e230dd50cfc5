/*
 * Shows a grid of courses, each cell with the course image (loaded by Glide), its name and a
 * finished or unfinished badge. A cell reuses its views through a ViewHolder kept in the view tag.
 * Three flags given to the constructor are shared by every cell. When a cell is tapped, the flags
 * are checked in a fixed order. If any flag equals "0", a message dialog from dialogshow appears.
 * Only when none does, CurriculumDetailActivity opens for the tapped course.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.CurriculumDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.CourseListEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCcenterEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class GridwlAdapter extends BaseAdapter {
    private List<CourseListEntity> Data;
    private LayoutInflater inflater;
    private Context context;
    private SharePreferenceUtil util;
    private List<KCcenterEntity> entity =new ArrayList<>();
    private String stutas;
    /**
     * isopen, isStart and isEnd are fixed at construction and apply to every course in the grid
     * alike; each one blocks opening a course when it equals "0".
     */
    private String isopen;
    private String isStart;
    private String isEnd;

    public GridwlAdapter(Context context, List<CourseListEntity> Data,String stutas,String isopen,String isStart,String isEnd) {
        this.Data = Data;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        util = new SharePreferenceUtil(context);
        this.stutas=stutas;
        this.isStart=isStart;
        this.isEnd=isEnd;
        this.isopen=isopen;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_gvhotck, null);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_newspic);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_newsname);
            holder.tv_staty = (TextView) convertView.findViewById(R.id.tv_staty);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CourseListEntity dataEntity = Data.get(position);
        Glide.with(context)
                .load(dataEntity.getImgUrl())
                .placeholder(R.mipmap.defultdang)
                .error(R.mipmap.defultdang)
                .into(holder.iv_pic);
        holder.tv_name.setText(dataEntity.getCourseName());
        // A course counts as finished once getComplete() reaches getPeriod(). Complete 3 with
        // period 3, or 4 with period 3, shows the finished badge; 2 with period 3 shows the
        // unfinished one. Both branches set the text and the background, so a recycled cell never
        // keeps the previous course's badge.
        if (dataEntity.getComplete() >= dataEntity.getPeriod()) {
            holder.tv_staty.setText("已完成");
            holder.tv_staty.setBackgroundResource(R.mipmap.kcyiwanc);
        } else {
            holder.tv_staty.setText("未完成");
            holder.tv_staty.setBackgroundResource(R.mipmap.kcweiwanc);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first matching check shows a message, so with isStart and isEnd both
                // "0" the not-yet-started message wins. A null flag never equals "0", so it does
                // not block opening.
                if("0".equals(isStart)){
                    dialogshow("课程时间尚未开始!");
                }else if("0".equals(isEnd)){
                    dialogshow("课程已结束!");
                } else if("0".equals(isopen)){
                    dialogshow("暂未报名，不可观看!");

                }else {
                    // Reached only when no flag is "0". The course guid goes under the extra key
                    // "getCourseGuid", the same key LearnmarkAdapter and LogAdapter use when
                    // opening CurriculumDetailActivity.
                    Intent intent = new Intent(context, CurriculumDetailActivity.class);
                    intent.putExtra("getCourseGuid", dataEntity.getCourseGuid());
                    context.startActivity(intent);
                }
            }
        });
                return convertView;
    }

    /**
     * Holds the three views looked up once per inflated cell; getView stores it as the view tag
     * and reads it back when a cell is recycled.
     */
    class ViewHolder {
        ImageView iv_pic;
        TextView tv_name, tv_staty;
    }
    /**
     * Shows msg with a fixed title and a single button whose listener is empty, so pressing it
     * only closes the dialog. The stored context must be one a dialog can be shown from.
     */
    private void dialogshow(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();

    }


}
