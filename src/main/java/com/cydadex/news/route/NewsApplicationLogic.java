/*
 * Registers a NewsProvider under the key "news" with the local router when this process's
 * application logic is created.
 */
package com.cydadex.news.route;

import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

/**
 * 新闻模块进程间通讯
 */
public class NewsApplicationLogic extends BaseApplicationLogic {
    @Override
    public void onCreate() {
        super.onCreate();

        init();
    }

    private void init(){
        // Provider registration must happen in onCreate after super.onCreate, because it uses the
        // application instance mApplication.
        LocalRouter.getInstance(mApplication).registerProvider("news", new NewsProvider());
    }
}
