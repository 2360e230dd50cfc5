/*
 * Searches media resources of one type, given by the "key1" extra. initViews puts one fragment in
 * layoutFragmentContent: a grid fragment for video, hot image and hot animation, or a list
 * fragment for audio, e-book and file, each created with an empty class path. The search button
 * switches that fragment into search mode and passes it the typed text. The screen uses a plain
 * ViewModel and has no title bar.
 */
package com.cydadex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyFragmentMediaResourseSearchBinding;
import com.cydadex.study.enums.MediaResourseEnum;
import com.cydadex.study.fragments.MediaResouresGridFragment;
import com.cydadex.study.fragments.MediaResouresListFragment;

/**
 * 媒体资源搜索
 */

public class MediaResourseSearchActivity extends MTitleBaseActivity<ViewModel, StudyFragmentMediaResourseSearchBinding> {
    /**
     * Defaults to 0 when the extra is missing; the fragment branches in initViews and onClick test
     * the same six codes.
     */
    private int mediaType = 0;
    private MediaResouresListFragment mMediaResouresListFragment = null;
    private MediaResouresGridFragment mMediaResouresGridFragment = null;

    public static void start(Activity activity, int mediaType) {
        Intent intent = new Intent();
        intent.setClass(activity, MediaResourseSearchActivity.class);
        intent.putExtra("key1", mediaType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_fragment_media_resourse_search;
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    @Override
    protected void initViews() {
        mediaType = getIntent().getIntExtra("key1", 0);
        setViewModel(new ViewModel());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any fragment already in the container is removed in the same transaction, for example
        // one the FragmentManager put back after the activity was recreated, so that only the new
        // fragment stays.
        Fragment existing = fragmentManager.findFragmentById(R.id.layoutFragmentContent);
        if (existing != null) {
            transaction.remove(existing);
        }

        if (mediaType == MediaResourseEnum.video.getType() || mediaType == MediaResourseEnum.hot_image.getType() || mediaType == MediaResourseEnum.hot_anim.getType()) {
            // An empty class path is passed because search results aren't limited to one category.
            mMediaResouresGridFragment = MediaResouresGridFragment.getNewFragment("", mediaType);
            transaction.add(R.id.layoutFragmentContent, mMediaResouresGridFragment);

        } else if (mediaType == MediaResourseEnum.audio.getType() || mediaType == MediaResourseEnum.e_book.getType() || mediaType == MediaResourseEnum.file.getType()) {
            mMediaResouresListFragment = MediaResouresListFragment.getNewFragment("", mediaType);
            transaction.add(R.id.layoutFragmentContent, mMediaResouresListFragment);
        }
        // commit() schedules the transaction rather than running it at once.
        transaction.commit();
    }

    @Override
    protected void setListener() {
        getBinding().layoutSearch.setOnClickListener(onClickListener);
        getBinding().layoutCancel.setOnClickListener(onClickListener);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.layoutSearch) {
                String key = getBinding().editSearch.getText().toString();
                // Empty text is ignored, so no search starts.
                if (!TextUtils.isEmpty(key)) {
                    // These conditions match those in initViews, so each branch uses the fragment
                    // field that was created for this type.
                    if (mediaType == MediaResourseEnum.video.getType() || mediaType == MediaResourseEnum.hot_image.getType() || mediaType == MediaResourseEnum.hot_anim.getType()) {
                        // The fragment is switched into search mode before it receives the key.
                        mMediaResouresGridFragment.setSearch(true);
                        mMediaResouresGridFragment.search(key);

                    } else if (mediaType == MediaResourseEnum.audio.getType() || mediaType == MediaResourseEnum.e_book.getType() || mediaType == MediaResourseEnum.file.getType()) {
                        mMediaResouresListFragment.setSearch(true);
                        mMediaResouresListFragment.search(key);
                    }
                }
            } else if (id == R.id.layoutCancel) {
                MediaResourseSearchActivity.this.finish();
            }
        }
    };
}
