/*
 * Router action that synchronously opens H5WebActivity with the value passed under "key1".
 */
package com.cydadex.web.route.action;

import android.content.Context;

import com.cydadex.web.activity.H5WebActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class H5WebAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> data) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> data) {
        // An empty map opens nothing; a non-empty map without "key1" still opens the activity,
        // with a null key.
        if(data.size() > 0){
            String strKey = data.get("key1");//獲取传的值
            H5WebActivity.start(context,strKey);
        }
        // Returns null in both cases.
        return null;
    }

}
