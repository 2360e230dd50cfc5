/*
 * Favorite news rows drawn with the shared news list item: a stretched picture, the title, and the
 * formatted creation date.
 */
package com.cydadex.news.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.http.HttpUtils;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsListItemBinding;
import com.cydadex.news.entity.FavorList;

public class FavorListAdapter
        extends ListBaseAdapter<FavorList> {

    @Override
    protected View newView(int position, View view, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, null,
                false);
    }


    @Override
    protected void bindView(View view, int position, FavorList item) {
        NewsListItemBinding _NewsListItemBinding = DataBindingUtil.bind(view);
        // FIT_XY stretches the picture to fill the view, ignoring its aspect ratio.
        _NewsListItemBinding.ivNewspic.setScaleType(ImageView.ScaleType.FIT_XY);
        // The stored image value goes through HttpUtils.getImageUrl before loading.
        ImageLoader.displayImage(_NewsListItemBinding.ivNewspic, HttpUtils.getImageUrl
                (item.getImageUrl()));
        _NewsListItemBinding.textTitle.setText(item.getTitle());
        // The time field is cleared, which also stops a reused view showing old text; the date
        // goes into textOrganization instead.
        _NewsListItemBinding.textTime.setText("");
        _NewsListItemBinding.textOrganization.setText(DateUtils.getFormatTime4(item.getCreateTime()));
        _NewsListItemBinding.executePendingBindings();
    }

}
