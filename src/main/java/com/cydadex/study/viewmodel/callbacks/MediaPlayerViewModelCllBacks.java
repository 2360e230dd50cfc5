/*
 * Callback base of empty hooks that a listener overrides selectively. The hooks receive course
 * detail, period info, the collection and praise state values, a video address with its cover, and
 * a play authorisation object.
 */
package com.cydadex.study.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.study.entity.CoursPeriodInfo;
import com.cydadex.study.entity.CourseDetail;
import com.cydadex.study.entity.VideoPlayAuth;

public class MediaPlayerViewModelCllBacks extends OnViewModelCallback {

    public void onCourseDetail(CourseDetail courseDetail) {}

    public void onCoursPeriodInfo(CoursPeriodInfo coursPeriodInfo) {}

   public void onCollection(int state) {}

   public void onPraise(int isPraise) {}

   public void onVideoUrl(String url, String cover) {}

   public void onVideoPlayAuth(VideoPlayAuth videoPlayAuth) {}
}
