/*
 * Tests the screens that read a meeting chat's stored history: keyword search, the picture and
 * video grids, the member list with its filter, and one member's messages. Before each test, a
 * second hub client built with LiveChatTest's helpers joins meeting 27's group. It publishes a
 * text, a picture and a video message, and the setup waits until all three calls have answered.
 * After each test the app's IM manager is destroyed, that client is stopped and the main looper is
 * drained. The lists load asynchronously, so the tests wait until they contain the posted messages
 * before tapping rows.
 */
package com.ixmelio.information.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import com.braberia.im.entity.HubMessage;
import com.cydadex.library.activity.ImageDetailActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.ChatHistoryMessageActivity;
import com.ixmelio.information.activity.ChatImageOrVideoMessageActivity;
import com.ixmelio.information.activity.ChatMemberAllMessageActivity;
import com.ixmelio.information.activity.ChatMembersActivity;
import com.ixmelio.information.activity.ChatVideoPlayerActivity;
import com.ixmelio.information.activity.MeetingCourseDetailTabActivity;
import com.ixmelio.information.im.ImManage;
import com.zsoft.signala.hubs.HubConnection;
import com.zsoft.signala.hubs.IHubProxy;
import com.zsoft.signala.transport.longpolling.LongPollingTransport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The chat's records of meeting 27: search, pictures and videos, members and one member's messages. 孙三 posts on the hub first. */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordsTest extends Screens {
    /**
     * Common prefix of the signed URLs of the posted picture, video and cover, so rows can be
     * found by exact URL.
     */
    private static final String OSS = "http://resource.portal.example/oss/meeting/";
    /**
     * Held in a field so leave can stop this connection after the test.
     */
    private HubConnection sun;

    @Before
    public void sunPosts() throws Exception {
        login(ZHANG);
        // Uses long polling against the same hub as the live chat test.
        sun = new HubConnection(LiveChatTest.HUB, app(), new LongPollingTransport(), "") {
        };
        // The messages this client hears are not read here, so it is given a fresh list.
        IHubProxy hub = LiveChatTest.member(sun, "27", new CopyOnWriteArrayList<JSONObject>());
        List<Object> answers = new CopyOnWriteArrayList<>();
        // Shared opening of every posted JSON object. Each array entry closes the object with its
        // own type and payload: type 1 carries text, type 2 a picture URL, and type 4 a video URL
        // with its cover.
        String from = "{\"UserGuid\":\"m27-02\",\"UserName\":\"孙三\",\"MeetingId\":27,\"CreateTime\":\"2024-04-15 10:20:00\",";
        for (String m : new String[]{"\"ContentType\":1,\"Content\":\"请会后提交学习心得\"}", "\"ContentType\":2,\"ObjectSignedUrl\":\"" + OSS + "27-board.jpg\"}",
                "\"ContentType\":4,\"ObjectSignedUrl\":\"" + OSS + "27-talk.mp4\",\"VoidCoverPictureSignedUrl\":\"" + OSS + "27-talk.mp4.jpg\"}"}) {
            // The callback adds the success flag or the exception to answers, so one entry per
            // call arrives whether or not the call succeeded.
            hub.Invoke("PublishCommentNew", Collections.singletonList(from + m), LiveChatTest.answer(answers));
        }
        // Three entries mean all three invocations have returned before the screens are opened.
        waitFor(() -> answers.size() == 3);
    }

    @After
    public void leave() {
        ImManage.get().destroy();
        sun.Stop();
        // Runs whatever the shutdown posted to the main looper before the next test starts.
        idle();
    }

    /** The position of the row whose message has this file, once the list shows it. */
    private static int rowOf(AdapterView<ListAdapter> list, String url) throws Exception {
        // Filled inside the wait so that the last snapshot, the one that contained url, is the one
        // used for indexOf.
        List<String> urls = new ArrayList<>();
        waitFor(() -> {
            // Cleared on each poll, so entries from earlier polls are neither kept nor counted
            // twice.
            urls.clear();
            for (int i = 0; i < list.getAdapter().getCount(); i++) urls.add(((HubMessage) list.getAdapter().getItem(i)).getObjectSignedUrl());
            return urls.contains(url);
        });
        // If the URL appears more than once, the first matching position is returned.
        return urls.indexOf(url);
    }

    private static void tap(AdapterView<ListAdapter> list, int position) {
        // Builds a detached row view and passes the position as both position and id, which only
        // fires the list's item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void searchPicturesAndVideos() throws Exception {
        MeetingCourseDetailTabActivity.start(host(), 27, "已开展");
        next(MeetingCourseDetailTabActivity.class).findViewById(R.id.layoutSearch).performClick();
        ChatHistoryMessageActivity history = next(ChatHistoryMessageActivity.class);
        ((EditText) history.findViewById(R.id.editText)).setText("心得");
        AdapterView<ListAdapter> found = history.findViewById(R.id.mChatHistoryListView);
        // The search runs when the text changes and its results arrive later, hence the wait.
        waitFor(() -> found.getAdapter().getCount() > 0);
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("孙三", ((TextView) row.findViewById(R.id.textName)).getText().toString());
        CharSequence content = ((TextView) row.findViewById(R.id.textContent)).getText();
        assertEquals("请会后提交学习心得", content.toString());
        // The keyword is coloured from where it matches. In the nine-character message it starts
        // at index 7, so the first ForegroundColorSpan must begin there.
        assertEquals(7, ((Spanned) content).getSpanStart(((Spanned) content).getSpans(0, content.length(), ForegroundColorSpan.class)[0]));
        assertEquals(View.VISIBLE, history.findViewById(R.id.linearChatHistoryListView).getVisibility());
        ((EditText) history.findViewById(R.id.editText)).setText("");
        // Clearing the keyword hides the results and brings back the picture and video shortcuts.
        assertEquals(View.VISIBLE, history.findViewById(R.id.linearImageOrVideo).getVisibility());

        history.findViewById(R.id.textImage).performClick();
        AdapterView<ListAdapter> pictures = next(ChatImageOrVideoMessageActivity.class).findViewById(R.id.mGridView);
        // The picture's row is found by URL rather than assumed to be first, since the grid can
        // hold other pictures of the meeting.
        tap(pictures, rowOf(pictures, OSS + "27-board.jpg"));
        Intent viewer = started();
        assertEquals(ImageDetailActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the tapped picture as the first entry of a string list under key1.
        assertEquals(OSS + "27-board.jpg", viewer.getStringArrayListExtra("key1").get(0));

        history.findViewById(R.id.textVideo).performClick();
        AdapterView<ListAdapter> videos = next(ChatImageOrVideoMessageActivity.class).findViewById(R.id.mGridView);
        tap(videos, rowOf(videos, OSS + "27-talk.mp4"));
        VideoView player = next(ChatVideoPlayerActivity.class).findViewById(R.id.mVideoView);
        assertEquals(OSS + "27-talk.mp4", shadowOf(player).getVideoPath());
    }

    @Test
    public void membersAndOneMembersMessages() throws Exception {
        ChatMembersActivity.start(host(), "27");
        ChatMembersActivity members = next(ChatMembersActivity.class);
        AdapterView<ListAdapter> list = members.findViewById(R.id.mListView);
        // All eleven members of the meeting appear only once the list has loaded.
        waitFor(() -> list.getAdapter().getCount() == 11);
        ((EditText) members.findViewById(R.id.editText)).setText("孙");
        // The name filter is applied at once, without a wait, and one character leaves one match.
        assertEquals(1, list.getAdapter().getCount());
        tap(list, 0);
        ChatMemberAllMessageActivity sunSaid = next(ChatMemberAllMessageActivity.class);
        AdapterView<ListAdapter> said = sunSaid.findViewById(R.id.mListView);
        // At least three, because every run of the setup posts three more messages as the same
        // member.
        waitFor(() -> said.getAdapter().getCount() >= 3);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) shown.add(((TextView) said.getAdapter().getView(i, null, said).findViewById(R.id.textContent)).getText().toString());
        // Newest first: the video and picture show as bracketed labels and the text as written,
        // the reverse of the posting order.
        assertEquals("[[视频], [图片], 请会后提交学习心得]", shown.toString());

        // 冯九 has said nothing
        ((EditText) members.findViewById(R.id.editText)).setText("冯九");
        // After filtering again, position 0 is the member who never posted.
        tap(list, 0);
        ViewGroup empty = next(ChatMemberAllMessageActivity.class).findViewById(R.id.linearEmptyList);
        // The empty hint is the last child of the empty-list layout and may be added late, so the
        // wait checks both its type and its text.
        waitFor(() -> {
            View hint = empty.getChildAt(empty.getChildCount() - 1);
            return hint instanceof TextView && "什么都没有!".equals(((TextView) hint).getText().toString());
        });
    }
}
