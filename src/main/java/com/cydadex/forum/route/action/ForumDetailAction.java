/*
 * A router action that runs synchronously and opens the message detail screen with the id found
 * under key1 of the request map; it returns null in place of an action result.
 */
package com.cydadex.forum.route.action;

import android.content.Context;

import com.cydadex.forum.activity.MsgDetailsActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class ForumDetailAction extends MaAction {
    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        //key1 论坛详情id
        MsgDetailsActivity.start(context,hashMap.get("key1"));
        return null;
    }
}
