/*
 * Rows for comments where the user was marked, using the same item layout as MyCommentAdapter with
 * the delete control hidden. Tapping the title routes by comment type: 1 opens news detail, 2 the
 * study module's video course, 3 the forum detail, with the id passed under "key1" for the router
 * targets. Any other type does nothing.
 */
package com.cydadex.news.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.cydadex.news.R;
import com.cydadex.news.activity.NewsDetailActivity;
import com.cydadex.news.databinding.NewsItemMycomentsBinding;
import com.cydadex.news.entity.CallComment;

/**
 * 标记我的
 *
 */
public class CallCommentAdapter
        extends ListBaseAdapter<CallComment> {

    @Override
    protected View newView(int position, View view, ViewGroup parent) {
        // The base class's inflate helper returns a binding; only its root goes back to the list,
        // and bindView binds to it again.
        NewsItemMycomentsBinding _NewsItemMycomentsBinding = inflate(parent.getContext(),
                R.layout.news_item_mycoments);
        return _NewsItemMycomentsBinding.getRoot();
    }


    @Override
    protected void bindView(View view, int position, final CallComment mCallComment) {
        NewsItemMycomentsBinding _NewsItemMycomentsBinding = DataBindingUtil.bind(view);
        // The layout's text views are filled as they stand: the unit name goes into tvNewsdate and
        // the creation time into tvNewspl.
        _NewsItemMycomentsBinding.tvNewsname.setText(mCallComment.getUserName());
        _NewsItemMycomentsBinding.tvNewsdate.setText(mCallComment.getUnitName());
        _NewsItemMycomentsBinding.tvNewspl.setText(mCallComment.getCreateTime());
        _NewsItemMycomentsBinding.tvNewszan.setText(mCallComment.getCommentText());
        //评论内容也是点赞内容
        _NewsItemMycomentsBinding.tvNewstitle.setText(mCallComment.getTitle());
        //评议的主题也是评议的内容
        _NewsItemMycomentsBinding.tvComentde.setVisibility(View.GONE);
        //删除不做处理
        ImageLoader.displayImage(_NewsItemMycomentsBinding.ivNewspic, mCallComment.getHeadImage(),
                R.mipmap.default_head);
        _NewsItemMycomentsBinding.tvNewstitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Each branch reads the type again; values other than 1, 2 or 3 fall through with
                // no navigation.
                if (mCallComment.getCommentType() == 1) {
                    NewsDetailActivity.start(v.getContext(), mCallComment.getId() + "");
                } else if (mCallComment.getCommentType() == 2) {
                    ArrayMap<String, String> params = RouterManage.getMap();
                    // The router targets receive the comment id as the "key1" parameter.
                    params.put("key1", mCallComment.getId());
                    // The cast needs the row's context to be an Activity.
                    RouterManage.get().startToStudy((Activity) v.getContext(),
                        ActionConfigs.StudyAction.video_course,
                        null, params);
                } else if (mCallComment.getCommentType() == 3) {
                    ArrayMap<String, String> params = RouterManage.getMap();
                    params.put("key1", mCallComment.getId());
                    RouterManage.get().startToForum((Activity) v.getContext(),
                        ActionConfigs.ForumAction.forum_detail, null, params);
                }
            }
        });
        _NewsItemMycomentsBinding.executePendingBindings();
    }
}
