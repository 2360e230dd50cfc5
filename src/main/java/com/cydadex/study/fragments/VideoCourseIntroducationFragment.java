/*
 * Shows a course introduction: synopsis, name, period, like count and creation date. The caller
 * supplies these through setCourseDetail. The fragment uses a plain ViewModel, loads nothing
 * itself and sets no listeners.
 */
package com.cydadex.study.fragments;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyFragmentVideoIntroducationBinding;
import com.cydadex.study.entity.CourseDetail;

public class VideoCourseIntroducationFragment extends BaseFragment<ViewModel,StudyFragmentVideoIntroducationBinding>{


    public static VideoCourseIntroducationFragment getNewFragment(){
        VideoCourseIntroducationFragment fragment = new VideoCourseIntroducationFragment();
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.study_fragment_video_introducation;
    }

    @Override
    public void initViews() {
        setViewModel(new ViewModel<>());

    }

    /**
     * The binding must already exist when this is called. For example, a period of 3 shows "3学时",
     * and the like count becomes text by joining it to an empty string.
     */
    public void setCourseDetail(CourseDetail detail){
        getBinding().textContent.setText(detail.getCourseSynopsis());
        getBinding().textName.setText(detail.getCourseName());
        getBinding().textPeriod.setText(detail.getPeriod()+"学时");
        getBinding().textPraise.setText(""+detail.getLikeTotalNumber());
        getBinding().textTime.setText(detail.getCreateDate());
    }

    @Override
    public void setListener() {

    }


}
