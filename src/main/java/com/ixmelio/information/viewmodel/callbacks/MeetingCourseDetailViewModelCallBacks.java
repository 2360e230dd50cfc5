/*
 * Callback base for the history course detail screen, whose single hook is a no-op for subclasses
 * to override.
 */
package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.ixmelio.information.entity.MeetingCourseDetail;

/**
 * 历史课程详情界面
 */

public class MeetingCourseDetailViewModelCallBacks extends OnViewModelCallback {

    /**
     * Hands the loaded course detail to the overriding screen.
     */
    public void onMeetingCourseDetail(MeetingCourseDetail detail) {}
}
