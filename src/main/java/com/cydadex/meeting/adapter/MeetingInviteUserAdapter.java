/*
 * Shows invitable meeting users as rows with a checkbox, meeting state text, name and avatar. Each
 * user's checked state lives in a map keyed by user GUID, not in the rows. initSelect must fill
 * that map before rows bind, because bindView reads it for every user whose type isn't 0. A tap on
 * a type 1 row toggles that user's map entry, with at most 10 checked, refreshes the list and then
 * calls the listener given to setOnItemClickListener. getSelectUser hands out the same map.
 */
package com.cydadex.meeting.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.meeting.R;
import com.cydadex.meeting.databinding.MeetingInviteUserItemBinding;
import com.cydadex.meeting.entity.MeetingUser;

import java.util.List;
import java.util.Map;

/**
 * 类说明：邀请列表适配器
 */
public class MeetingInviteUserAdapter extends ListBaseAdapter<MeetingUser> {
    /**
     * 选择状态集合
     */
    private Map<String, Boolean> mSelectUser = new ArrayMap<>();
    /**
     * 监听事件
     */
    private OnItemClickListener onItemClickListener = null;

    /**
     * Returns the map itself, so changes a caller makes show in the rows on the next bind.
     */
    public Map<String, Boolean> getSelectUser() {
        return mSelectUser;
    }

    @Override
    public void setData(List<MeetingUser> data) {
        super.setData(data);
    }

    /**
     * 初始化选择数据集合
     *
     * @param userList
     */
    public void initSelect(List<MeetingUser> userList) {
        // Seeds each user's checked state from isIsSelected. A repeated GUID keeps its last value,
        // and calling again overwrites entries without removing users that are no longer listed.
        for (MeetingUser entity : userList) {
            mSelectUser.put(entity.getUserGuid(), entity.isIsSelected());
        }
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        MeetingInviteUserItemBinding binding = inflate(parent.getContext(), R.layout.meeting_invite_user_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, MeetingUser entity) {
        MeetingInviteUserItemBinding binding = DataBindingUtil.bind(view);
        // Type 0 users get a selected but unchecked box, and their taps do nothing. Every other
        // type shows the state stored in the map.
        if (entity.getUserType() == 0) {
            binding.mSelectCheckBox.setSelected(true);
            binding.mSelectCheckBox.setChecked(false);
        } else {
            boolean isChecked = mSelectUser.get(entity.getUserGuid());
            binding.mSelectCheckBox.setSelected(false);
            binding.mSelectCheckBox.setChecked(isChecked);
        }
        // The state text follows the entity's own isIsSelected and isIsJoin flags, not the map, so
        // toggling a checkbox leaves the text unchanged.
        if (entity.isIsSelected()) {
            if (entity.isIsJoin()) {
                binding.textMeetingState.setText("视频中");
            } else {
                binding.textMeetingState.setText("未进入会议室");
            }
        } else {
            binding.textMeetingState.setText("");
        }
        binding.textName.setText(entity.getUserName());
        ImageLoader.displayImage(binding.imageAvatar, entity.getHeadImage(), R.mipmap.default_head);
        // A new listener is set on every bind and captures this position and entity, so a recycled
        // row acts on the user it currently shows.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getUserType() == 1) {
                    // The box as drawn reflects the map at the last bind, so it decides whether
                    // this tap unchecks or checks.
                    if (binding.mSelectCheckBox.isChecked()) {
                        mSelectUser.put(entity.getUserGuid(), false);
                        notifyDataSetChanged();
                    } else {
                        // Counts true values across the whole map, including users not in the
                        // current list. For example, with 10 already checked an 11th tap only
                        // shows a toast, while unchecking is never limited.
                        int checkCount = 0;
                        for (String key : mSelectUser.keySet()) {
                            boolean isChecked = mSelectUser.get(key);
                            if (isChecked) {
                                checkCount += 1;
                            }
                        }
                        if (checkCount >= 10) {
                            ToastUtils.showToast("目前最多支持10人同时视频或通话");
                        } else {
                            mSelectUser.put(entity.getUserGuid(), true);
                            notifyDataSetChanged();
                        }
                    }
                    // The listener is called even when the limit blocked the check.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick1(position, entity);
                    }
                }
            }
        });
        binding.executePendingBindings();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.onItemClickListener = mListener;
    }
}
