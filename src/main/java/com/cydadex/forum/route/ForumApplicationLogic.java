/*
 * When the application logic is created, it runs the base class's own setup and then registers a
 * ForumProvider with the local router under the name "forum".
 */
package com.cydadex.forum.route;

import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

public class ForumApplicationLogic extends BaseApplicationLogic {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * 进行初始化
     */
    private void init() {
        //注册forum provider
        LocalRouter.getInstance(mApplication).registerProvider("forum", new ForumProvider());
    }
}
