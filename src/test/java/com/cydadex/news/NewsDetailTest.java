/*
 * Opens the article screen through the router and checks what the server sends and keeps: counts
 * and page text, like and favourite round trips, the text-size slider's zoom saved to preferences,
 * a share that earns points once, and a logged-out like that is never sent. One test swaps an
 * article's content in the server's store and puts it back afterwards.
 */
package com.cydadex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.cydadex.news.activity.NewsDetailActivity;
import com.cydadex.web.activity.H5WebActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Router action news_detail opens the article: text and counts from the server, like and favourite
 * change them, the text size sheet sets the page zoom, a share earns points and opens the points page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    /**
     * Puts the id into the router map as "key1" and asks RouterManage to start news_detail.
     * startNews must return true, and the started intent is built into the real screen.
     */
    private NewsDetailActivity open(String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayMap<String, String> map = RouterManage.getMap();
        map.put("key1", id);
        assertTrue(RouterManage.get().startNews(host, ActionConfigs.NewsAction.news_detail, null, map));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void articleShownLikedFavouredAndResized() throws Exception {
        News.login();
        final NewsDetailActivity a = open("1001");
        // Seed: one like by someone else, 11 comments; opening likes it once for the user.
        News.waitFor(() -> text(a, R.id.textPraiseNum).equals("2"));
        assertEquals("11", text(a, R.id.textCommentNum));
        // The page: the template filled with the article (X5 runs on the system web view here).
        String page = shadowOf((android.webkit.WebView) ((WebView) a.findViewById(R.id.mWebView)).getView())
                .getLastLoadDataWithBaseURL().data;
        // The page is the data of the last loadDataWithBaseURL on the wrapped system view. The
        // title, the tab-separated source line and the prefixed image path must all be in it.
        assertTrue(page.contains("<h2>全市召开党建工作推进会</h2>") && page.contains("西宁日报\t\t\t2024-05-20\t\t\t浏览量：10")
                && page.contains("src=\"http://www.portal.example/website//upload/news1001.jpg\""));
        // The server marks the article as liked by this user ("isThumb":1), which is the like made
        // on opening.
        assertTrue(News.post("MobileNewsManager/GetNewsDetails", "{\"id\":\"1001\",\"userGuid\":\"" + News.USER + "\"}")
                .contains("\"isThumb\":1"));

        a.findViewById(R.id.layoutPraise).performClick();
        // A second like click takes the like back, so 2 becomes 1.
        News.waitFor(() -> text(a, R.id.textPraiseNum).equals("1"));
        a.findViewById(R.id.layoutCollection).performClick();
        News.waitFor(() -> News.post("UserManager/ModileGetMyNewsCollection", "{\"userGuid\":\"" + News.USER + "\"}")
                .contains("\"NewId\":1001"));

        a.findViewById(R.id.layoutChangeText).performClick();
        View slider = ShadowDialog.getLatestDialog().findViewById(R.id.mSlideSelectView);
        // The slider is given a 700 px width by hand because no real layout pass runs; a touch-up
        // at x = 700 lands on its right end.
        slider.layout(0, 0, 700, 80);
        slider.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 700, 40, 0));
        // The right end gives a text zoom of 150 and stores step 6 in place of the default 3.
        assertEquals(150, ((WebView) a.findViewById(R.id.mWebView)).getSettings().getTextZoom());
        assertEquals(6, PreferenceUtils.getPrefInt(RuntimeEnvironment.getApplication(), NewsDetailActivity.TEXT_ZOOM, 3));
    }

    @Test
    public void articleWithADollarAmountIsShownAsWritten() throws Exception {
        // the stand-in server's store, as its own class loader holds it (not the test's sandbox)
        Object article = ClassLoader.getSystemClassLoader().loadClass("stub.server.Store")
                .getMethod("find", String.class, String.class, String.class).invoke(null, "news", "id", "1201");
        // The store is reached by reflection through the system class loader, because the server's
        // classes are not the ones Robolectric's sandbox loads. The seed content is kept so it can
        // be restored.
        Object content = article.getClass().getMethod("get", String.class).invoke(article, "content");
        String seed = (String) content.getClass().getMethod("getAsString").invoke(content);
        java.lang.reflect.Method set = article.getClass().getMethod("addProperty", String.class, String.class);
        set.invoke(article, "content", "<p>援助资金US$5000已到位。</p>");
        // The finally block puts the seed content back so later tests see the article as seeded.
        try {
            News.login();
            final NewsDetailActivity a = open("1201");
            final android.webkit.WebView web = (android.webkit.WebView) ((WebView) a.findViewById(R.id.mWebView)).getView();
            News.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            // A "$" in the article body must reach the page exactly as written.
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>援助资金US$5000已到位。</p>"));
        } finally {
            set.invoke(article, "content", seed);
        }
    }

    @Test
    public void shareToWechatEarnsPointsAndOpensThePointsPage() throws Exception {
        News.login();
        final NewsDetailActivity a = open("1001");
        News.waitFor(() -> text(a, R.id.textPraiseNum).equals("2"));
        a.findViewById(R.id.layoutShare).performClick();
        ArrayList<View> items = new ArrayList<>();
        // Share targets are found by label text in the dialog's decor view, and the first match is
        // clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(items, "微信", View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        // The points page opens only after the share answer, so the wait peeks for a started
        // activity without taking it.
        News.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.portal.example/apphfive/#/integral", web.getStringExtra("key1"));
        // The server kept the share: its points came once, a second share earns none.
        assertEquals("分享成功，积分+1", ShadowToast.getTextOfLatestToast());
        assertTrue(News.post("MobileNewsManager/NewsShare", "{\"newsId\":\"1001\",\"userGuid\":\"" + News.USER + "\"}")
                .contains("\"Data\":\"\""));
    }

    @Test
    public void loggedOutLikeIsNotSent() throws Exception {
        // Clears the stored user, so nothing is liked on opening and the count stays at the seed's
        // 1.
        UserManage.getInstance().clear();
        final NewsDetailActivity a = open("1001");
        News.waitFor(() -> text(a, R.id.textPraiseNum).equals("1"));
        a.findViewById(R.id.layoutPraise).performClick();
        News.settle();
        // After settle the count is unchanged and the server still holds one like, so the click
        // sent nothing.
        assertEquals("1", text(a, R.id.textPraiseNum));
        assertTrue(News.post("MobileNewsManager/GetNewsDetails", "{\"id\":\"1001\"}").contains("\"thumbCount\":1"));
    }
}
