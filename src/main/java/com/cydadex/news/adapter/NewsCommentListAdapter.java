/*
 * Shows a list of NewComment entries as comment rows, using a ViewHolder that carries a data
 * binding. onCreateViewHolder inflates the row binding and stores it on the holder, and
 * onBindViewHolder reads it back to fill in the name, unit, formatted time, avatar and decoded
 * comment text. A long press on the avatar hands that row's comment to an optional listener,
 * registered through setOnLongUserHeadListener.
 */
package com.cydadex.news.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.BaseAdapter;
import com.cydadex.library.adapter.ViewHolder;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsCommentItemBinding;
import com.cydadex.news.entity.NewComment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class NewsCommentListAdapter extends BaseAdapter<NewComment> {

    /**
     * Null until a listener is registered. While it stays null, long presses on avatars do
     * nothing.
     */
    private OnLongUserHeadListener mOnLongUserHeadListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsCommentItemBinding binding = (NewsCommentItemBinding) inflate(parent.getContext(), R.layout.news_comment_item);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        // The holder keeps the binding, so onBindViewHolder can fetch the row's views without
        // looking them up again.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewsCommentItemBinding binding = (NewsCommentItemBinding) holder.getBinding();
        final NewComment dataEntity = mData.get(position);
        // The avatar address is passed through StringUtils.encodeUrl before it is loaded. If
        // loading fails, R.mipmap.default_head is shown instead.
        String url = StringUtils.encodeUrl(dataEntity.getHeadImage());
        binding.tvNewsname.setText(dataEntity.getUserName());
        binding.tvNewsdate.setText(dataEntity.getUnitName());
        binding.tvNewspl.setText(DateUtils.getFormatTime(dataEntity.getCommentTime()));
        ImageLoader.displayImage(binding.ivNewspic,url, R.mipmap.default_head);
        // The comment text arrives URL-encoded, so "a+b%21" is shown as "a b!". Text that is no
        // valid encoding (a lone "%": this app posts it unencoded) is shown as it is.
        try {
            binding.tvNewszan.setText(URLDecoder.decode(dataEntity.getCommentText(),"UTF-8"));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            binding.tvNewszan.setText(dataEntity.getCommentText());
        }
        binding.ivNewspic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The listener field is read when the press happens, not when the row is bound. A
                // listener set after binding therefore still receives presses from rows that are
                // already on screen.
                if(mOnLongUserHeadListener != null){
                    mOnLongUserHeadListener.onLongClick(dataEntity);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // Applies the binding's pending changes at once, so a recycled row shows the new data in
        // this frame.
        binding.executePendingBindings();
    }

    public void setOnLongUserHeadListener(OnLongUserHeadListener listener){
        mOnLongUserHeadListener = listener;
    }
    public interface OnLongUserHeadListener{
        void onLongClick(NewComment newComment);
    }
}
