package com.cydadex.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.SeekBar;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.cydadex.study.activity.AudioMediaPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Audio course: its own play button, seek bar and time text, the credit that completes the course,
 * and the title-bar favourite switch.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCourseTest extends StudyTestSupport {

    @Test
    public void playsCompletesCourseAndTogglesFavourite() {
        login(ZHANG);
        AudioMediaPlayerActivity activity = start(AudioMediaPlayerActivity.class, "c-003");
        AliyunVodPlayerView player = activity.findViewById(R.id.mVideoPlayerView);
        waitFor(() -> "00:00/10:00".equals(text(activity.findViewById(R.id.linearAudio), R.id.textAudioProgress)));
        assertEquals(600000, ((SeekBar) activity.findViewById(R.id.mAudioSeekBar)).getMax());

        // 0.28 of 0.3 hours studied: the next 72 s complete the course
        idleFor(72000);
        waitFor(() -> "恭喜您，成功完成了本课程\n的学习任务，去说说心情吧！".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.mImagePlayControl).performClick();
        assertFalse(player.isPlaying());

        // c-003 is among the user's favourites: the title-bar switch removes it
        activity.getRightView(1).performClick();
        waitFor(() -> !server("CourseManager/GetPagedCourseCollections", "{\"userGuid\":\"" + ZHANG + "\"}").toString().contains("c-003"));
    }
}
