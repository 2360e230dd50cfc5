/*
 * Registers a WebProvider under the name "web" with the LocalRouter once the application is
 * created, after the base onCreate runs.
 */
package com.cydadex.web.route;

import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

public class WebApplicationLogic extends BaseApplicationLogic {


    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        // 注册provider
        LocalRouter.getInstance(mApplication).registerProvider("web", new WebProvider());
    }
}
