/*
 * Tests the meeting list screen, whose view pager holds one fragment per meeting state, and the
 * detail tab of a held meeting. tab() switches the pager and takes the RecyclerView from the
 * fragment at the same index. drawn() collects the text a view draws onto a recording canvas,
 * which reveals the empty-list message that no TextView holds. detail() waits until the attendee
 * field is filled, which marks the detail load as done.
 */
package com.ixmelio.information.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydadex.library.activity.ImageDetailActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.MeetingCourseDetailTabActivity;
import com.ixmelio.information.activity.MeetingCourseTabActivity;
import com.ixmelio.information.databinding.MeetingCourseItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 三会一课: the branch's meetings by state, and a meeting's detail tab. */
@RunWith(RobolectricTestRunner.class)
public class MeetingCourseTest extends Screens {

    /** The list of one state's tab (0 not held, 1 going on, 2 held). */
    private static RecyclerView tab(int state) {
        MeetingCourseTabActivity.start(host());
        MeetingCourseTabActivity tabs = next(MeetingCourseTabActivity.class);
        ((ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(state);
        // Lets the pager create and attach the selected page before its fragment is read.
        idle();
        // Assumes the fragment manager lists the pages in pager order, so index state is that
        // state's page.
        Fragment page = tabs.getSupportFragmentManager().getFragments().get(state);
        return page.getView().findViewById(R.id.mEmptyRecyclerView);
    }

    /** The texts a list draws over itself. */
    private static String drawn(View list) {
        final StringBuilder texts = new StringBuilder();
        // Only the String overload of drawText is overridden, so only text drawn through it is
        // collected. The 4000-pixel height leaves room for a long list.
        list.draw(new Canvas(Bitmap.createBitmap(480, 4000, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.append(text);
            }
        });
        return texts.toString();
    }

    @Test
    public void meetingsOfTheBranchByState() throws Exception {
        login(ZHANG);
        RecyclerView held = tab(2);
        // The branch has exactly one held meeting once the list loads.
        waitFor(() -> held.getAdapter().getItemCount() == 1);
        MeetingCourseItemBinding row = row(held, 0);
        assertEquals("支部委员会", row.textOrganizationLabel.getText().toString());
        assertEquals("四月支部委员会", row.textOrganizationName.getText().toString());
        assertEquals("2024/04/15 09:00-2024/04/15 10:30", row.textTime.getText().toString());
        row.linearItem.performClick();
        Intent detail = started();
        assertEquals(MeetingCourseDetailTabActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the meeting id under key1 and the state label under key2.
        assertEquals(27, detail.getIntExtra("key1", 0));
        assertEquals("已开展", detail.getStringExtra("key2"));

        // 李华's branch has no meeting still to be held: the list says so
        login(LI);
        RecyclerView notHeld = tab(0);
        waitFor(() -> drawn(notHeld).contains("暂无数据"));
    }

    private static MeetingCourseDetailTabActivity detail(int id, String state) throws Exception {
        MeetingCourseDetailTabActivity.start(host(), id, state);
        MeetingCourseDetailTabActivity screen = next(MeetingCourseDetailTabActivity.class);
        // The attendee field fills last, so a non-empty value means the detail has loaded.
        waitFor(() -> !text(screen, R.id.textConferee).isEmpty());
        return screen;
    }

    @Test
    public void heldMeetingShowsTopicsMembersRecordsAndPictures() throws Exception {
        login(ZHANG);
        MeetingCourseDetailTabActivity screen = detail(27, "已开展");
        View page = screen.findViewById(R.id.linearLaunchComplete).getRootView();
        assertTrue(page.findViewById(R.id.textName).getParent() != null);
        assertEquals("1.发展党员工作\n2.学习安排", text(screen, R.id.textTopicContent));
        assertEquals("无", text(screen, R.id.textAttend));
        assertTrue(text(screen, R.id.textConferee).startsWith("赵一、钱二、孙三、李四"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLaunchComplete).getVisibility());
        ViewGroup records = screen.findViewById(R.id.mDocumentaryListView);
        // Each record is added as a direct child of the records view, so the two topics give two
        // children.
        assertEquals(2, records.getChildCount());
        assertEquals("学习安排", ((TextView) records.getChildAt(1).findViewById(R.id.textTitle)).getText().toString());

        GridView pictures = screen.findViewById(R.id.mSceneImageGridView);
        // the picture shows (the stand-in server's placeholder picture, cut to the view), not the 24-pixel loading image
        ImageView picture = pictures.getChildAt(0).findViewById(R.id.imagePic);
        waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == picture.getWidth());
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        Intent viewer = started();
        assertEquals(ImageDetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://resource.portal.example/uploadFiles/meeting/27-2.jpg", viewer.getStringArrayListExtra("key1").get(0));

        screen.findViewById(R.id.textAllConferee).performClick();
        // The all-attendees dialog must show exactly the text in the attendee field.
        assertEquals(text(screen, R.id.textConferee), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textContent)).getText().toString());
    }
}
