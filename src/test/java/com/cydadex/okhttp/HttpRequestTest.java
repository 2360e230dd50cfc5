/*
 * Sends real requests through HttpRequest's POST and GET paths and its reply cache, recording each
 * callback as a string in events. waitFor sleeps and idles the Robolectric main looper in turns
 * until a marker event appears, so callbacks delivered on the main thread get to run. Each test
 * then asserts the recorded sequence, which pins the order of response, total and completion.
 * setUp clears HttpLib's headers first, so the header the POST test adds does not reach other
 * tests.
 */
package com.cydadex.okhttp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.util.ArrayMap;

import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpLib;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * HttpRequest against the stand-in server, through the app's URLs (the answers show what the server read).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private static final String API = "http://www.portal.example/WisdomXNBuildingServicesTwo/api/";
    /**
     * A fresh list for each test, because JUnit creates a new instance of the class per test
     * method.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * The minimal model the reply's Data is read into; only ep_id is checked, so it is the only
     * field.
     */
    public static class Exam {
        int ep_id;
    }

    @Before
    public void setUp() {
        HttpLib.clearHttpHeader();
    }

    /**
     * At most 500 rounds of 10 ms, about 5 seconds. On timeout it returns quietly, so a missing
     * event shows up as a failed assertion afterwards rather than here.
     */
    private void waitFor(String last) throws InterruptedException {
        for (int i = 0; i < 500 && !events.contains(last); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postSendsJsonBodyWithPagingAndHeaderAndParsesEnvelope() throws Exception {
        ArrayMap<String, String> auth = new ArrayMap<>();
        auth.put("Authorization", "BasicAuth a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01");
        // Registered under the "News" group so that it goes out with this request; the token
        // itself is opaque to the test.
        HttpLib.addHttpHeaderValues("News", auth);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("ep_typeName", "单位测试");
        RequestParams params = RequestParams.getNewRequestParams();
        params.setParams(map);
        // Page 2 with a page size of 1: of the two matching exams, newest first, this page holds
        // only the older one, id 301.
        params.setPageIndex(2);
        params.setPageSize(1);
        final List<List<Exam>> exams = new ArrayList<>();
        HttpRequest.getInstance().postRequest(API + "ExamManager/GetMyExamPaperData", params, new RequestCallBack<List<Exam>>() {
            public void onResponse(List<Exam> e) { exams.add(e); events.add("response"); }
            public void onListTotalNum(int num) { events.add("total" + num); }
            public void onComplete() { events.add("complete"); }
        });
        waitFor("complete");
        // the logged-in user's unit has two such exams, newest first: page 2 of size 1 is the older one
        assertEquals("[response, total2, complete]", events.toString());
        assertEquals(1, exams.get(0).size());
        assertEquals(301, exams.get(0).get(0).ep_id);
    }

    @Test
    public void flagOtherThanOneIsAnErrorCarryingMsg() throws Exception {
        // Single-element arrays let the anonymous callbacks store results that the test method
        // reads afterwards.
        final HttpException[] error = new HttpException[1];
        ArrayMap<String, String> login = new ArrayMap<>();
        login.put("accountName", "13800000001");
        login.put("accountPwd", "wrong");
        // This POST takes a plain ArrayMap of form values instead of RequestParams.
        HttpRequest.getInstance().postRequest(API + "AccountManager/NewMobileLogin", login, new RequestCallBack<String>() {
            public void onResponse(String s) { events.add("response"); }
            public void onError(Request request, HttpException e) { error[0] = e; events.add("error"); }
            public void onComplete() { events.add("complete"); }
        });
        waitFor("complete");
        // onResponse never runs; onComplete still follows onError.
        assertEquals("[error, complete]", events.toString());
        // A reply whose Flag is not 1 becomes an HttpException with code 0 and the reply's message
        // text.
        assertEquals(0, error[0].getCode());
        assertEquals("账号或密码错误", error[0].getMessage());
    }

    @Test
    public void getSendsQueryAndHttpStringGetsRawBody() throws Exception {
        ArrayMap<String, String> query = new ArrayMap<>();
        query.put("province", "青海省");
        query.put("city", "西宁市");
        final String[] raw = new String[1];
        // With HttpString as the type, the raw body comes back unparsed, so the test parses the
        // envelope itself.
        HttpRequest.getInstance().getRequest(API + "Public/GetWeatherData", query, new RequestCallBack<HttpString>() {
            // This callback has no onComplete, so onResponse adds the "complete" marker that
            // waitFor looks for.
            public void onResponse(HttpString s) { raw[0] = s.getStr(); events.add("complete"); }
        });
        waitFor("complete");
        JSONObject reply = new JSONObject(raw[0]);
        assertEquals(1, reply.getInt("Flag"));
        assertEquals("晴", reply.getJSONArray("Data").getJSONObject(0).getString("day_weather"));
    }

    /** A server that goes away (the stand-in one stays): the cached reply answers again, an uncached request fails. */
    @Test
    public void cachedReplyAnswersWhenServerIsGoneUncachedFails() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A reply in the envelope shape the library expects: Flag 1, with Data holding ep_id
            // 7.
            byte[] out = "{\"Flag\":1,\"Msg\":\"\",\"Data\":{\"ep_id\":7},\"SumCount\":0}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        final Exam[] exam = new Exam[2];
        final HttpException[] error = new HttpException[1];
        // Passing true to the callback makes this request cacheable, which lets the same URL
        // answer after the server stops.
        HttpRequest.getInstance().getRequest(base + "BaseCode/GetAllBaseCodes", null, new RequestCallBack<Exam>(true) {
            public void onResponse(Exam e) { exam[0] = e; events.add("first"); }
        });
        waitFor("first");
        // stop(0) closes at once without waiting, so later connections to this port fail.
        server.stop(0);
        HttpRequest.getInstance().getRequest(base + "BaseCode/GetAllBaseCodes", null, new RequestCallBack<Exam>(true) {
            public void onResponse(Exam e) { exam[1] = e; events.add("second"); }
        });
        // This request is not cacheable and was never fetched before, so there is nothing cached
        // to answer it.
        HttpRequest.getInstance().getRequest(base + "Public/GetServerConfigData", null, new RequestCallBack<Exam>() {
            public void onResponse(Exam e) { events.add("uncached"); }
            public void onError(Request request, HttpException e) { error[0] = e; events.add("error"); }
        });
        // The two calls can come in either order, because waitFor checks whether the list contains
        // the marker, not its position.
        waitFor("second");
        waitFor("error");
        assertEquals(7, exam[1].ep_id);
        // A connection failure gives code -1 and the app's net_error string as the message.
        assertEquals(-1, error[0].getCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error), error[0].getMessage());
    }
}
