/*
 * Shows chat history rows with avatar, sender name, a date-only creation date and the message
 * text, and colours the first match of an optional search term. setSearchText only stores the
 * term, and bindView reads it each time a row is bound, so a new term shows only on rows bound
 * after the call.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.StringUtils;
import com.braberia.im.entity.HubMessage;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ChatHistoryMessageItemBinding;

/**
 * 聊天记录Adapter
 */
public class ChatHistoryMessageAdapter extends ListBaseAdapter<HubMessage> {

    private String searchText;

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        ChatHistoryMessageItemBinding binding = inflate(parent.getContext(), R.layout.chat_history_message_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View convertView, int position, HubMessage item) {
        ChatHistoryMessageItemBinding binding = DataBindingUtil.bind(convertView);
        ImageLoader.displayImage(binding.imageHead, item.getHeadImage(), R.mipmap.default_head);
        binding.textName.setText(item.getUserName());
        // Parses the creation time as "yyyy-MM-dd HH:mm:ss" and keeps only year, month and day in
        // the "yyyy年MM月dd日" form, dropping the clock time.
        String date = DateUtils.fromDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日");
        binding.textDate.setText(date);
        String content = item.getContent();
        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // indexOf finds only the first match: with content "abcab" and term "ab", start is 0
            // and only characters 0 and 1 are coloured. An empty or null term gives -1, so no span
            // is added and the text shows plain.
            int start = TextUtils.isEmpty(searchText) ? -1 : content.indexOf(searchText);
            if (start >= 0) {
                style.setSpan(new ForegroundColorSpan(StringUtils.getColorValue(R.color.text_EA2627)),
                        start,
                        start + searchText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            binding.textContent.setText(style);
        } else {
            binding.textContent.setText("");
        }
        binding.executePendingBindings();
    }

}
