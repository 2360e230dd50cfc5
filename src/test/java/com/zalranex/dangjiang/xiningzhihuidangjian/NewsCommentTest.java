package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zalranex.dangjiang.xiningzhihuidangjian.activity.NewsCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewsCommentTest extends OldTest {

    /** A news item's comments; a comment shorter than 5 characters is refused, a longer one is listed. */
    @Test
    public void listsAndPostsComments() {
        NewsCommentActivity a = start(NewsCommentActivity.class, new Intent().putExtra("newsid", 1001));
        ListView list = a.findViewById(R.id.lv_newscomment);
        await(() -> rows(list) == 2);
        a.findViewById(R.id.et_pinglun).performClick();
        EditText text = popup().findViewById(R.id.et_pinglun);
        text.setText("好");
        popup().findViewById(R.id.tv_fabiao).performClick();
        assertEquals("评论字符要大于5个哦", ShadowToast.getTextOfLatestToast());
        text.setText("会议精神要落到实处");
        popup().findViewById(R.id.tv_fabiao).performClick();
        await(() -> rows(list) == 3);
    }
}
