/*
 * Route action that opens the video player for the id passed under "key1". It runs synchronously
 * and returns null.
 */
package com.cydadex.study.route.action;

import android.content.Context;

import com.cydadex.study.activity.VideoMediaPlayerActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class VideoCourseAction extends MaAction {
    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> map) {
        // An empty map opens nothing. A non-empty map without "key1" still opens the player, with
        // a null id.
        if ( map.size() > 0)
        VideoMediaPlayerActivity.start(context,map.get("key1"));
        return null;
    }

    @Override
    public boolean isAsync(Context context, HashMap<String, String> map) {
        return false;
    }
}
