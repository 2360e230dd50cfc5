package com.cydadex.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.util.ArrayMap;

import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpLib;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * HttpRequest against a tiny server that echoes each request inside the reply envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private HttpServer server;
    private String base;
    private final List<String> events = new ArrayList<>();

    public static class Echo {
        String method, query, body, auth, type;
    }

    @Before
    public void setUp() throws Exception {
        HttpLib.init(RuntimeEnvironment.getApplication());
        HttpLib.clearHttpHeader();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    private void answer(HttpExchange ex) throws java.io.IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
        }
        String reply;
        try {
            JSONObject echo = new JSONObject().put("method", ex.getRequestMethod())
                    .put("query", ex.getRequestURI().getRawQuery()).put("body", body.toString("UTF-8"))
                    .put("auth", ex.getRequestHeaders().getFirst("Authorization"))
                    .put("type", ex.getRequestHeaders().getFirst("Content-Type"));
            reply = ex.getRequestURI().getPath().endsWith("/Fail")
                    ? new JSONObject().put("Flag", 0).put("Msg", "用户名或密码错误").toString()
                    : new JSONObject().put("Flag", 1).put("Msg", "").put("Data", echo).put("SumCount", 3).toString();
        } catch (Exception e) {
            throw new java.io.IOException(e);
        }
        byte[] out = reply.getBytes("UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void waitFor(String last) throws InterruptedException {
        for (int i = 0; i < 500 && !events.contains(last); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postSendsJsonBodyWithPagingAndHeaderAndParsesEnvelope() throws Exception {
        ArrayMap<String, String> auth = new ArrayMap<>();
        auth.put("Authorization", "BasicAuth g-1");
        HttpLib.addHttpHeaderValues("News", auth);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("KeyWord", "党建");
        RequestParams params = RequestParams.getNewRequestParams();
        params.setParams(map);
        params.setPageIndex(2);
        final Echo[] echo = new Echo[1];
        HttpRequest.getInstance().postRequest(base + "News/GetNewsList", params, new RequestCallBack<Echo>() {
            public void onResponse(Echo e) { echo[0] = e; events.add("response"); }
            public void onListTotalNum(int num) { events.add("total" + num); }
            public void onComplete() { events.add("complete"); }
        });
        waitFor("complete");
        assertEquals("[response, total3, complete]", events.toString());
        assertEquals("POST", echo[0].method);
        assertTrue(echo[0].type.startsWith("application/json"));
        JSONObject body = new JSONObject(echo[0].body);
        assertEquals("党建", body.getString("KeyWord"));
        assertEquals(2, body.getInt("pageIndex"));
        assertEquals(10, body.getInt("pageSize"));
        assertEquals("BasicAuth g-1", echo[0].auth);
    }

    @Test
    public void flagOtherThanOneIsAnErrorCarryingMsg() throws Exception {
        final HttpException[] error = new HttpException[1];
        HttpRequest.getInstance().postRequest(base + "Account/Fail", new ArrayMap<String, String>(), new RequestCallBack<String>() {
            public void onResponse(String s) { events.add("response"); }
            public void onError(Request request, HttpException e) { error[0] = e; events.add("error"); }
            public void onComplete() { events.add("complete"); }
        });
        waitFor("complete");
        assertEquals("[error, complete]", events.toString());
        assertEquals(0, error[0].getCode());
        assertEquals("用户名或密码错误", error[0].getMessage());
    }

    @Test
    public void getSendsQueryAndHttpStringGetsRawBody() throws Exception {
        ArrayMap<String, String> query = new ArrayMap<>();
        query.put("city", "西宁");
        final String[] raw = new String[1];
        HttpRequest.getInstance().getRequest(base + "Public/GetWeatherData", query, new RequestCallBack<HttpString>() {
            public void onResponse(HttpString s) { raw[0] = s.getStr(); events.add("complete"); }
        });
        waitFor("complete");
        JSONObject reply = new JSONObject(raw[0]);
        assertEquals(1, reply.getInt("Flag"));
        assertEquals("GET", reply.getJSONObject("Data").getString("method"));
        assertEquals("city=%E8%A5%BF%E5%AE%81", reply.getJSONObject("Data").getString("query"));
    }

    @Test
    public void cachedReplyAnswersWhenServerIsGoneUncachedFails() throws Exception {
        final Echo[] echo = new Echo[2];
        final HttpException[] error = new HttpException[1];
        HttpRequest.getInstance().getRequest(base + "BaseCode/GetAllBaseCodes", null, new RequestCallBack<Echo>(true) {
            public void onResponse(Echo e) { echo[0] = e; events.add("first"); }
        });
        waitFor("first");
        server.stop(0);
        server = null;
        HttpRequest.getInstance().getRequest(base + "BaseCode/GetAllBaseCodes", null, new RequestCallBack<Echo>(true) {
            public void onResponse(Echo e) { echo[1] = e; events.add("second"); }
        });
        HttpRequest.getInstance().getRequest(base + "Public/GetServerConfigData", null, new RequestCallBack<Echo>() {
            public void onResponse(Echo e) { events.add("uncached"); }
            public void onError(Request request, HttpException e) { error[0] = e; events.add("error"); }
        });
        waitFor("second");
        waitFor("error");
        assertEquals("GET", echo[1].method);
        assertEquals(echo[0].query, echo[1].query);
        assertEquals(-1, error[0].getCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error), error[0].getMessage());
    }
}
