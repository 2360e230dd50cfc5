/*
 * Builds the study home screen: a banner of the newest resources, five menu buttons that each open
 * the tabbed resource list on one resource type, and a list of recently studied records.
 * `initViews` creates the `StudyMainViewModel` and gives it the list adapter so it can fill the
 * list. `setListener` registers the callback through which the view model delivers the newest
 * resources to the banner. Banner taps open a player or file viewer for that exact resource. List
 * taps only open the tabbed list for the record's type. `onResume` asks the view model for the
 * study records again each time the screen returns to the front.
 */
package com.cydadex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.study.R;
import com.cydadex.study.adapter.RecentlyViewedResoureAdapter;
import com.cydadex.study.databinding.StudyActivityStudyMainBinding;
import com.cydadex.study.entity.MediaResouresList;
import com.cydadex.study.entity.ResourseStudyRecord;
import com.cydadex.study.enums.MediaResourseEnum;
import com.cydadex.study.viewmodel.StudyMainViewModel;
import com.cydadex.study.viewmodel.callbacks.StudyMainViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习资源
 */
public class StudyMainActivity extends MTitleBaseActivity<StudyMainViewModel, StudyActivityStudyMainBinding> {

    /**
     * Maps each of the five menu view ids to one resource type and opens the tabbed list on that
     * type; a click from any other view does nothing.
     */
    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();

