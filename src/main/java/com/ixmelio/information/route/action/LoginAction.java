/*
 * Route action that opens LoginActivity, first logging the current user out when the caller asks
 * for it.
 */
package com.ixmelio.information.route.action;

import android.content.Context;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.ixmelio.information.activity.LoginActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class LoginAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        // When key1 is "1", the stored user is cleared and AppManager finishes the activity named
        // MainActivity before login opens. A null map, a missing key or any other value just opens
        // login.
        if (hashMap != null && hashMap.containsKey("key1") && hashMap.get("key1").equals("1")) {
            UserManage.getInstance().clear();
            AppManager.getInstance().finishActivity("MainActivity");
        }
        LoginActivity.start(context);
        return null;
    }
}
