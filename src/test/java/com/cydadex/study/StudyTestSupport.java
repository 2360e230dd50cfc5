package com.cydadex.study;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Set-up shared by the study tests: a logged-in seed user, waiting on the main
 * looper (virtual time) for the stand-in server's answers, and reading what the server holds.
 */
abstract class StudyTestSupport {
    static final String ZHANG = "7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01";
    static final String LI = "7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a02";
    private static final String API = "http://www.party-study.example/WisdomXNBuildingServicesTwo/api/";

    /** Logs a seed user in as the account screen does: user info stored, request header set. */
    static void login(String userGuid) {
        // the seed users' authUserGuid ends with the same two digits as their userGuid
        String auth = "a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e" + userGuid.substring(userGuid.length() - 2);
        UserInfo user = new Gson().fromJson("{\"userGuid\":\"" + userGuid + "\",\"authUserGuid\":\"" + auth + "\"}", UserInfo.class);
        UserManage.getInstance().setUserInfo(user);
        UserManage.getInstance().initHttpHeader(user);
    }

    static <A extends Activity> A start(Class<A> type, String key1) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("key1", key1);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper in 10 ms steps of virtual time until done (5 s at most). */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idleFor(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The answer to a POST to the stand-in server, sent as ZHANG. */
    static JsonObject server(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.setRequestProperty("Authorization", "BasicAuth a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** This year's study hours of a user on a course, as the server holds them. */
    static String yearPeriod(String userGuid, String courseGuid) {
        return server("OnlinePeriodsManager/initCoursePeriodInfo", "{\"UserGuid\":\"" + userGuid + "\",\"CourseGuid\":\"" + courseGuid + "\"}")
                .getAsJsonObject("Data").get("userCourseYearPeriod").getAsString();
    }
}
