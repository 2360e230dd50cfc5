/*
 * Keeps the Application and one Fragment in static fields for global access; init stores the
 * Application and passes it to HttpLib, and getApp returns null until init has run.
 */
package com.cydadex.library.application;

import android.app.Application;
import android.support.v4.app.Fragment;

import com.cydadex.okhttp.http.HttpLib;

public class BaseApplication {
    private static Application mApp;

    public static void init(Application app) {
        mApp = app;
        HttpLib.init(app);
    }

    public static Application getApp() {
        return mApp;
    }

    private static Fragment mFavorCourseFragment;

    public static void setFavorCourseFragment(Fragment fragment) {
        mFavorCourseFragment = fragment;
    }

    public static Fragment getFavorCourseFragment() {
        return mFavorCourseFragment;
    }
}
