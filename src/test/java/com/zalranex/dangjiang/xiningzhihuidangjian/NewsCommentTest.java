package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.cydadex.library.account.UserManage;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.NewsCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    /** A user who is not logged in is told so when publishing, and no comment is sent. */
    @Test
    public void aUserNotLoggedInIsToldAndNothingIsPosted() throws Exception {
        NewsCommentActivity a = start(NewsCommentActivity.class, new Intent().putExtra("newsid", 1001));
        ListView list = a.findViewById(R.id.lv_newscomment);
        await(() -> rows(list) == 2);
        UserManage.getInstance().exit();
        a.findViewById(R.id.et_pinglun).performClick();
        ((EditText) popup().findViewById(R.id.et_pinglun)).setText("会议精神要落到实处");
        popup().findViewById(R.id.tv_fabiao).performClick();
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());
        // a request sent anyway would answer within this time (and its screen says "发表成功")
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(list));
    }
}
