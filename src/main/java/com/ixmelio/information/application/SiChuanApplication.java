/*
 * Sets up the shared libraries, the module logic registrations and the stored user when the
 * process starts. onCreate fixes the order: first the static instance and the library init, then
 * the superclass's onCreate, then the conditional push start, and last the user manager init.
 */
package com.ixmelio.information.application;

import com.cydadex.forum.route.ForumApplicationLogic;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.application.PublicApp;
import com.cydadex.news.route.NewsApplicationLogic;
import com.cydadex.study.route.StudyApplicationLogic;
import com.cydadex.web.route.WebApplicationLogic;
import com.ixmelio.information.route.AppApplicationLogic;
import com.jalderio.publics.jpush.JPushManage;
import com.spinytech.macore.MaApplication;

/**
 * The program's application: sets up the library, the stored user and the modules' router
 * providers ("main", "news", "forum", "study", "web"); push starts once the privacy policy is agreed.
 */
public class SiChuanApplication extends MaApplication {

    private static SiChuanApplication mApplication;

    public static SiChuanApplication getInstance() {
        // Null until onCreate has run.
        return mApplication;
    }

    @Override
    public void onCreate() {
        // Set before anything else, so getInstance is non-null for the rest of onCreate.
        mApplication = this;
        BaseApplication.init(this);
        PublicApp.init(this);
        //注册各模块路由
        super.onCreate();
        // Reads the stored agreement flag with false as its default, so push stays off until
        // agreement has been saved.
        if (UserManage.getInstance().getUserAgreePrivacyPolicy(UserManage.USER_AGREE_PRIVACY, false, this)) {
            initJGuang();
        }
        // Runs after push setup and after the superclass's onCreate, so it is the last step of
        // process start.
        UserManage.getInstance().init();
    }

    /**
     * 初始化极光推送(同意隐私政策后)
     */
    public void initJGuang() {
        JPushManage.init(this);
    }

    @Override
    public void initializeAllProcessRouter() {
    }

    @Override
    protected void initializeLogic() {
        // Every module registers under this package's name; the second argument drops by one for
        // each module, from 999 to 995.
        registerApplicationLogic(getPackageName(), 999, AppApplicationLogic.class);
        registerApplicationLogic(getPackageName(), 998, NewsApplicationLogic.class);
        registerApplicationLogic(getPackageName(), 997, ForumApplicationLogic.class);
        registerApplicationLogic(getPackageName(), 996, StudyApplicationLogic.class);
        registerApplicationLogic(getPackageName(), 995, WebApplicationLogic.class);
    }

    @Override
    public boolean needMultipleProcess() {
        return false;
    }
}
