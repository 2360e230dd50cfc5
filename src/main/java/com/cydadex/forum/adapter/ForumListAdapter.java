/*
 * Lists forum posts with avatar, author, organisation, comment and like counts, time and an image
 * grid, and supports an edit mode with a check box per row. selectMap, keyed by the post id as a
 * string, keeps each box's state across rebinds; setEdit switches the mode and redraws every row.
 * Row taps and taps on the grid's blank area reach the OnItemClickListener only outside edit mode,
 * and isCheckBoxSelect reports whether any post is ticked.
 */
package com.cydadex.forum.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ForumListItemBinding;
import com.cydadex.forum.entity.ForumList;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.library.view.MyGridView;

import java.util.Map;

/**
 * 论坛发帖列表 适配器
 */
public class ForumListAdapter extends ListBaseAdapter<ForumList> {

    private OnItemClickListener onItemClickListener = null;

    /**
     * Entries are added on box taps and never removed here, so an unticked post stays in the map
     * with false.
     */
    private Map<String, Boolean> selectMap = new ArrayMap<>();

    private boolean isEdit = false;
    /**
     * Scratch value shared by all rows; it holds only the state of the last row bound or tapped.
     */
    private boolean isCheckBoxSelect = false;

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so callers see later ticks and can change what the adapter shows.
     */
    public Map<String, Boolean> getSelectMap() {
        return selectMap;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forum_list_item, null, false);
        return contentView;
    }

    @Override
    protected void bindView(View contentView, int position, ForumList entity) {
        ForumListItemBinding binding = DataBindingUtil.bind(contentView);
        if (!isEdit) {
            binding.mCheckBox.setVisibility(View.GONE);
        } else {
            binding.mCheckBox.setVisibility(View.VISIBLE);
            // A post missing from the map is shown unticked, so a recycled box does not keep
            // another post's state.
            String id = "" + entity.getId();
            if (selectMap.containsKey(id)) {
                isCheckBoxSelect = selectMap.get(id);
            } else {
                isCheckBoxSelect = false;
            }
            binding.mCheckBox.setChecked(isCheckBoxSelect);
        }

        ImageLoader.displayImage(binding.imageAvatar, entity.getHeadImage(), R.mipmap.default_head);
        binding.textName.setText(entity.getUserName());
        binding.textContent.setText(entity.getContent());
        binding.textOrganizationName.setText(entity.getUnitName());
        binding.textComment.setText("" + entity.getCommentNumber());
        binding.textPrise.setText("" + entity.getThumbNumber());
        // Drops the seconds: a value in "yyyy-MM-dd HH:mm:ss" is re-printed as "yyyy-MM-dd HH:mm".
        String createTime = DateUtils.fromDate(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        binding.textTime.setText(createTime);
        if (entity.getAttachments() != null && entity.getAttachments().size() > 0) {
            // A new image adapter is made on every bind, with an image height of 90 dp converted
            // to pixels.
            ForumImageListAdapter imageListAdapter = new ForumImageListAdapter();
            imageListAdapter.setViewHeight(DisplayUtil.dip2px(binding.mImageGridView.getContext(), 90));
            imageListAdapter.setData(entity.getAttachments());
            binding.mImageGridView.setAdapter(imageListAdapter);
            binding.mImageGridView.setVisibility(View.VISIBLE);
        } else {
            binding.mImageGridView.setVisibility(View.GONE);
        }

        //点击GridView空白处时按Item点击处理
        binding.mImageGridView.setOnTouchInvalidPositionListener(new MyGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                if (onItemClickListener != null && !isEdit) {
                    onItemClickListener.onItemClick1(position, entity);
                }
                // Returns true whether or not a click was forwarded.
                return true;
            }
        });

        //Item点击事件
        binding.linearItem.setOnClickListener(v -> {
            if (onItemClickListener != null && !isEdit) {
                onItemClickListener.onItemClick1(position, entity);
            }
        });

        binding.mCheckBox.setOnClickListener(v -> {
            // The box has already toggled when onClick runs, so isChecked gives the new state to
            // store.
            isCheckBoxSelect = binding.mCheckBox.isChecked();
            selectMap.put("" + entity.getId(), isCheckBoxSelect);
        });

        binding.executePendingBindings();
    }

    /**
     * True if any map entry is true; an empty map gives false, and {"3":false,"7":true} gives
     * true.
     */
    public boolean isCheckBoxSelect() {
        boolean isSelect = false;
        if (selectMap != null && selectMap.size() > 0) {
            for (String id : selectMap.keySet()) {
                isSelect = isSelect || selectMap.get(id);
            }
        }
        return isSelect;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
