package com.cydadex.web;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.application.PublicApp;
import com.cydadex.web.route.WebApplicationLogic;
import com.spinytech.macore.MaApplication;

/** The start-up the app's MaApplication does for the web module (until that class is in the build). */
public class WebTestApp extends MaApplication {
    @Override
    public void onCreate() {
        BaseApplication.init(this);
        PublicApp.init(this);
        super.onCreate();
    }

    @Override
    public void initializeAllProcessRouter() {
    }

    @Override
    protected void initializeLogic() {
        registerApplicationLogic(getPackageName(), 999, WebApplicationLogic.class);
    }

    @Override
    public boolean needMultipleProcess() {
        return false;
    }
}
