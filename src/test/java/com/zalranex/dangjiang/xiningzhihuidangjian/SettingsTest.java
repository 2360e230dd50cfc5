/*
 * Exercises SetActivity and TextSizeActivity. A 3 KB file written into the cache directory gives a
 * known size before clearing. The update check, the personal information link and logging out are
 * then checked through OldTest's dialog helpers and the recorded intents. The text-size test
 * depends on the choice being stored, since a new TextSizeActivity and then NewsDetailActivity's
 * WebView zoom both read it back.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydadex.news.activity.NewsDetailActivity;
import com.tencent.smtt.sdk.WebView;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.SetActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.TextSizeActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends OldTest {

    /** Cache size and clearing, the update check (the server has a newer version), personal information and logging out (both shown). */
    @Test
    public void clearsCacheChecksUpdateAndLogsOut() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "page.html"))) {
            // 3 × 1024 zero bytes appear as "3KB" only if the cache directory held nothing else.
            out.write(new byte[3 * 1024]);
        }
        SetActivity a = start(SetActivity.class, new Intent());
        TextView size = a.findViewById(R.id.tv_delet);
        assertEquals("3KB", size.getText().toString());
        a.findViewById(R.id.ll_set_second).performClick();
        // dialogButton also idles the main looper, so the label has been updated before the
        // assert.
        dialogButton(DialogInterface.BUTTON_NEUTRAL);  // "是"
        // After clearing, the label reads "0K", which is not in the same form as "3KB".
        assertEquals("0K", size.getText().toString());

        a.findViewById(R.id.ll_set_four).performClick();
        // The update check answers from the server, so the dialog text is awaited.
        await(() -> "发现新版本，立即更新".equals(dialogText()));
        assertTrue(a.findViewById(R.id.ll_set_first).isShown() && a.findViewById(R.id.btn_exit).isShown());
        a.findViewById(R.id.ll_set_first).performClick();
        assertEquals("com.ixmelio.information.activity.UserInfoActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.btn_exit).performClick();
        dialogButton(DialogInterface.BUTTON_NEGATIVE);  // "确认退出"
        // Logging out leaves the stored user id as an empty string.
        assertEquals("", new SharePreferenceUtil(app).getUSERID());
        assertEquals("com.ixmelio.information.activity.LoginActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A row is marked when its image is set (unmarked: an empty bitmap). */
    private static boolean marked(TextSizeActivity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // An unmarked row may hold a BitmapDrawable with no bitmap instead of no drawable at all.
        // Both cases count as unmarked.
        return d != null && !(d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() == null);
    }

    /** The chosen reading size is marked and kept (default: 稍小); an article opened afterwards is shown at that size (稍大: 130%). */
    @Test
    public void keepsTheTextSize() {
        TextSizeActivity a = start(TextSizeActivity.class, new Intent());
        // With no choice stored, the default row t4 (稍小) is marked.
        assertTrue(marked(a, R.id.iv_t4));
        a.findViewById(R.id.rl_t2).performClick();
        // A fresh instance is started so that the mark must come from the stored choice, not from
        // the first screen's views.
        TextSizeActivity again = start(TextSizeActivity.class, new Intent());
        assertTrue(marked(again, R.id.iv_t2));
        assertFalse(marked(again, R.id.iv_t4));

        NewsDetailActivity news = start(NewsDetailActivity.class, new Intent().putExtra("key1", "1001"));
        // rl_t2 is 稍大, which the article shows at a 130% text zoom. The zoom is set once the page
        // has loaded, hence the await.
        await(() -> ((WebView) news.findViewById(R.id.mWebView)).getSettings().getTextZoom() == 130);
    }
}
