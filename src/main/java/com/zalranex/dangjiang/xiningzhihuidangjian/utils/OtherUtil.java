/*
 * Groups small static helpers for screens: a connectivity check, lenient number parsing and
 * formatting, and a sizing step for a ListView nested in a scrolling parent. None of them keeps
 * state, and the parsing helpers return a fallback instead of throwing.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.text.DecimalFormat;

public class OtherUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager or an active network, the answer is false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The number in text, 0 when there is none. */
    public static int parseInt(String text) {
        try {
            // Whitespace is trimmed, so " 12 " gives 12, while "12.5", "" or null give 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A number with one decimal ("12.5", "3.0"); text that is no number stays as it is. */
    public static String formatDoubleKeep1(String text) {
        try {
            // Example: "12.46" gives "12.5" and "3" gives "3.0"; null text returns null.
            return new DecimalFormat("0.0").format(Double.parseDouble(text.trim()));
        } catch (Exception e) {
            return text;
        }
    }

    /** Makes a list inside a scrolling parent as tall as all its rows. */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Zero specs measure each row unconstrained, so rows report their natural height.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // Dividers lie only between rows: 3 rows of 50px with a 2px divider give 150 + 2*2 =
        // 154px, and no rows give 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
