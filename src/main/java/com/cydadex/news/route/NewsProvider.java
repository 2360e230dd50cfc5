/*
 * Maps the router action name news_detail to a NewsDetailAction, so routed requests for that name
 * reach it.
 */
package com.cydadex.news.route;

import com.cydadex.library.router.ActionConfigs;
import com.cydadex.news.route.action.NewsDetailAction;
import com.spinytech.macore.MaProvider;

public class NewsProvider extends MaProvider {
    @Override
    protected void registerActions() {
        // 新闻详情
        registerAction(ActionConfigs.NewsAction.news_detail.name(), new NewsDetailAction());
    }
}
