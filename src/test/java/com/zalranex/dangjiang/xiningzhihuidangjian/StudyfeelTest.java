package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.widget.ListView;

import com.zalranex.dangjiang.xiningzhihuidangjian.activity.StudyfeelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StudyfeelTest extends OldTest {

    @Test
    public void listsAllNotesThenMine() {
        StudyfeelActivity a = start(StudyfeelActivity.class, new Intent());
        ListView list = a.findViewById(R.id.lv_newscomment);
        await(() -> rows(list) == 3);
    }
}
