/*
 * Route action that synchronously opens FaceLoginInfoActivity from the given context and returns a
 * null result.
 */
package com.ixmelio.information.route.action;

import android.content.Context;

import com.ixmelio.information.activity.face.FaceLoginInfoActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

/**
 * 人脸识别
 */
public class FaceLogin extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        // The plain Context is passed straight through, so this action has no cast to Activity,
        // unlike MainAction.
        FaceLoginInfoActivity.start(context);
        return null;
    }
}
