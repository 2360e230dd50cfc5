/*
 * A provider that, when asked to register its actions, maps the forum_detail action name to
 * ForumDetailAction and forum_list to ForumListAction, using the enum constant names as keys.
 */
package com.cydadex.forum.route;

import com.cydadex.forum.route.action.ForumDetailAction;
import com.cydadex.forum.route.action.ForumListAction;
import com.cydadex.library.router.ActionConfigs;
import com.spinytech.macore.MaProvider;

public class ForumProvider  extends MaProvider {
    /**
     * 相应的action
     */
    @Override
    protected void registerActions() {
        //论坛详情
        registerAction(ActionConfigs.ForumAction.forum_detail.name(), new ForumDetailAction());
        //论坛列表
        registerAction(ActionConfigs.ForumAction.forum_list.name(), new ForumListAction());
    }
}
