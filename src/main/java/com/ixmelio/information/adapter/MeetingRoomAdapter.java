/*
 * Fills history meeting rows for a paged list base: newView inflates a bare item layout and
 * bindView attaches data binding to it. Title, address, contact phone and start time are set
 * directly. The meeting level text arrives later, when BaseDataManage resolves the meeting type
 * code to a display name through a callback.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.exceptions.AppException;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.service.BaseDataManage;
import com.cydadex.library.utils.DateUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.HistoryMeetingItemBinding;
import com.ixmelio.information.entity.MeetingList;

/**
*  description :历史会议列表分页加载 adapter
*/

public class MeetingRoomAdapter extends ListBaseAdapter<MeetingList> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        // Inflated with no parent, so the root's layout_ attributes are not turned into layout
        // params at this point.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.history_meeting_item, null, false);
    }

    @Override
    protected void bindView(View view, int position, final MeetingList entity) {
        HistoryMeetingItemBinding binding = (HistoryMeetingItemBinding) DataBindingUtil.bind(view);
        binding.textTitle.setText(entity.getTitle());//会议标题
        binding.textOrganizationMeetingRoomName.setText(entity.getMeetingAddress());//会议地址
        binding.textPhoneNum.setText(entity.getLinkPhone());//联系人电话
        // Only the start time is shown, shortened from seconds to minutes: "yyyy-MM-dd HH:mm:ss"
        // input becomes "yyyy-MM-dd HH:mm".
        String beginTime = DateUtils.fromDate(entity.getBeginTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        binding.textTime.setText(beginTime);//会议时间
        BaseDataManage.get().getMeetingType(entity.getMeetingType(), new AppResultCallback<String>() {
            @Override
            public void onSuccess(String meetingTypeName) {
                binding.textPatryType.setText(meetingTypeName);//会议级别
            }

            // On error the level text is left as it is.
            @Override
            public void onError(AppException e) {

            }
        });
        binding.executePendingBindings();
    }

}
