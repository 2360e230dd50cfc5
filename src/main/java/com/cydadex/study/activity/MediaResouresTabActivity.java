/*
 * Browses media resources of one type, given by the "key1" extra, split into category tabs. The
 * view model reports categories through onMediaLabel; the activity puts an "全部" tab with class
 * path "1" in front. show() then builds one fragment per label: list fragments for audio, file and
 * e-book, grid fragments for video, hot image and hot animation. It binds them to the view pager
 * and the MultiLayout tab bar. Header buttons collapse or expand the tab rows, close the screen,
 * open the matching collection screen or open search for the same type.
 */
package com.cydadex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixiaow.multilayout.MultiLayout;
import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyMediaResouresTabBinding;
import com.cydadex.study.entity.MediaLabel;
import com.cydadex.study.enums.MediaResourseEnum;
import com.cydadex.study.fragments.MediaResouresGridFragment;
import com.cydadex.study.fragments.MediaResouresListFragment;
import com.cydadex.study.viewmodel.MediaResouresTabViewModel;
import com.cydadex.study.viewmodel.callbacks.MediaResouresTabViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体资源Tab
 */

public class MediaResouresTabActivity extends MTitleBaseActivity<MediaResouresTabViewModel, StudyMediaResouresTabBinding> {
    private MediaResouresListFragment mMediaResouresListFragment = null;
    private MediaResouresGridFragment mVideoResouresFragment = null;

    private List<MediaLabel> mediaLabelList = null;
    /**
     * Read from the intent in initViews; every branch that picks a fragment or target screen
     * compares against it.
     */
    private int type = 0;
    private List<String> mSectionLabels = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabPagerAdapter adapter = null;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent();
        intent.setClass(activity, MediaResouresTabActivity.class);
        intent.putExtra("key1", type);
        activity.startActivity(intent);
    }

    @Override
    public void onInit(Intent savedInstanceState) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_media_resoures_tab;
    }

    @Override
    protected void initViews() {
        // getExtras() is null for an intent with no extras, so this screen must be opened through
        // start(), which always puts "key1".
        type = getIntent().getExtras().getInt("key1");
        setViewModel(new MediaResouresTabViewModel());
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(mMediaResouresTabViewModelCallBacks);
        getBinding().layoutCancel.setOnClickListener(mBtnClickListener);
        getBinding().layoutTabClose.setOnClickListener(mBtnClickListener);
        getBinding().layoutTabExpand.setOnClickListener(mBtnClickListener);
        getBinding().mTabLayout.setOnTabSelectListener(mOnTabSelectListener);
        getBinding().layoutCollect.setOnClickListener(mBtnClickListener);
        getBinding().editSearch.setOnClickListener(mBtnClickListener);
    }

    MultiLayout.OnTabSelectListener mOnTabSelectListener = new MultiLayout.OnTabSelectListener() {
        @Override
        public void select(TextView tv, int prePosition, int position) {
            // The check is position >= tabLineNum() while collapsed. With tabLineNum() returning
            // 5, positions 0–4 change nothing, and 5 or more runs performClick on the expand
            // button, which goes through the same handler as a real tap.
            if (!getBinding().mTabLayout.isShowAll() && position > getBinding().mTabLayout.tabLineNum() - 1) {
                getBinding().layoutTabExpand.performClick();
            }
        }
    };

    MediaResouresTabViewModelCallBacks mMediaResouresTabViewModelCallBacks = new MediaResouresTabViewModelCallBacks() {
        @Override
        public void onMediaLabel(List<MediaLabel> list) {
            // The extra tab is inserted into the caller's list in place at index 0, so "全部" is
            // always the first tab and passes class path "1" to its fragment.
            MediaLabel allTab = new MediaLabel();
            allTab.setClassName("全部");
            allTab.setResourceClassPath("1");
            list.add(0, allTab);
            mediaLabelList = list;
            show();
        }
    };

    private void show() {
        // Both lists are cleared so that a second onMediaLabel call rebuilds the tabs instead of
        // appending to them.
        mSectionLabels.clear();
        fragmentList.clear();
        for (MediaLabel entity : mediaLabelList) {
            if (type == MediaResourseEnum.audio.getType() || type == MediaResourseEnum.file.getType() || type == MediaResourseEnum.e_book.getType()) {
                // Each fragment gets its label's class path and the screen's media type.
                fragmentList.add(MediaResouresListFragment.getNewFragment(entity.getResourceClassPath(), type));

            } else if (type == MediaResourseEnum.video.getType() || type == MediaResourseEnum.hot_image.getType() || type == MediaResourseEnum.hot_anim.getType()) {
                fragmentList.add(MediaResouresGridFragment.getNewFragment(entity.getResourceClassPath(), type));
            }
            mSectionLabels.add(entity.getClassName());
        }

        // A new adapter is built on every call from the rebuilt lists.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, mSectionLabels);
        getBinding().mViewPager.setAdapter(adapter);
        getBinding().mTabLayout.setupWithViewPager(getBinding().mViewPager);
        // The tab bar gets the same titles that the pager adapter holds.
        getBinding().mTabLayout.initTabNames(mSectionLabels);
    }

    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.layoutTabClose) {//收起
                // Collapse and expand swap which of the two buttons is visible, so only the
                // opposite action is offered.
                getBinding().layoutTabExpand.setVisibility(View.VISIBLE);
                getBinding().layoutTabClose.setVisibility(View.GONE);
                getBinding().mTabLayout.showAll(false);

            } else if (id == R.id.layoutTabExpand) {//展开
                getBinding().layoutTabExpand.setVisibility(View.GONE);
                getBinding().layoutTabClose.setVisibility(View.VISIBLE);
                getBinding().mTabLayout.showAll(true);

            } else if (id == R.id.layoutCancel) {
                MediaResouresTabActivity.this.finish();

            } else if (id == R.id.layoutCollect) {
                // Audio, file and e-book open the list-style collection screen, and the three
                // visual types open the grid one; any other type does nothing.
                if (type == MediaResourseEnum.audio.getType()) {
                    ListMediaCollectActivity.start(getActivity(), type);

                } else if (type == MediaResourseEnum.file.getType() || type == MediaResourseEnum.e_book.getType()) {
                    ListMediaCollectActivity.start(getActivity(), type);

                } else if (type == MediaResourseEnum.video.getType() || type == MediaResourseEnum.hot_image.getType() || type == MediaResourseEnum.hot_anim.getType()) {
                    GridMediaCollectActivity.start(getActivity(), type);
                }
            } else if (id == R.id.editSearch) {
                // Search opens for the same media type as this screen.
                MediaResourseSearchActivity.start(getActivity(), type);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is nulled here, so show() must not run after destroy or its clear() would throw
        // a NullPointerException.
        fragmentList.clear();
        fragmentList = null;
    }
}
