/*
 * Runs AppUpdateManage.detection against the test server in three cases. With the same version it
 * toasts, and the server config still resets the theme and the grey flag. With a newer version and
 * no NewYearTopic it reports an update and takes the grey flag from androidIsTribute. With no
 * network it reports no update and shows no toast. The check helper waits for the callback by
 * pumping the main looper. Config edits are made by reflection and restored in finally, because
 * the server store is shared.
 */
package com.cydadex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cydadex.library.appupdate.AppUpdateManage;
import com.cydadex.library.configs.APPConfigs;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The update check at start (AppUpdateManage.detection) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-slot array lets the callback lambda write the answer; null means the callback has not
     * answered yet.
     */
    private final Boolean[] hasUpdate = new Boolean[1];

    /**
     * check polls up to 1000 times at 10 ms, about 10 s, and stops as soon as the callback
     * answers.
     */
    private void check() throws InterruptedException {
        AppUpdateManage.getInstance().detection(app, true, isHasUpdate -> hasUpdate[0] = isHasUpdate);
        for (int i = 0; i < 1000 && hasUpdate[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sameVersionToastsAndTakesServerThemeAndGreyFlag() throws Exception {
        // The theme and the grey flag are set away from the server's values, so the asserts show
        // that the check overwrote them.
        ThemeManage.getInstance().setTheme(app, ThemeEnum.shu_nian_theme);
        APPConfigs.IS_SHOW_GRAY = 1;
        check();
        assertFalse(hasUpdate[0]);
        assertEquals("当前版本已是最新版本!", ShadowToast.getTextOfLatestToast());
        assertEquals(ThemeEnum.default_theme, ThemeManage.getInstance().getThemeEnum(app));
        assertEquals(0, APPConfigs.IS_SHOW_GRAY);
        // With no update, no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newerVersionWithoutTopicOpensTheUpdateAndTakesTheGreyFlag() throws Exception {
        // the stand-in server's store, as its own class loader holds it (not the test's sandbox)
        Object config = ClassLoader.getSystemClassLoader().loadClass("stub.server.Store").getMethod("obj", String.class).invoke(null, "serverConfig");
        // The deep copy keeps the seed values so that finally can put them back.
        Object seed = config.getClass().getMethod("deepCopy").invoke(config);
        config.getClass().getMethod("addProperty", String.class, String.class).invoke(config, "androidappVersion", "9.9");
        config.getClass().getMethod("remove", String.class).invoke(config, "NewYearTopic");
        config.getClass().getMethod("addProperty", String.class, String.class).invoke(config, "androidIsTribute", "1");
        try {
            APPConfigs.IS_SHOW_GRAY = 0;
            check();
            assertTrue(hasUpdate[0]);
            assertEquals(1, APPConfigs.IS_SHOW_GRAY);
        } finally {
            // For each key the edited value is removed, and the seed value is re-added only if the
            // seed had that key.
            for (String key : new String[]{"androidappVersion", "NewYearTopic", "androidIsTribute"}) {
                Object value = seed.getClass().getMethod("get", String.class).invoke(seed, key);
                config.getClass().getMethod("remove", String.class).invoke(config, key);
                // add is looked up with the value's superclass as its declared parameter type,
                // because getMethod matches declared types exactly and not the runtime subclass.
                if (value != null) config.getClass().getMethod("add", String.class, value.getClass().getSuperclass()).invoke(config, key, value);
            }
            APPConfigs.IS_SHOW_GRAY = 0;
        }
    }

    @Test
    public void withoutNetworkNothingIsAsked() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check must answer false without asking the server and without
        // a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        check();
        assertFalse(hasUpdate[0]);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
