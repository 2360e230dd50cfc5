/*
 * Binds six route action names, taken from the ActionConfigs.AppMainAction enum, to the MaAction
 * objects that handle them. AppApplicationLogic registers this provider under "main" when the
 * application starts.
 */
package com.ixmelio.information.route;

import com.cydadex.library.router.ActionConfigs;
import com.ixmelio.information.route.action.BottomNavigationAction;
import com.ixmelio.information.route.action.FaceLogin;
import com.ixmelio.information.route.action.LoginAction;
import com.ixmelio.information.route.action.MainAction;
import com.ixmelio.information.route.action.MainSpaceAction;
import com.ixmelio.information.route.action.NewsListAction;
import com.spinytech.macore.MaProvider;

/**
 * 内部路由配置
 */
public class AppProvider extends MaProvider {

    @Override
    protected void registerActions() {
        // Each key is the name() string of an enum constant, so a caller must pass that exact text
        // to reach an action. Each action object is created once, here.
        registerAction(ActionConfigs.AppMainAction.app_login.name(), new LoginAction());
        registerAction(ActionConfigs.AppMainAction.face_login.name(), new FaceLogin());
        registerAction(ActionConfigs.AppMainAction.news_list.name(), new NewsListAction());
        registerAction(ActionConfigs.AppMainAction.bottom_navigation.name(), new BottomNavigationAction());
        registerAction(ActionConfigs.AppMainAction.app_main.name(), new MainAction());
        registerAction(ActionConfigs.AppMainAction.main_space.name(), new MainSpaceAction());
    }
}
