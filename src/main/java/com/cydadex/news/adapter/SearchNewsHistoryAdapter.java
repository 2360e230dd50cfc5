/*
 * Lists past search texts, each with a delete button. Pressing delete removes the entry from the
 * adapter's own list and then tells an optional listener, set through setOnRemoveTextListener,
 * which text was removed. The listener gets the chance to drop the text from wherever the history
 * is kept.
 */
package com.cydadex.news.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsSearchNewsHistoryItemBinding;

public class SearchNewsHistoryAdapter extends ListBaseAdapter<String> {

    private OnRemoveTextListener mOnRemoveTextListener = null;

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.news_search_news_history_item, null, false);
    }

    @Override
    protected void bindView(View convertView, final int position, final String item) {
        NewsSearchNewsHistoryItemBinding binding = DataBindingUtil.bind(convertView);
        binding.textName.setText(item);
        // The click handler is replaced on each bind, so it always holds this row's position and
        // text from its latest binding.
        binding.imageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is removed by the position captured at bind time. The list is then
                // redrawn, which binds the rows again so their handlers get the new positions.
                SearchNewsHistoryAdapter.this.remove(position);
                if (mOnRemoveTextListener != null) {
                    // The removed text is passed on after it has left the list. If no listener is
                    // set, only the on-screen list changes.
                    mOnRemoveTextListener.remove(item);
                }
                notifyDataSetChanged();
            }
        });
        binding.executePendingBindings();
    }

    public void setOnRemoveTextListener(OnRemoveTextListener mOnRemoveTextListener) {
        this.mOnRemoveTextListener = mOnRemoveTextListener;
    }

    public interface OnRemoveTextListener {
        void remove(String text);
    }

}
