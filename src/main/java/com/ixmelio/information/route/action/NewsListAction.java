package com.ixmelio.information.route.action;

import android.content.Context;

import com.ixmelio.information.activity.NewsTabActivity;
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
        NewsTabActivity.start(context);
        return null;
    }
}
