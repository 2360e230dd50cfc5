/*
 * Shows one post with its images and a pageable comment list, and lets the user like the post or
 * write a comment. The post guid given to start builds ForumDetailViewModel, and onInit calls its
 * init. Results come back through ForumDetailViewModelCallBacks: onForumDetail fills in the text
 * and images, onCommentNum the count, onPraise the like icon, and the refresh callbacks end the
 * pull gestures. Pulling down reloads the comments and pulling up loads more. A comment written in
 * ForumWhiteCommentActivity triggers a reload. Going back always returns RESULT_OK with
 * isFromSpace set.
 */
package com.cydadex.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cydadex.forum.R;
import com.cydadex.forum.adapter.ForumCommentListAdapter;
import com.cydadex.forum.databinding.ForumActivityDetailBinding;
import com.cydadex.forum.entity.ForumDetail;
import com.cydadex.forum.viewmodel.ForumDetailViewModel;
import com.cydadex.forum.viewmodel.callbacks.ForumDetailViewModelCallBacks;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ForumDetailActivity extends MTitleBaseActivity<ForumDetailViewModel, ForumActivityDetailBinding> {
    public static void start(Context context, String forumGuid) {
        Intent intent = new Intent();
        intent.putExtra("key1", forumGuid);
        intent.setClass(context, ForumDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forum_activity_detail;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("内容详情");
        setViewModel(new ForumDetailViewModel(getIntent().getStringExtra("key1")));
        ForumCommentListAdapter forumCommentListAdapter = new ForumCommentListAdapter();
        getBinding().mListView.setAdapter(forumCommentListAdapter);
        // The view model fills this adapter with comment rows.
        getViewModel().mForumCommentListAdapter = forumCommentListAdapter;
    }

    @Override
    protected void setListener() {
        getBinding().layoutComment.setOnClickListener(mBtnClickListener);
        getViewModel().setOnViewModelCallback(mForumDetailViewModelCallBacks);
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
    }

    /**
     * Attached only in onPraise, after the like icon has been added to the toolbar.
     */
    private View.OnClickListener mRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getViewModel().praise();
        }
    };

    ForumDetailViewModelCallBacks mForumDetailViewModelCallBacks = new ForumDetailViewModelCallBacks() {
        @Override
        public void onCommentNum(int number) {
            // For example, 8 gives "8条评论".
            getBinding().textCommentNum.setText(number + "条评论");
        }

        @Override
        public void onLoadMoreComplete(boolean success) {
            // The success flag is passed on so the layout can show whether loading more worked.
            getBinding().mRefreshLayout.finishLoadmore(success);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onPraise(int praise) {
            // The right view is removed and added again on each call, so only one like icon
            // exists. A value of 0 shows the plain icon; any other value shows the pressed one.
            removeRightView(0);
            if (praise == 0) {
                addRigthImage(R.mipmap.forum_detail_praise);
                // In shu_nian_theme the icon is tinted white when not liked and text_FF9E3D when
                // liked; other themes keep the image's own colours.
                if (ThemeManage.getInstance().getThemeEnum(getApplication()) == ThemeEnum.shu_nian_theme) {
                    ImageView imageView = getRightView(0).findViewById(R.id.imageIcon);
                    if (imageView != null) {
                        imageView.setColorFilter(StringUtils.getColorValue(R.color.white));
                    }
                }
            } else {
                addRigthImage(R.mipmap.forum_detail_praise_press);
                if (ThemeManage.getInstance().getThemeEnum(getApplication()) == ThemeEnum.shu_nian_theme) {
                    ImageView imageView = getRightView(0).findViewById(R.id.imageIcon);
                    if (imageView != null) {
                        imageView.setColorFilter(StringUtils.getColorValue(R.color.text_FF9E3D));
                    }
                }
            }
            // The new icon view needs the click listener set again because the old view was
            // removed.
            getRightView(0).setOnClickListener(mRightClickListener);
        }

        @Override
        public void onForumDetail(ForumDetail forumDetail) {
            getBinding().textContet.setText(forumDetail.getContent());

            List<String> stringList = forumDetail.getAttachments();
            // A null or empty attachment list adds nothing. Otherwise each URL gets its own
            // inflated image row appended to layoutImageBody.
            if (stringList != null && stringList.size() > 0) {
                for (String url : stringList) {
                    View view = LayoutInflater.from(getApplication()).inflate(R.layout.forum_image_list, null, false);
                    ImageView imageView = view.findViewById(R.id.imagePic);
                    view.findViewById(R.id.line1).setVisibility(View.VISIBLE);

                    ImageLoader.displayImage(imageView, url);
                    getBinding().layoutImageBody.addView(view);
                }

            }
        }
    };

    View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.layoutComment) {
                // Opened for a result, so a posted comment leads to a comment reload in
                // onActivityResult.
                ForumWhiteCommentActivity.start(getActivity(), getViewModel().getId(), FORUM_COMMENT_CODE);
            }
        }
    };
    private final int FORUM_COMMENT_CODE = 1;


    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // The flag tells the view model which gesture fired: false here, true in
            // mLoadMoreListener. The view model answers through onRefreshComplete or
            // onLoadMoreComplete.
            getViewModel().getForumCommentList(false);
        }
    };

    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            getViewModel().getForumCommentList(true);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FORUM_COMMENT_CODE && resultCode == RESULT_OK) {
            // Reuses the refresh handler directly; the handler never reads its RefreshLayout
            // argument, so null can be passed.
            mRefreshListener.onRefresh(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the toolbar back button.
        onBackClick();
    }

    @Override
    public void onBackClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller always gets RESULT_OK with isFromSpace true, whatever happened on this
        // screen.
        bundle.putBoolean("isFromSpace", true);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
