/*
 * Shows a post's image URLs in a grid, one ImageView per URL, with an optional fixed image height
 * applied when each row is built.
 */
package com.cydadex.forum.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ForumImageListBinding;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.ViewUtils;

/**
 * 论坛帖子图片列表 适配器
 */
public class ForumImageListAdapter extends ListBaseAdapter<String> {

    /**
     * Pixel height for each image; 0 or less keeps the height the layout defines.
     */
    private int viewHeight = 0;

    /**
     * Read only in newView, so it must be set before rows are created; rows already built keep the
     * height they got.
     */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forum_image_list, null, false);
        if (viewHeight > 0) {
            ImageView imageView = contentView.findViewById(R.id.imagePic);
            //设置Item高度
            ViewUtils.setHeight(imageView, viewHeight);
        }
        return contentView;
    }

    @Override
    protected void bindView(View contentView, int position, String entity) {
        ForumImageListBinding binding = DataBindingUtil.bind(contentView);
        // Each bind only loads the URL into the existing view; the height is not reapplied here.
        ImageLoader.displayImage(binding.imagePic, entity);
        binding.executePendingBindings();
    }
}
