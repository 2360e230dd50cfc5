package com.cydadex.forum;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydadex.forum.dialog.EditDialog;
import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Logs 张明 in (as a login would) and waits for the stand-in server's answers on the main looper.
 */
abstract class ForumTestBase {
    static final String ZHANG = "7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01";
    static final String ZHANG_AUTH = "a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01";
    static final String LI = "7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a02";
    static final String LI_AUTH = "a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e02";
    static final String API = "http://www.forum.example/BuildingServicesTwo/api/";

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setUserGuid(ZHANG);
        user.setAuthUserGuid(ZHANG_AUTH);
        user.setUserName("张明");
        user.setUnitGuid("u-0001");
        user.setUnitName("城东区第一党支部");
        UserManage.getInstance().setUserInfo(user);
    }

    /** Runs the main looper until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** The stand-in server's answer to a POST of body (as JSON) by the user with this auth guid. */
    static JsonObject api(String path, String auth, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("Authorization", "BasicAuth " + auth);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    static JsonObject api(String path, Object body) throws Exception {
        return api(path, ZHANG_AUTH, body);
    }

    /** A request body from key, value pairs. */
    static Map<String, Object> body(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** The replies the server keeps under the comment with this text on a post (JSON text), or null. */
    static String repliesUnder(String postId, String commentText) throws Exception {
        JsonObject post = api("LearningExperienceManager/GetPagedKJCommentByLearnTipId", body("LearnTipId", postId)).getAsJsonArray("Data").get(0).getAsJsonObject();
        for (JsonElement c : post.getAsJsonArray("LearnTipCommentLiset")) {
            if (commentText.equals(c.getAsJsonObject().get("CommentText").getAsString())) return c.getAsJsonObject().get("LearnTipCommentReplyList").toString();
        }
        return null;
    }

    /** The age a post list shows for a post created at this time: the whole hours since. */
    static String age(String createTime) throws Exception {
        return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime).getTime()) / 3600000 + "小时前";
    }

    /** Every text shown under a view, one a line. */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** Types into the EditDialog a screen's fragment (tag) opened and sends. */
    static void send(FragmentActivity activity, String tag, String text) throws Exception {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        EditDialog dialog = (EditDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
        View send = dialog.getDialog().findViewById(R.id.spaceItemSendBtn);
        send.performClick(); // nothing typed: nothing is sent, the dialog stays
        assertTrue(dialog.getDialog().isShowing());
        ((EditText) dialog.getDialog().findViewById(R.id.spaceItemEdit)).setText(text);
        send.performClick();
    }
}
