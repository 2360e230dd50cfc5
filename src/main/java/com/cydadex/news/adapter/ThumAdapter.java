/*
 * Shows PraiseList entries in the same row layout as the plain news row. Each row has a stretched
 * picture, a title and a formatted thumb time, and the organization field is hidden.
 */
package com.cydadex.news.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.http.HttpUtils;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsListItemBinding;
import com.cydadex.news.entity.PraiseList;

public class ThumAdapter extends ListBaseAdapter<PraiseList> {
    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        // Inflates the row through data binding and returns its root view, which bindView binds
        // again.
        NewsListItemBinding binding = (NewsListItemBinding) inflate(parent.getContext(), R.layout.news_list_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View convertView, int position, PraiseList entity) {
        NewsListItemBinding viewBinding = DataBindingUtil.bind(convertView);
        // Sets FIT_XY on every bind, the same stretched style as plain news rows use when
        // imageFull is true.
        viewBinding.ivNewspic.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.displayImage(viewBinding.ivNewspic,HttpUtils.getImageUrl(entity.getImageUrl()));
        viewBinding.textTitle.setText(entity.getTitle());
        // The time shown is the entry's thumb time, formatted with getFormatTime4.
        viewBinding.textTime.setText(DateUtils.getFormatTime4(entity.getThumbTime()));
        // These entries have no organization, so that view of the shared layout is hidden.
        viewBinding.textOrganization.setVisibility(View.GONE);
        viewBinding.executePendingBindings();
    }
}
