// Stand-in for xUtils 2 (com.lidroid.xutils.http.RequestParams): the form fields of a request.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    private final Map<String, String> body = new LinkedHashMap<>();

    public void addBodyParameter(String name, String value) {
        // A repeated name overwrites its earlier value in this stub, whereas xUtils 2 keeps both
        // pairs.
        body.put(name, value);
    }

    /** The fields as application/x-www-form-urlencoded text. */
    public String encode() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : body.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}
