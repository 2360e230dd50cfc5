/*
 * Binds meeting records to a recycler-style list: onCreateViewHolder inflates the item layout
 * through the base class and keeps its data binding on the holder, and onBindViewHolder reads that
 * binding back to fill type, name and a time span. Both timestamps are reformatted from
 * "yyyy-MM-dd HH:mm:ss" to "yyyy/MM/dd HH:mm" and joined by a hyphen. Taps on the item row go to
 * the inherited item click listener with the bound position and record.
 */
package com.ixmelio.information.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.BaseAdapter;
import com.cydadex.library.adapter.ViewHolder;
import com.cydadex.library.utils.DateUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.MeetingCourseItemBinding;
import com.ixmelio.information.entity.MeetingCourse;

public class MeetingCourseAdapter extends BaseAdapter<MeetingCourse> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MeetingCourseItemBinding binding = inflate(parent.getContext(), R.layout.meeting_course_item);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        // The binding is stored on the holder so onBindViewHolder can cast it back without
        // inflating or looking views up again.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MeetingCourseItemBinding binding = (MeetingCourseItemBinding) holder.getBinding();
        final MeetingCourse mMeetingCourse = mData.get(position);
        binding.textOrganizationLabel.setText(mMeetingCourse.getMeetingTypeName());//会议类型

        binding.textOrganizationName.setText(mMeetingCourse.getMeetingName());//会议名称

        //开始时间
        String beginTime = DateUtils.fromDate(mMeetingCourse.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm");
        //结束时间
        String endTime = DateUtils.fromDate(mMeetingCourse.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm");

        binding.textTime.setText(beginTime + "-" + endTime);//会议时间

        binding.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the tap happens, so one set after binding still
                // receives clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, mMeetingCourse);
                }
            }
        });
        binding.executePendingBindings();
    }
}
