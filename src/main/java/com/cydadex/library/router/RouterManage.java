/*
 * Builds router requests and hands them to the application's LocalRouter. Each start method fills
 * a RouterRequest with a fixed provider name, the enum constant's name as the action, an optional
 * object and string key/value data. It then calls start, which reports the outcome as a boolean.
 * The single shared ArrayMap from getMap can serve as the data argument.
 */
package com.cydadex.library.router;

import android.app.Activity;
import android.support.v4.util.ArrayMap;

import com.cydadex.library.application.PublicApp;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

public class RouterManage {
    private static RouterManage mRouterManage = null;
    private static ArrayMap<String, String> map;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static RouterManage get() {
        if (mRouterManage == null) {
            mRouterManage = new RouterManage();
        }

        return mRouterManage;
    }

    /**
     * Returns the one shared map, emptied on every call, so a map obtained earlier loses its
     * entries; fill it and pass it to a start method before calling getMap again.
     */
    public static ArrayMap<String, String> getMap() {
        if (map == null) {
            map = new ArrayMap<String, String>();
        }
        map.clear();
        return map;
    }


    /**
     * For example, news_detail with data {"id":"5"} becomes provider "news", action "news_detail"
     * and data id=5; a null or empty dataMap adds no data, and params is attached only when
     * non-null.
     */
    public boolean startNews(Activity view, ActionConfigs.NewsAction action, Object params, ArrayMap<String, String> dataMap) {
        RouterRequest request = RouterRequest.obtain(view);
        request.provider("news");
        request.action(action.name());
        if (params != null) {
            request.object(params);
        }
        if (dataMap != null && dataMap.size() > 0) {
            for (String key : dataMap.keySet()) {
                String s = dataMap.get(key);
                request.data(key, s);
            }
        }
        return start(request, view);

    }

    public boolean startToForum(Activity view, ActionConfigs.ForumAction action, Object params, ArrayMap<String, String> dataMap) {
        RouterRequest request = RouterRequest.obtain(view);
        request.provider("forum");
        request.action(action.name());
        if (params != null) {
            request.object(params);
        }
        if (dataMap != null && dataMap.size() > 0) {
            for (String key : dataMap.keySet()) {
                String s = dataMap.get(key);
                request.data(key, s);
            }
        }
        return start(request, view);
    }

    public boolean startToStudy(Activity view, ActionConfigs.StudyAction action, Object params, ArrayMap<String, String> dataMap) {
        RouterRequest request = RouterRequest.obtain(view);
        request.provider("study");
        request.action(action.name());
        if (params != null) {
            request.object(params);
        }
        if (dataMap != null && dataMap.size() > 0) {
            for (String key : dataMap.keySet()) {
                String s = dataMap.get(key);
                request.data(key, s);
            }
        }
        return start(request, view);
    }

    public boolean startToWeb(Activity view, ActionConfigs.WebAction action, Object params, ArrayMap<String, String> dataMap) {
        RouterRequest request = RouterRequest.obtain(view);
        request.provider("web");
        request.action(action.name());
        if (params != null) {
            request.object(params);
        }
        if (dataMap != null && dataMap.size() > 0) {
            for (String key : dataMap.keySet()) {
                String s = dataMap.get(key);
                request.data(key, s);
            }
        }
        return start(request, view);
    }

    /**
     * Same steps as the other start methods, aimed at provider "main" with the AppMainAction names
     * such as app_login or main_space.
     */
    public boolean startToAppMain(Activity view, ActionConfigs.AppMainAction action, Object params, ArrayMap<String, String> dataMap)
    {
        RouterRequest request = RouterRequest.obtain(view);
        request.provider("main");
        request.action(action.name());
        if (params != null) {
            request.object(params);
        }
        if (dataMap != null && dataMap.size() > 0) {
            for (String key : dataMap.keySet()) {
                String s = dataMap.get(key);
                request.data(key, s);
            }
        }

        return start(request, view);
    }

    /**
     * Routes through the LocalRouter bound to PublicApp's application; any exception thrown while
     * routing is caught and turned into false, so true only means routing threw nothing.
     */
    private boolean start(RouterRequest mRouterRequest, Activity view) {
        MaApplication maApplication = PublicApp.getApplication();
        try {
            LocalRouter.getInstance(maApplication).route(view, mRouterRequest);
            return true;
        } catch (Exception e) {
            System.out.print("");
            return false;
        }
    }
}
