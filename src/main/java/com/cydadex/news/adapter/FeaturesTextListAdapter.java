/*
 * List rows of news entries showing a picture and a title.
 */
package com.cydadex.news.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsFeaturesTextListItemBinding;
import com.cydadex.news.entity.NewsList;

/**
 * 新闻Banner列表
 */
public class FeaturesTextListAdapter
        extends ListBaseAdapter<NewsList> {

    @Override
    protected View newView(int position, View view, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout
                .news_features_text_list_item, null, false);
    }


    @Override
    protected void bindView(View view, int position, NewsList item) {
        NewsFeaturesTextListItemBinding _NewsFeaturesTextListItemBinding = DataBindingUtil.bind
                (view);
        // No placeholder resource is passed here, unlike FeaturesListAdapter.
        ImageLoader.displayImage(_NewsFeaturesTextListItemBinding.imagePic, item.getImageUrl());
        _NewsFeaturesTextListItemBinding.textName.setText(item.getTitle());
        _NewsFeaturesTextListItemBinding.executePendingBindings();
    }

}