            if (id == R.id.textMenuAnim) {
                MediaResouresTabActivity.start(getActivity(), MediaResourseEnum.hot_anim.getType());
            } else if (id == R.id.textMenuAudio) {
                MediaResouresTabActivity.start(getActivity(), MediaResourseEnum.audio.getType());
            } else if (id == R.id.textMenuFile) {
                MediaResouresTabActivity.start(getActivity(), MediaResourseEnum.e_book.getType());
            } else if (id == R.id.textMenuImage) {
                MediaResouresTabActivity.start(getActivity(), MediaResourseEnum.hot_image.getType());
            } else if (id == R.id.textMenuVideo) {
                MediaResouresTabActivity.start(getActivity(), MediaResourseEnum.video.getType());
            }
        }
    };

    /**
     * Builds titles and cover URLs as parallel lists, so index i in both belongs to the same
     * resource. Autoplay is stopped before `setData` and started again once the new pages are in.
     * An empty list yields an empty banner, and `startAutoPlay` is still called.
     */
    StudyMainViewModelCallBacks mStudyMainViewModelCallBacks = new StudyMainViewModelCallBacks() {

        @Override
        public void onNewestResourseList(List<MediaResouresList> newestResourseList) {
            List<String> titles = new ArrayList<>();
            List<String> coverUrls = new ArrayList<>();
            getBinding().banner.stopAutoPlay();
            for (int i = 0; i < newestResourseList.size(); i ++) {
                MediaResouresList resourse = newestResourseList.get(i);
                titles.add(resourse.getName());
                coverUrls.add(resourse.getCoverUrl());
            }
            getBinding().banner.setData(coverUrls, titles);
            getBinding().banner.startAutoPlay();
        }
    };

    /**
     * The banner position is used as an index into the view model's newest list, so this relies on
     * the banner pages being in that list's order, as `onNewestResourseList` builds them. Video
     * opens the video player and audio opens the audio player. E-book, file and image resources
     * all open `FileBrowseActivity`, which also receives the type so it can tell them apart.
     */
    BGABanner.Delegate<ImageView, String> mBGABannerItemClick = new BGABanner.Delegate<ImageView, String>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            MediaResouresList mediaResouresList = getViewModel().getNewestResourseList().get(position);
            if (mediaResouresList != null) {
                if(mediaResouresList.getResourceType() == MediaResourseEnum.video.getType()){
                    VideoMediaPlayerActivity.start(getActivity(), mediaResouresList.getId());
                } else if (mediaResouresList.getResourceType() == MediaResourseEnum.e_book.getType()) {
                    FileBrowseActivity.start(getActivity(), mediaResouresList.getId(), mediaResouresList.getResourceType());
                } else if (mediaResouresList.getResourceType() == MediaResourseEnum.audio.getType()) {
                    AudioMediaPlayerActivity.start(getActivity(), mediaResouresList.getId());
                } else if (mediaResouresList.getResourceType() == MediaResourseEnum.file.getType()) {
                    FileBrowseActivity.start(getActivity(), mediaResouresList.getId(), mediaResouresList.getResourceType());
                } else if (mediaResouresList.getResourceType() == MediaResourseEnum.hot_special.getType()) {

                } else if (mediaResouresList.getResourceType() == MediaResourseEnum.hot_image.getType()) {
                    FileBrowseActivity.start(getActivity(), mediaResouresList.getId(), mediaResouresList.getResourceType());
                } else if (mediaResouresList.getResourceType() == MediaResourseEnum.hot_anim.getType()) {

                }
            }
        }
    };

    /**
     * Opens the tabbed list for the record's type rather than the record itself. File records open
     * the e-book tab, since the menu has no separate file tab either.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ResourseStudyRecord resourse = ((ResourseStudyRecord) getViewModel().adapter.getItem(position));
            if (resourse != null) {
                if (resourse.getResourceType() == MediaResourseEnum.video.getType()) {
                    MediaResouresTabActivity.start(getActivity(), MediaResourseEnum.video.getType());
                } else if (resourse.getResourceType() == MediaResourseEnum.e_book.getType()) {
                    MediaResouresTabActivity.start(getActivity(), MediaResourseEnum.e_book.getType());
                } else if (resourse.getResourceType() == MediaResourseEnum.audio.getType()) {
                    MediaResouresTabActivity.start(getActivity(), MediaResourseEnum.audio.getType());
                } else if (resourse.getResourceType() == MediaResourseEnum.file.getType()) {
                    MediaResouresTabActivity.start(getActivity(), MediaResourseEnum.e_book.getType());
                } else if (resourse.getResourceType() == MediaResourseEnum.hot_special.getType()) {

                } else if (resourse.getResourceType() == MediaResourseEnum.hot_image.getType()) {
                    MediaResouresTabActivity.start(getActivity(), MediaResourseEnum.hot_image.getType());
                } else if (resourse.getResourceType() == MediaResourseEnum.hot_anim.getType()) {

                }
            }
        }
    };


    /**
     * Uses an explicit intent with no extras; the screen needs no arguments.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, StudyMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_activity_study_main;
    }

    /**
     * The same adapter instance is set on the `ListView` and stored on the view model, so whatever
     * the view model puts in it shows in the list. The banner adapter and click delegate are set
     * here, before any data can arrive.
     */
    @Override
    protected void initViews() {
        setToolBarTitle("学习资源");
        setViewModel(new StudyMainViewModel());
        RecentlyViewedResoureAdapter mRecentlyViewedResoureAdapter = new RecentlyViewedResoureAdapter();
        getBinding().mListView.setAdapter(mRecentlyViewedResoureAdapter);
        getViewModel().adapter = mRecentlyViewedResoureAdapter;
        getBinding().banner.setAdapter(new BGABannerImageLoad());
        getBinding().banner.setDelegate(mBGABannerItemClick);
    }

    /**
     * Works on the view model created in `initViews`. Registering the callback here is what lets
     * `onNewestResourseList` receive banner data.
     */
    @Override
    protected void setListener() {
        getBinding().textMenuAnim.setOnClickListener(mBtnClickListener);
        getBinding().textMenuAudio.setOnClickListener(mBtnClickListener);
        getBinding().textMenuFile.setOnClickListener(mBtnClickListener);
        getBinding().textMenuImage.setOnClickListener(mBtnClickListener);
        getBinding().textMenuVideo.setOnClickListener(mBtnClickListener);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
        getViewModel().setOnViewModelCallback(mStudyMainViewModelCallBacks);
    }

    /**
     * Study records are requested on every resume, including after coming back from a player or
     * viewer opened from this screen, so the recent list reflects that study.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().getResourseStudyRecordList();
    }

    /**
     * Stops the banner's autoplay so it does not keep cycling after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        getBinding().banner.stopAutoPlay();
    }

    /**
     * Each banner page model is a cover URL string; `FIT_XY` stretches the image to fill the page
     * whatever its aspect ratio.
     */
    private static class BGABannerImageLoad implements BGABanner.Adapter<ImageView, String> {

        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.displayImage(itemView, model);
        }
    }
}
