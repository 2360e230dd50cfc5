package com.cydadex.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.cydadex.study.activity.VideoMediaPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Video course: detail and Aliyun video from the backend, auto-praise, a study-time credit every
 * 72 s of playing, and the playing position kept for the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCourseTest extends StudyTestSupport {

    @Test
    public void playsCreditsEvery72SecondsAndResumes() {
        login(ZHANG);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMediaPlayerActivity.class).putExtra("key1", "c-001");
        ActivityController<VideoMediaPlayerActivity> controller = Robolectric.buildActivity(VideoMediaPlayerActivity.class, intent).setup();
        VideoMediaPlayerActivity activity = controller.get();
        AliyunVodPlayerView player = activity.findViewById(R.id.mVideoPlayerView);
        // c-001 has no plain video URL: it plays only through its Aliyun video id and play auth
        waitFor(() -> player.isPlaying());
        assertEquals("新时代党的建设总要求", text(activity.getWindow().getDecorView(), R.id.textName));
        assertEquals("0.5学时", text(activity.getWindow().getDecorView(), R.id.textPeriod));
        // not yet praised by this user: opening the course praises it once
        waitFor(() -> server("CourseManager/GetCourseDataById", "{\"UserGuid\":\"" + ZHANG + "\",\"CourseGuid\":\"c-001\"}")
                .getAsJsonArray("Data").get(0).getAsJsonObject().get("LikeNumber").getAsInt() == 1);

        idleFor(72000);
        waitFor(() -> "0.48".equals(yearPeriod(ZHANG, "c-001")));
        // the next credit comes sooner than the server allows for one device: its CHEATED answer
        idleFor(72000);
        waitFor(() -> "系统检测到您在其他设备学习!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.48", yearPeriod(ZHANG, "c-001"));

        int left = player.getCurrentPosition();
        controller.pause().stop().destroy();
        AliyunVodPlayerView again = start(VideoMediaPlayerActivity.class, "c-001").findViewById(R.id.mVideoPlayerView);
        waitFor(() -> again.isPlaying());
        assertTrue(left > 100000 && again.getCurrentPosition() - left < 1000);
    }

    @Test
    public void dailyLimitReachedShowsNoticeAndCreditsNothing() {
        login(LI);
        AliyunVodPlayerView player = start(VideoMediaPlayerActivity.class, "c-001").findViewById(R.id.mVideoPlayerView);
        waitFor(() -> "今天您已经学习了4个学时了，休息一下，明天再学吧！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> player.isPlaying());
        idleFor(80000);
        assertEquals("0.0", yearPeriod(LI, "c-001"));
    }
}
