/*
 * Tests the live chat tab of meeting 27 with two parties. One is the app logged in as ZHANG. The
 * other is a second long-polling hub client that joins the same group and records each
 * appendMeetingComment it receives in heard. chat() sets things up in order: login, permissions,
 * the second client, then the screen, and it waits for the app's own live connection before
 * returning the chat adapter. Messages the app sends are checked on the second client's side.
 * Messages the second client publishes are checked in the app's list, where item 0 is the newest.
 * member and answer are package-visible so ChatRecordsTest can reuse them.
 */
package com.ixmelio.information.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.braberia.im.LiveImManage;
import com.braberia.im.entity.HubMessage;
import com.cjt2325.cameralibrary.JCameraView;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.MeetingCourseDetailTabActivity;
import com.ixmelio.information.activity.VideoCameraActivity;
import com.ixmelio.information.adapter.MeetingChatAdapter;
import com.ixmelio.information.databinding.ChatItemLeftBinding;
import com.ixmelio.information.im.ImManage;
import com.ixmelio.information.views.AudioRecorderButton;
import com.zsoft.signala.ConnectionState;
import com.zsoft.signala.hubs.HubConnection;
import com.zsoft.signala.hubs.HubInvokeCallback;
import com.zsoft.signala.hubs.HubOnDataCallback;
import com.zsoft.signala.hubs.IHubProxy;
import com.zsoft.signala.transport.longpolling.LongPollingTransport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The live chat tab of meeting 27 as 张明, with 钱二 on the hub through a client of his own. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest extends Screens {
    /**
     * Hub address shared with ChatRecordsTest, so both connect the same way.
     */
    static final String HUB = "http://www.portal.example/BuildingServices";
    /**
     * Callbacks add to this list from the connection's side while the test reads it, which is why
     * it is a copy-on-write list.
     */
    private final List<JSONObject> heard = new CopyOnWriteArrayList<>();
    private HubConnection other;
    private IHubProxy otherHub;
    private MeetingCourseDetailTabActivity screen;

    /** Another member joins the meeting's group on the hub and keeps what reaches him. */
    static IHubProxy member(HubConnection connection, String meetingId, List<JSONObject> heard) throws Exception {
        // The proxy name here and the event name below must match what the hub sends to group
        // members.
        IHubProxy hub = connection.CreateHubProxy("meetingHubMini");
        hub.On("appendMeetingComment", new HubOnDataCallback() {
            @Override
            public void OnReceived(JSONArray args) {
                // Only the first argument, the message object, is kept.
                heard.add(args.optJSONObject(0));
            }
        });
        connection.Start();
        // Invoking before the state is Connected would have no live transport, so the group join
        // waits for it.
        waitFor(() -> connection.getCurrentState() == ConnectionState.Connected);
        List<Object> joined = new CopyOnWriteArrayList<>();
        hub.Invoke("addGroup", Collections.singletonList(meetingId), answer(joined));
        // The join counts as done only when the callback reports true. A false result or an
        // exception never ends this wait.
        waitFor(() -> joined.contains(true));
        return hub;
    }

    /**
     * Records each outcome in the given list: the success flag, or the exception. The response
     * text is dropped.
     */
    static HubInvokeCallback answer(final List<Object> answers) {
        return new HubInvokeCallback() {
            @Override
            public void OnResult(boolean succeeded, String response) {
                answers.add(succeeded);
            }

            @Override
            public void OnError(Exception ex) {
                answers.add(ex);
            }
        };
    }

    private MeetingChatAdapter chat() throws Exception {
        login(ZHANG);
        // Every permission the chat's send paths may ask for is granted up front, so no step stops
        // at a permission check.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        other = new HubConnection(HUB, app(), new LongPollingTransport(), "") {
        };
        // The second client joins before the screen opens, so it hears everything the app sends.
        otherHub = member(other, "27", heard);
        MeetingCourseDetailTabActivity.start(host(), 27, "已开展");
        screen = next(MeetingCourseDetailTabActivity.class);
        // The adapter is read only after the app's own live connection is up and the looper is
        // idle, so the chat list is set up.
        waitFor(() -> LiveImManage.get().isConnection());
        idle();
        return (MeetingChatAdapter) ((RecyclerView) screen.findViewById(R.id.mChatList)).getAdapter();
    }

    @After
    public void leave() {
        ImManage.get().destroy();
        if (other != null) other.Stop();
        idle();
    }

    /** What reached the other member last, once something of this type did. */
    private JSONObject heardLast(int contentType) throws Exception {
        // Waits until the last message heard has the given type. An earlier match followed by
        // another type does not count.
        waitFor(() -> !heard.isEmpty() && heard.get(heard.size() - 1).getInt("ContentType") == contentType);
        return heard.get(heard.size() - 1);
    }

    @Test
    public void textMessagesGoBothWays() throws Exception {
        MeetingChatAdapter list = chat();
        EditText input = screen.findViewById(R.id.et_pinglun);
        // Whitespace alone must send nothing. This is proven below by heard holding exactly one
        // message after the real send.
        input.setText("   ");
        screen.findViewById(R.id.btnSend).performClick();
        input.setText("同志们好");
        screen.findViewById(R.id.btnSend).performClick();
        JSONObject mine = heardLast(1);
        assertEquals("同志们好", mine.getString("Content"));
        assertEquals("张明", mine.getString("UserName"));
        assertEquals(USER1, mine.getString("UserGuid"));
        assertEquals(1, heard.size());
        assertEquals("同志们好", list.getItem(0).getContent());
        // A successful send clears the input.
        assertEquals("", input.getText().toString());

        otherHub.Invoke("PublishCommentNew", Collections.singletonList("{\"UserGuid\":\"m27-01\",\"UserName\":\"钱二\",\"Content\":\"收到，请开始\","
                + "\"ContentType\":1,\"MeetingId\":27,\"CreateTime\":\"2024-04-15 09:05:00\"}"), answer(new CopyOnWriteArrayList<>()));
        // The incoming message takes position 0 and pushes the app's own message to 1. It is drawn
        // with the left-hand row layout.
        waitFor(() -> "收到，请开始".equals(list.getItem(0).getContent()));
        ChatItemLeftBinding row = row(screen.findViewById(R.id.mChatList), 0);
        assertEquals("钱二", row.textName.getText().toString());
        assertEquals("同志们好", list.getItem(1).getContent());
    }

    @Test
    public void imageVoiceAndVideoGoUpThroughTheBackend() throws Exception {
        MeetingChatAdapter list = chat();
        // a picture from the gallery
        screen.findViewById(R.id.layoutMore).performClick();
        // The more panel's gallery entry opens the same source dialog as the avatar screen, and
        // choosing gallery starts GET_CONTENT.
        screen.findViewById(R.id.layoutGallery).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(app().getCacheDir(), "meeting-photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 64 by 48 PNG at full quality is enough for the app to compress and upload.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        JSONObject image = heardLast(2);
        assertTrue(image.getString("ObjectSignedUrl"), image.getString("ObjectSignedUrl").startsWith("http://resource.portal.example/oss/meeting/"));
        // the picture's URL gives back the file the app sent (a compressed copy of the photo)
        assertEquals(image.getInt("FileSize"), okio.Okio.buffer(okio.Okio.source(new java.net.URL(image.getString("ObjectSignedUrl")).openStream())).readByteArray().length);
        // The uploaded picture heads the app's own list with content type 2.
        assertEquals(2, list.getItem(0).getContentType());

        // a voice message: hold the button, speak two seconds, let go
        screen.findViewById(R.id.layoutAudio).performClick();
        AudioRecorderButton talk = screen.findViewById(R.id.id_recorder_button);
        assertEquals(View.VISIBLE, talk.getVisibility());
        // Pressing the button starts recording and creates the file held in mFile, which is why
        // that field is read only after ACTION_DOWN.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Field recording = AudioRecorderButton.class.getDeclaredField("mFile");
        recording.setAccessible(true);
        Files.write(((File) recording.get(talk)).toPath(), "#!AMR\n voice".getBytes()); // what the microphone would have recorded
        // Moving the main looper clock two seconds, with the release stamped at 2000 ms, makes the
        // recording last two seconds, so VoiceSeconds is 2.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 10, 0));
        JSONObject voice = heardLast(3);
        assertEquals(2, voice.getInt("VoiceSeconds"));

        // a video recorded on the camera screen
        screen.findViewById(R.id.layoutVideo).performClick();
        pick = shadowOf(screen).getNextStartedActivityForResult();
        // The camera screen is built here from the captured intent, because a started activity
        // does not run on its own under Robolectric.
        VideoCameraActivity camera = Robolectric.buildActivity(VideoCameraActivity.class, pick.intent).setup().get();
        // Child 0 of the camera view takes the press, and holding it two seconds records a clip
        // and finishes the screen.
        View record = ((JCameraView) camera.findViewById(R.id.jcameraview)).getChildAt(0);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(camera.isFinishing());
        // The camera's own result code and intent go back to the chat, as the system would deliver
        // them.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        JSONObject video = heardLast(4);
        assertTrue(video.getString("VoidCoverPictureSignedUrl").endsWith(".mp4.jpg"));
        // The row's state turns Complete only after the backend has taken the video, after the hub
        // has already carried the message.
        waitFor(() -> list.getItem(0).getFileUploadState() == HubMessage.FileUploadState.Complete);
    }
}
