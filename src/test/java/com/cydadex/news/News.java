package com.cydadex.news;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Test helpers: the seed user's sign-in and waiting for the stand-in server's answers.
 */
final class News {
    static final String USER = "7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01";

    private News() {
    }

    /** Signs in the seed user 张明 as the login screen leaves it: user stored, auth header set. */
    static void login() {
        UserInfo user = new Gson().fromJson("{\"userGuid\":\"" + USER + "\",\"authUserGuid\":\"a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01\","
                + "\"userName\":\"张明\",\"unitName\":\"城东区第一党支部\"}", UserInfo.class);
        UserManage.getInstance().setUserInfo(user);
        UserManage.getInstance().initHttpHeader(user);
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after about 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) return;
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    /** Lets pending answers arrive when nothing on screen is expected to change. */
    static void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The stand-in server's answer to a JSON POST (as the app sends it), for checking what it now holds. */
    static String post(String api, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/" + api).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            return sc.useDelimiter("\\A").next();
        }
    }
}
