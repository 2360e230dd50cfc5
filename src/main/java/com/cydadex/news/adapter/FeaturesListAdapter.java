/*
 * Featured news cards for the library's BaseAdapter and ViewHolder: each card is sized from the
 * screen width and shows the news picture with a default fallback. A card tap goes to the
 * onItemClickListener inherited from BaseAdapter with the position and news entry.
 */
package com.cydadex.news.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.BaseAdapter;
import com.cydadex.library.adapter.ViewHolder;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.library.utils.ViewUtils;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsFeaturesListItemBinding;
import com.cydadex.news.entity.NewsList;

public class FeaturesListAdapter
        extends BaseAdapter<NewsList> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsFeaturesListItemBinding _NewsFeaturesListItemBinding = inflate(parent.getContext(),
                R.layout.news_features_list_item);
        // Card width is the screen width minus 35dp; on a 1080px screen at density 3, 35dp is
        // about 105px, giving about 975px.
        ViewUtils.setWidth(_NewsFeaturesListItemBinding.layoutItem, AndroidDevices.getScreenWidth
                (parent.getContext()) - DisplayUtil.dip2px(parent.getContext(), 35));
        ViewHolder _ViewHolder = new ViewHolder(_NewsFeaturesListItemBinding.getRoot());
        // The binding is kept on the holder so onBindViewHolder can get it back and cast it
        // without inflating again.
        _ViewHolder.setBinding(_NewsFeaturesListItemBinding);
        return _ViewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NewsFeaturesListItemBinding _NewsFeaturesListItemBinding = (NewsFeaturesListItemBinding)
                holder.getBinding();
        // Items come from the base class's mData list by adapter position.
        final NewsList mNewsList = mData.get(position);
        ImageLoader.displayImage(_NewsFeaturesListItemBinding.imagePic, mNewsList.getImageUrl(),
                R.mipmap.news_default);
        _NewsFeaturesListItemBinding.layoutItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The adapter's listener field is read at click time, so one set after binding
                // still receives clicks.
                if (FeaturesListAdapter.this.onItemClickListener != null) {
                    FeaturesListAdapter.this.onItemClickListener.onItemClick1(position, mNewsList);
                }
            }
        });
        _NewsFeaturesListItemBinding.executePendingBindings();
    }
}
