/*
 * Opens the news detail screen when the router invokes this action, using the "key1" parameter.
 */
package com.cydadex.news.route.action;

import android.content.Context;

import com.cydadex.news.activity.NewsDetailActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class NewsDetailAction extends MaAction {
    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> params) {
        // An empty map starts nothing; a non-empty map without "key1" passes null, since
        // HashMap.get returns null.
        if (params.size() > 0) {
            NewsDetailActivity.start(context, params.get("key1"));
        }

        // No result object is built; the action only starts the screen.
        return null;
    }

    @Override
    public boolean isAsync(Context context, HashMap<String, String> params) {
        return false;
    }
}
