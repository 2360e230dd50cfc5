/*
 * Runs HTTP GET and JSON POST requests on a shared cached thread pool and reports the status code
 * and body text through a StringHttpResponseListener. The public methods only build the URL or
 * body; request opens the connection, writes any body, reads the whole answer as UTF-8 and picks
 * success or failure by status. One process-wide instance holds the pool, so every caller shares
 * its threads.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.http;

import android.content.Context;

import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The older module's HTTP client: requests run on a worker thread, the answer text goes to the
 * listener on the main thread (HTTP status >= 300 or no connection: onFailure).
 */
public class HttpUtil {

    /**
     * Created lazily under the class lock in getInstance; the Context argument is neither stored
     * nor used.
     */
    private static HttpUtil sInstance;
    /**
     * A cached pool starts a thread for each concurrent request and reuses idle ones, so requests
     * never wait in a queue, but their number is not limited either.
     */
    private final ExecutorService mPool = Executors.newCachedThreadPool();

    private HttpUtil() {
    }

    public static synchronized HttpUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HttpUtil();
        }
        return sInstance;
    }

    /** POSTs json as the body; userGuid (may be null) goes in the "UserGuid" header. */
    public void postJson(String url, String json, String userGuid, StringHttpResponseListener listener) {
        request("POST", url, json, userGuid, listener);
    }

    /** GET with params (may be null) as the query. */
    public void get(String url, Map<String, String> params, StringHttpResponseListener listener) {
        StringBuilder sb = new StringBuilder(url);
        if (params != null) {
            try {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Each pair gets '?' if the URL has none yet, else '&': for "a?x=1" and {k=v}
                    // the result is "a?x=1&k=v". Keys and values are form-encoded as UTF-8.
                    sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            } catch (Exception e) {
                // An encoding failure, such as a null value, reports code 0 with the exception
                // text and sends no request.
                listener.sendFailureMessage(0, String.valueOf(e), e);
                return;
            }
        }
        // GET sends no body and no UserGuid header.
        request("GET", sb.toString(), null, null, listener);
    }

    private void request(final String method, final String url, final String body, final String userGuid,
                         final StringHttpResponseListener listener) {
        mPool.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection c = null;
                try {
                    // Everything from here on runs on a pool thread, so the listener is the only
                    // way results reach the caller.
                    c = (HttpURLConnection) new URL(url).openConnection();
                    // The limits are 15 s to connect and 30 s between reads; a timeout lands in
                    // the catch as code 0.
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(30000);
                    c.setRequestMethod(method);
                    // A null id sends no header, but an empty string still sends an empty UserGuid
                    // header.
                    if (userGuid != null) c.setRequestProperty("UserGuid", userGuid);
                    // Only POST passes a body; writing one switches on output mode and sets a
                    // UTF-8 JSON content type.
                    if (body != null) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = c.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    int code = c.getResponseCode();
                    // Codes of 400 and above are read from the error stream, which may be null,
                    // and then the text stays empty.
                    InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    // Reads until read returns -1 at end of stream; the buffer grows to hold the
                    // whole answer in memory.
                    for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                    c.disconnect();
                    String text = buf.toString("UTF-8");
                    // 3xx answers also count as failures, with the body text and a null error;
                    // only codes below 300 go to success.
                    if (code >= 300) listener.sendFailureMessage(code, text, null);
                    else listener.sendSuccessMessage(code, text);
                } catch (Exception e) {
                    if (c != null) c.disconnect();
                    // Code 0 marks a transport failure; content is the exception's toString, i.e.
                    // its class name and message.
                    listener.sendFailureMessage(0, String.valueOf(e), e);
                }
            }
        });
    }
}
