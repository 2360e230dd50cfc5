/*
 * Drives the study router through RouterManage and reads back, in order, the intents the host
 * activity started: video_course with a course id, video_course without one, then course_list.
 */
package com.cydadex.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.cydadex.study.activity.CourseTabActivity;
import com.cydadex.study.activity.VideoMediaPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "study" router provider, registered by SiChuanApplication: video_course opens
 * the course given as key1, course_list the course centre.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyRouterTest extends StudyTestSupport {

    @Test
    public void actionsOpenTheirScreens() {
        // A bare activity serves as the router's context, so each intent it starts can be popped
        // from its shadow and checked.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The later calls fetch their own map from getMap(), and the id-less case relies on that
        // map having no key1.
        ArrayMap<String, String> map = RouterManage.getMap();
        map.put("key1", "c-001");
        RouterManage.get().startToStudy(activity, ActionConfigs.StudyAction.video_course, null, map);
        // getNextStartedActivity removes the intent it returns, so the null check below sees only
        // what the id-less call started.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoMediaPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("c-001", video.getStringExtra("key1"));
        // without a course id nothing opens
        RouterManage.get().startToStudy(activity, ActionConfigs.StudyAction.video_course, null, RouterManage.getMap());
        assertNull(shadowOf(activity).getNextStartedActivity());

        RouterManage.get().startToStudy(activity, ActionConfigs.StudyAction.course_list, null, RouterManage.getMap());
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseTabActivity.class.getName(), list.getComponent().getClassName());
        // course_list puts CLASS_TYPE_NORMAL in key1, the same extra the video action uses for the
        // course id.
        assertEquals(CourseTabActivity.CLASS_TYPE_NORMAL, list.getStringExtra("key1"));
    }
}
