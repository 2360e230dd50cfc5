// Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): sends a form on a worker thread over
// HttpURLConnection and hands the text answer to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing, whereas xUtils' send returns an HttpHandler that can cancel the request;
     * the callback's onStart and onLoading are never called here.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(15000);
                    c.setRequestMethod(method.name());
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    OutputStream out = c.getOutputStream();
                    out.write((params == null ? "" : params.encode()).getBytes("UTF-8"));
                    out.close();
                    int code = c.getResponseCode();
                    InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                    final String text = buf.toString("UTF-8");
                    c.disconnect();
                    if (code >= 300) {
                        fail(new HttpException(text), text);
                        return;
                    }
                    MAIN.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<T>((T) text));
                        }
                    });
                } catch (Exception e) {
                    fail(new HttpException(String.valueOf(e)), String.valueOf(e));
                }
            }

            private void fail(final HttpException e, final String msg) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(e, msg);
                    }
                });
            }
        }).start();
    }
}
