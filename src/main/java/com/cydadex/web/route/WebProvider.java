/*
 * Maps the h5_web_action name from ActionConfigs.WebAction to an H5WebAction, so router requests
 * for that name reach it.
 */
package com.cydadex.web.route;

import com.cydadex.library.router.ActionConfigs;
import com.cydadex.web.route.action.H5WebAction;
import com.spinytech.macore.MaProvider;

public class WebProvider extends MaProvider {
    @Override
    protected void registerActions() {
        registerAction(ActionConfigs.WebAction.h5_web_action.name(), new H5WebAction());
    }
}
