/*
 * Sets app-wide UI defaults when the class loads, and gives static access to the MaApplication
 * plus a lazily created PublicApp instance that tracks one Activity. The static block runs before
 * any member is first used, so vector resource support and the default pull-to-refresh header are
 * in place before init or getApp is called.
 */
package com.cydadex.library.application;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.spinytech.macore.MaApplication;

public class PublicApp {

    static {
        //5.0以下返回矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
    }


    private static MaApplication application;
    private static PublicApp mApp;
    private Activity mShowActivity = null;

    public static void init(MaApplication app) {
        application = app;
    }

    public static MaApplication getApplication() {
        return application;
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static PublicApp getApp() {
        if (mApp == null) {
            mApp = new PublicApp();
        }
        return mApp;
    }
    public Activity getShowActivity() {
        return mShowActivity;
    }

    /**
     * A null argument is ignored, so the last non-null Activity stays stored; passing the Activity
     * already stored returns early with no change.
     */
    public void setShowActivity(Activity showActivity) {
        if (showActivity != null) {
            if (mShowActivity != null) {
                if (mShowActivity == showActivity) return;
            }
            mShowActivity = showActivity;
        }
    }

}
