/*
 * Route action that opens the course tab screen and ignores the parameter map. It runs
 * synchronously and returns null instead of a result object.
 */
package com.cydadex.study.route.action;

import android.content.Context;

import com.cydadex.study.activity.CourseTabActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class CourseListAction extends MaAction {
    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> map) {
        CourseTabActivity.start(context);
        return null;
    }

    @Override
    public boolean isAsync(Context context, HashMap<String, String> map) {
        return false;
    }
}
