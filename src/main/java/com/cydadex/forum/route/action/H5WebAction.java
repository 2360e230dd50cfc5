/*
 * A router action declared synchronous; its invoke returns null in place of an action result,
 * whatever the request map holds.
 */
package com.cydadex.forum.route.action;

import android.content.Context;

import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class H5WebAction extends MaAction {
    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        if(hashMap.size() > 0){
            String url = hashMap.get("key1");
        }
        return null;
    }
}
