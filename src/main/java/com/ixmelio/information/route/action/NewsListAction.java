/*
 * Route action that synchronously opens NewsTabActivity and returns a null result.
 */
package com.ixmelio.information.route.action;

import android.app.Activity;
import android.content.Context;

import com.cydadex.news.activity.NewsTabActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class NewsListAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        // This needs an Activity context, because the cast fails for any other Context.
        NewsTabActivity.start((Activity) context);
        return null;
    }
}
