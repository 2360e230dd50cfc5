/*
 * Shows suggested search texts, one text per row. Each row is inflated fresh and bound through
 * data binding, and it has no click handling of its own.
 */
package com.cydadex.news.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsSearchNewsRecommendItemBinding;

public class SearchNewsRecommendAdapter extends ListBaseAdapter<String> {
    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.news_search_news_recommend_item, null, false);
    }

    @Override
    protected void bindView(View convertView, int position, String item) {
        // Binds the inflated row and puts the text into its name view.
        NewsSearchNewsRecommendItemBinding binding = DataBindingUtil.bind(convertView);
        binding.textName.setText(item);

        binding.executePendingBindings();
    }
}
