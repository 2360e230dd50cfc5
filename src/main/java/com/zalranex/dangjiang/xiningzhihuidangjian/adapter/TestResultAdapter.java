/*
 * One item_text row per answered question, labelled with its 1-based number and a right or wrong
 * mark; position 0 shows "第1题".
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.TestResultEntity;

import java.util.List;

/** One row per answered question (layout item_text): its number and whether the answer was right. */
public class TestResultAdapter extends BaseAdapter {

    private final Context context;
    private final List<TestResultEntity> list;

    public TestResultAdapter(Context context, List<TestResultEntity> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, null);
        }
        TestResultEntity entity = list.get(position);
        // A question counts as right only when q_answer is non-null and equals ea_answer exactly.
        // A null q_answer counts as wrong, and "A" against "a" also counts as wrong.
        boolean right = entity.getQ_answer() != null && entity.getQ_answer().equals(entity.getEa_answer());
        ((TextView) convertView.findViewById(R.id.tv_item_name)).setText("第" + (position + 1) + "题  " + (right ? "正确" : "错误"));
        return convertView;
    }
}
