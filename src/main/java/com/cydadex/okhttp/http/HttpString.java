package com.cydadex.okhttp.http;

/**
 * Type marker for RequestCallBack<HttpString>: the reply body is handed over raw, without the
 * Flag/Data envelope.
 */
public class HttpString {
    private String str;

    public static HttpString getNewInstance() {
        return new HttpString();
    }

    /**
     * Returns this instance typed as the callback's type argument (always HttpString).
     */
    @SuppressWarnings("unchecked")
    public <T> T setStr(String str) {
        this.str = str;
        return (T) this;
    }

    public String getStr() {
        return str;
    }
}
