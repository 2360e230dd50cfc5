/*
 * Covers study notes. StudyfeelActivity lists all notes and, on its second tab, the user's own.
 * Posting goes through the popup input with its 20-character minimum, and the user's own note can
 * be deleted. StudyPersonFeelAcvtivty then shows one note, with a like that toggles and comments
 * added through the same popup. Row counts follow the server data: three notes, one of them the
 * user's.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.StudyPersonFeelAcvtivty;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.StudyfeelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyfeelTest extends OldTest {

    /** All notes and the user's own; posting one (20 characters at least) and deleting it. */
    @Test
    public void listsPostsAndDeletesNotes() {
        StudyfeelActivity a = start(StudyfeelActivity.class, new Intent());
        ListView list = a.findViewById(R.id.lv_newscomment);
        await(() -> rows(list) == 3);
        ((NavigationTabStrip) a.findViewById(R.id.nts_top)).setTabIndex(1, true);
        // Tab 1 reloads the same list with only the user's notes.
        await(() -> rows(list) == 1);

        a.findViewById(R.id.et_pinglun).performClick();
        EditText text = popup().findViewById(R.id.et_pinglun);
        text.setText("学习心得");
        popup().findViewById(R.id.tv_fabiao).performClick();
        // Text that is too short is refused before anything is sent, so the toast is asserted at
        // once.
        assertEquals("评论字符要大于20个哦", ShadowToast.getTextOfLatestToast());
        text.setText("今天学习了三会一课制度，要按时参加组织生活，认真过好组织生活。");
        popup().findViewById(R.id.tv_fabiao).performClick();
        await(() -> rows(list) == 2);

        // Position 1 counts the header of the wrapped adapter. Only the user's own note shows the
        // delete control tv_dd.
        View newest = ((HeaderViewListAdapter) list.getAdapter()).getView(1, null, list);
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_dd).getVisibility());
        newest.findViewById(R.id.tv_dd).performClick();
        // In this dialog, the negative button is the one labelled "确定".
        dialogButton(DialogInterface.BUTTON_NEGATIVE); // "确定"
        await(() -> rows(list) == 1);
    }

    /** One note: its comments, liking it and commenting on it. */
    @Test
    public void likesAndCommentsOnANote() {
        StudyfeelActivity all = start(StudyfeelActivity.class, new Intent());
        ListView list = all.findViewById(R.id.lv_newscomment);
        await(() -> rows(list) == 3);
        // clickRow goes through the wrapped adapter, so index 2 is the third note itself, not a
        // header row.
        clickRow(list, 2);  // the oldest note, liked by the user already
        // The screen is started from the intent the row click recorded, so it receives that note's
        // extras.
        StudyPersonFeelAcvtivty a = start(StudyPersonFeelAcvtivty.class, shadowOf(all).getNextStartedActivity());
        ListView comments = a.findViewById(R.id.lv_newscomment);
        TextView likes = a.findViewById(R.id.tv_numzan);
        await(() -> rows(comments) == 1);
        assertEquals("1", likes.getText().toString());
        a.findViewById(R.id.iv_laidianzan).performClick();
        // The user had already liked this note, so the tap withdraws the like and the count falls
        // from 1 to 0.
        await(() -> "0".equals(likes.getText().toString()));

        a.findViewById(R.id.et_pinglun).performClick();
        ((EditText) popup().findViewById(R.id.et_pinglun)).setText("写得很实在");
        popup().findViewById(R.id.tv_fabiao).performClick();
        await(() -> rows(comments) == 2);
    }
}
