package com.braberia.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.braberia.im.connection.OnConnectionListener;
import com.braberia.im.entity.HubMessage;
import com.braberia.im.receive.OnHubMessageListener;
import com.google.gson.Gson;
import com.zsoft.signala.ConnectionState;
import com.zsoft.signala.hubs.HubConnection;
import com.zsoft.signala.hubs.HubInvokeCallback;
import com.zsoft.signala.hubs.HubOnDataCallback;
import com.zsoft.signala.hubs.IHubProxy;
import com.zsoft.signala.transport.longpolling.LongPollingTransport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Two members of meeting 25 on the stand-in server's hub: the app's LiveImManage and a second client.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveImManageTest {
    private static final String HUB_URL = "http://www.portal.example/BuildingServices";

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.call());
    }

    @Test
    public void aCommentSentByOneMemberReachesTheOther() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<JSONObject> otherReceived = new CopyOnWriteArrayList<>();
        final List<Object> otherJoined = new CopyOnWriteArrayList<>();
        HubConnection other = new HubConnection(HUB_URL, app, new LongPollingTransport(), "") {
        };
        IHubProxy otherHub = other.CreateHubProxy("meetingHubMini");
        otherHub.On("appendMeetingComment", new HubOnDataCallback() {
            @Override
            public void OnReceived(JSONArray args) {
                otherReceived.add(args.optJSONObject(0));
            }
        });
        other.Start();
        waitFor(() -> other.getCurrentState() == ConnectionState.Connected);
        HubInvokeCallback joined = new HubInvokeCallback() {
            @Override
            public void OnResult(boolean succeeded, String response) {
                otherJoined.add(succeeded);
            }

            @Override
            public void OnError(Exception ex) {
                otherJoined.add(ex);
            }
        };
        otherHub.Invoke("addGroup", Collections.singletonList("25"), joined);
        waitFor(() -> otherJoined.size() == 1);
        assertEquals(true, otherJoined.get(0));

        final List<HubMessage> received = new CopyOnWriteArrayList<>();
        final boolean[] connected = new boolean[1];
        final LiveImManage im = LiveImManage.get();
        im.connect(HUB_URL, "signature", "1700000000", app, new OnConnectionListener() {
            @Override
            public void onConnected() {
                connected[0] = true;
                im.getMessageManage().addHubMessageListener(new OnHubMessageListener() {
                    @Override
                    public void onMessage(HubMessage hubMessage) {
                        received.add(hubMessage);
                    }
                });
                im.getMessageManage().sendMessage(MessageManage.MessageSendType.addGroup, "25", null);
            }

            @Override
            public void onDisconnected() {
                connected[0] = false;
            }

            @Override
            public void onError(Exception t) {
            }
        });
        waitFor(() -> connected[0] && im.isConnection());

        HubMessage mine = new HubMessage();
        mine.setUserName("张三");
        mine.setContent("同志们好，会议现在开始");
        mine.setContentType(1);
        mine.setMeetingId(25);
        im.getMessageManage().sendMessage(MessageManage.MessageSendType.PublishCommentNew, new Gson().toJson(mine), null);
        waitFor(() -> !otherReceived.isEmpty());
        assertEquals("同志们好，会议现在开始", otherReceived.get(0).getString("Content"));

        otherHub.Invoke("PublishCommentNew", Collections.singletonList(
                "{\"UserName\":\"李四\",\"Content\":\"收到，请开始吧\",\"ContentType\":1,\"MeetingId\":25}"), joined);
        waitFor(() -> received.size() == 1);
        HubMessage theirs = received.get(0);
        assertEquals("李四", theirs.getUserName());
        assertEquals("收到，请开始吧", theirs.getContent());
        assertEquals(25, theirs.getMeetingId());

        im.destroy();
        other.Stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!im.isConnection());
    }
}
