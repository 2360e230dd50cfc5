/*
 * Hooks into application startup to register an AppProvider with the LocalRouter under the key
 * "main", so the router can reach this module's route actions.
 */
package com.ixmelio.information.route;

import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

public class AppApplicationLogic extends BaseApplicationLogic {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        LocalRouter.getInstance(mApplication).registerProvider("main", new AppProvider());
    }
}
