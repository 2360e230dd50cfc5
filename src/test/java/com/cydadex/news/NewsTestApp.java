package com.cydadex.news;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.news.route.NewsApplicationLogic;
import com.spinytech.macore.MaApplication;

/**
 * Test application: registers the news module's application logic with the macore application, as the
 * app's Application class does, so the "news" router provider exists.
 */
public class NewsTestApp extends MaApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.init(this);
    }

    @Override
    public void initializeAllProcessRouter() {
    }

    @Override
    protected void initializeLogic() {
        registerApplicationLogic(getPackageName(), 999, NewsApplicationLogic.class);
    }

    @Override
    public boolean needMultipleProcess() {
        return false;
    }
}
