/*
 * The user's own comments, in the same item layout as CallCommentAdapter but with the delete
 * control active. Title taps and delete taps go to two optional listeners with the bound position
 * and entity. The adapter itself does no navigation and changes no data, so the receiver must act
 * on both.
 */
package com.cydadex.news.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsItemMycomentsBinding;
import com.cydadex.news.entity.MyCommentEntity;

/**
 * 我的评论
 *
 */
public class MyCommentAdapter
        extends ListBaseAdapter<MyCommentEntity> {

    /**
     * Both listeners are optional; with none set, taps do nothing.
     */
    private OnDelCommentListener onDelCommentListener = null;

    private OnItemClickListener onItemClickListener = null;


    @Override
    protected View newView(int position, View view, ViewGroup parent) {
        NewsItemMycomentsBinding _NewsItemMycomentsBinding = inflate(parent.getContext(),
                R.layout.news_item_mycoments);
        return _NewsItemMycomentsBinding.getRoot();
    }


    @Override
    protected void bindView(View view, final int position, final MyCommentEntity mMyComment) {
        NewsItemMycomentsBinding _NewsItemMycomentsBinding = DataBindingUtil.bind(view);
        _NewsItemMycomentsBinding.tvNewsname.setText(mMyComment.getUserName());
        _NewsItemMycomentsBinding.tvNewsdate.setText(mMyComment.getUnitName());
        _NewsItemMycomentsBinding.tvNewspl.setText(mMyComment.getCreateTime());
        // Fields go into the layout's views as named: unit name into tvNewsdate, creation time
        // into tvNewspl.
        _NewsItemMycomentsBinding.tvNewszan.setText(mMyComment.getCommentText());
        //评论内容也是点赞内容
        _NewsItemMycomentsBinding.tvNewstitle.setText(mMyComment.getTitle());
        //评议的主题也是评议的内容
        ImageLoader.displayImage(_NewsItemMycomentsBinding.ivNewspic, mMyComment.getHeadImage(),
                R.mipmap.default_head);
        _NewsItemMycomentsBinding.tvNewstitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so one set after binding still gets
                // clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, mMyComment);
                }
            }
        });
        _NewsItemMycomentsBinding.tvComentde.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only reports the request; removing the entry and refreshing the list is up to
                // the receiver.
                if (onDelCommentListener != null) {
                    onDelCommentListener.del(position, mMyComment);
                }
            }
        });
        _NewsItemMycomentsBinding.executePendingBindings();
    }


    /**
     * Receives the row's position and entity when its delete control is tapped.
     */
    public interface OnDelCommentListener {

        void del(int position, MyCommentEntity entity);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnDelCommentListener(OnDelCommentListener onDelCommentListener) {
        this.onDelCommentListener = onDelCommentListener;
    }
}
