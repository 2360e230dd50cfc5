/*
 * Shows NewsList entries as notice rows with a title and the time they were added. newView
 * inflates a new row every time, and bindView binds it through data binding.
 */
package com.cydadex.news.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsNoticeListItemBinding;
import com.cydadex.news.entity.NewsList;

public class NoticeListAdapter extends ListBaseAdapter<NewsList> {
    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.news_notice_list_item, null, false);
    }

    @Override
    protected void bindView(View convertView, int position, NewsList list) {
        // Gets the binding for the inflated row so its text views can be set by name.
        NewsNoticeListItemBinding binding = DataBindingUtil.bind(convertView);
        binding.textTitle.setText(list.getTitle());
        // Reformats the date from the pattern yyyy-MM-dd HH:mm:ss to yyyy-MM-dd HH:mm, which drops
        // the seconds.
        String addDate = DateUtils.fromDate(list.getAddDate(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm");
        binding.textTime.setText(addDate);
        binding.executePendingBindings();
    }
}
