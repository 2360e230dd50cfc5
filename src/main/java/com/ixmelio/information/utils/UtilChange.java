package com.ixmelio.information.utils;

import android.util.Log;

import com.google.gson.Gson;

public class UtilChange {

    private static final String TAG = "UtilChange";

    /**
     * A 转 B
     *
     * @param A A
     * @param B B
     * @param <A> A
     * @param <B> B
     * @return B
     */
    public static <A, B> B modelA2B(A A, Class<B> B) {
        try {
            Gson mGson = new Gson();
            B mB = mGson.fromJson(mGson.toJson(A), B);
            Log.d(TAG, "modelA2B A=" + A.getClass() + " B=" + B + " 转换后=" + mB);
            return mB;
        } catch (Exception e) {
            Log.e(TAG, "modelA2B Exception=" + A.getClass() + " " + B + " " + e.getMessage());
            return null;
        }
    }

}
