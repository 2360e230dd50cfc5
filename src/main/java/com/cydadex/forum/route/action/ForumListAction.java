/*
 * A router action that runs synchronously and opens the forum main list screen, ignoring every
 * entry of the request map, and returns null in place of an action result.
 */
package com.cydadex.forum.route.action;

import android.content.Context;

import com.cydadex.forum.activity.ForumMainListActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class ForumListAction extends MaAction {
    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        ForumMainListActivity.start(context);
        return null;
    }
}
