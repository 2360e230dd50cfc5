package com.cydadex.library.application;

import android.app.Application;
import android.support.v4.app.Fragment;

public class BaseApplication {
    private static Application mApp;

    public static void init(Application app) {
        mApp = app;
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
