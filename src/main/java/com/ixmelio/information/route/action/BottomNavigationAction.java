/*
 * Route action that shows or hides the bottom navigation bar of MainActivity, and runs
 * synchronously because isAsync returns false.
 */
package com.ixmelio.information.route.action;

import android.content.Context;
import android.view.View;

import com.ixmelio.information.activity.MainActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

/**
 * 底部导航控制
 */
public class BottomNavigationAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        // The context must be a MainActivity; any other context fails this cast with a
        // ClassCastException.
        MainActivity activity = (MainActivity) context;
        if (hashMap.size() > 0) {
            // A value of "1" for key1 hides the bar with GONE, and any other value shows it. An
            // empty map changes nothing, and a non-empty map needs key1 present.
            if (hashMap.get("key1").equals("1")) {
                activity.setBottomNavigationVisibility(View.GONE);
            } else {
                activity.setBottomNavigationVisibility(View.VISIBLE);
            }
        }
        return null;
    }
}
