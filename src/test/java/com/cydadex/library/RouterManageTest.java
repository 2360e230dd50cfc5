package com.cydadex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;
import com.spinytech.macore.MaProvider;
import com.spinytech.macore.router.LocalRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * RouterManage sends module requests through the macore local router to the provider's action.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterManageTest {
    private final HashMap<String, String> received = new HashMap<>();

    @Test
    public void requestReachesProviderActionWithItsDataAFailingActionGivesFalse() {
        LocalRouter.getInstance(null).registerProvider("forum", new MaProvider() {
            @Override
            protected void registerActions() {
                registerAction("forum_detail", new MaAction() {
                    public boolean isAsync(Context context, HashMap<String, String> data) { return false; }
                    public MaActionResult invoke(Context context, HashMap<String, String> data) {
                        received.putAll(data);
                        return null;
                    }
                });
                registerAction("forum_list", new MaAction() {
                    public boolean isAsync(Context context, HashMap<String, String> data) { return false; }
                    public MaActionResult invoke(Context context, HashMap<String, String> data) {
                        throw new IllegalStateException("no list");
                    }
                });
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayMap<String, String> map = RouterManage.getMap();
        map.put("key1", "42");
        assertTrue(RouterManage.get().startToForum(activity, ActionConfigs.ForumAction.forum_detail, null, map));
        assertEquals("42", received.get("key1"));
        assertFalse(RouterManage.get().startToForum(activity, ActionConfigs.ForumAction.forum_list, null, RouterManage.getMap()));
    }
}
