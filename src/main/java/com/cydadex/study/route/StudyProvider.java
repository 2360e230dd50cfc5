/*
 * Maps the two study route names, taken from ActionConfigs.StudyAction constants, to actions that
 * open the video player and the course tab screen.
 */
package com.cydadex.study.route;

import com.cydadex.library.router.ActionConfigs;
import com.cydadex.study.route.action.CourseListAction;
import com.cydadex.study.route.action.VideoCourseAction;
import com.spinytech.macore.MaProvider;

public class StudyProvider extends MaProvider {

    @Override
    protected void registerActions() {
        registerAction(ActionConfigs.StudyAction.video_course.name(), new VideoCourseAction());
        registerAction(ActionConfigs.StudyAction.course_list.name(), new CourseListAction());
    }
}
