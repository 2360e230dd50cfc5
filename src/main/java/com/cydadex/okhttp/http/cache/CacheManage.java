/*
 * Keeps reply strings as files in an "httpcache" folder under the app's cache directory, one file
 * per URL and body pair, named by their MD5 digest in hex. put and get(url, body) both find the
 * file through getFile, and get(Request) rebuilds the same two strings from an OkHttp request, so
 * a hit needs both strings to match exactly. Each method gives up quietly, writing nothing or
 * returning null, when there is no Context, the folder can't be made, or I/O fails.
 */
package com.cydadex.okhttp.http.cache;

import android.content.Context;

import com.cydadex.okhttp.http.HttpLib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import okhttp3.Request;
import okio.Buffer;

/**
 * Replies of requests made with RequestCallBack(true), kept as files under the app's cache
 * folder and keyed by URL plus request body. A cached reply stands in for the server when the
 * same request later fails to connect.
 */
public class CacheManage {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static CacheManage mCacheManage;

    /**
     * Synchronized so that two threads calling at the same time can't each create an instance.
     */
    public static synchronized CacheManage getCacheManage() {
        if (mCacheManage == null) {
            mCacheManage = new CacheManage();
        }
        return mCacheManage;
    }

    public synchronized void put(String url, String requestBody, String result) {
        File file = getFile(url, requestBody);
        if (file == null || result == null) return;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(result.getBytes(UTF8));
        } catch (IOException e) {
            // Removes a partly written file so a later get can't return cut-off text.
            file.delete();
        }
    }

    public synchronized String get(String url, String requestBody) {
        File file = getFile(url, requestBody);
        if (file == null || !file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            // read may return fewer bytes than asked for, so it loops; a 10-byte file read as 6
            // and then 4 bytes ends with n = 10.
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(data, 0, n, UTF8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The cached reply for this request, or null.
     */
    public String get(Request request) {
        Buffer buffer = new Buffer();
        try {
            if (request.body() != null) request.body().writeTo(buffer);
        } catch (IOException e) {
            return null;
        }
        return get(request.url().toString(), buffer.readUtf8());
    }

    private File getFile(String url, String requestBody) {
        Context context = HttpLib.getContext();
        if (context == null) return null;
        File dir = new File(context.getCacheDir(), "httpcache");
        if (!dir.exists() && !dir.mkdirs()) return null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update((url + "\n" + (requestBody == null ? "" : requestBody)).getBytes(UTF8));
            // The %032x padding puts back the leading zero digits that BigInteger drops, so every
            // file name is 32 hex characters long.
            return new File(dir, String.format("%032x", new BigInteger(1, md5.digest())));
        } catch (Exception e) {
            return null;
        }
    }
}
