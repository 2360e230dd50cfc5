// Stand-in for SignalA (com.zsoft.signala, a SignalR client): the long-polling transport, plain
// HTTP requests to the SignalR endpoints (negotiate, connect, start, poll, send, abort).
package com.zsoft.signala.transport.longpolling;

import com.zsoft.signala.transport.TransportHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class LongPollingTransport {

    public String getTransportName() {
        return "longPolling";
    }

    /** GET when form is null, else POST of the url-encoded form; returns the answer's text. */
    public String request(String url, String form) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setConnectTimeout(10000);
        con.setReadTimeout(120000);
        con.setRequestProperty("X-SINGALR-SIGNATUR", TransportHelper.getTimeQs());
        con.setRequestProperty("X-SINGALR-TIMESTAMP", TransportHelper.getTimeTime());
        if (form != null) {
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (con.getResponseCode() != 200) {
            throw new IOException("HTTP " + con.getResponseCode() + " for " + url);
        }
        try (InputStream in = con.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            con.disconnect();
        }
    }
}
