/*
 * Tests the personal message list, a message's detail, and the study-hours screen. messages()
 * opens a new list screen and waits until rows arrive, so calling it again reloads what the
 * backend holds. This is how the read mark is checked after the detail screen has been opened.
 */
package com.ixmelio.information.meeting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.InformActivity;
import com.ixmelio.information.activity.MyMessageDetailActivity;
import com.ixmelio.information.activity.StudyPeriodActivity;
import com.ixmelio.information.databinding.ItemInfomBinding;
import com.ixmelio.information.entity.NotifiEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

/** Personal messages (list, detail, read mark) and the study hours of the service centre. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends Screens {

    private static RecyclerView messages() throws Exception {
        InformActivity.start(host());
        RecyclerView list = next(InformActivity.class).findViewById(R.id.mEmptyRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void openingAMessageShowsItAndMarksItRead() throws Exception {
        login(LI);
        ItemInfomBinding row = row(messages(), 0);
        assertEquals("欢迎", row.tvInfotitle.getText().toString());
        assertEquals("2024-05-10 08:00", row.tvInfodate.getText().toString());
        // An unread message shows its unread mark.
        assertEquals(View.VISIBLE, row.textUnread.getVisibility());

        row.linearItem.performClick();
        Intent sent = started();
        // A phone copies the extras when the screen starts; here they still hold the row's entity, marked read just after.
        ((NotifiEntity) sent.getParcelableExtra("key1")).setIsread(0);
        // The detail screen is opened with the intent that the row sent.
        MyMessageDetailActivity detail = open(MyMessageDetailActivity.class, sent);
        assertEquals("2024-05-10 08:00", text(detail, R.id.textTime));
        DWebView page = detail.findViewById(R.id.mWebView);
        // The body is loaded as HTML data into the WebView that DWebView wraps, and the shadow
        // keeps the last such load.
        assertEquals("<p>欢迎使用信仰的力量。</p>", shadowOf((WebView) page.getView()).getLastLoadDataWithBaseURL().data);

        // the backend now holds it as read
        waitFor(() -> MessagesTest.<ItemInfomBinding>row(messages(), 0).textUnread.getVisibility() == View.GONE);
    }

    @Test
    public void studyHoursOfTheYear() throws Exception {
        login(ZHANG);
        StudyPeriodActivity.start(host());
        StudyPeriodActivity screen = next(StudyPeriodActivity.class);
        waitFor(() -> !text(screen, R.id.textTotalPeriodNum).isEmpty());
        // The total is the sum of the two parts: 12.50 + 23.25 = 35.75.
        assertEquals("35.75", text(screen, R.id.textTotalPeriodNum));
        assertEquals("12.50 学时", text(screen, R.id.studyGb));
        assertEquals("23.25 学时", text(screen, R.id.textXingYangLiLiangPeriodNum));
    }
}
