/*
 * Drives the ThemeManage from getInstance through one sequence on the Robolectric application. A
 * manual local choice is made first, then a server theme that wins only while net use is on. A
 * listener records each change it reports.
 */
package com.cydadex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme store: the local choice, the server theme and which of them is in use.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeManageTest {
    private final ThemeManage themes = ThemeManage.getInstance();

    /**
     * Removes the listener the test registered, so the ThemeManage instance does not keep calling
     * into a finished test's list.
     */
    @After
    public void tearDown() {
        themes.clearThemeChangeListener();
    }

    @Test
    public void localAndServerThemesAreKeptApart() {
        Application app = RuntimeEnvironment.getApplication();
        final List<ThemeEnum> changes = new ArrayList<>();
        themes.addThemeChangeListener(changes::add);
        assertEquals(ThemeEnum.default_theme, themes.getThemeEnum(app));
        assertFalse(themes.isThemeManualSetting(app));

        themes.changeTheme(ThemeEnum.huoli_cheng_theme, app);
        assertEquals(ThemeEnum.huoli_cheng_theme, themes.getThemeEnum(app));
        assertTrue(themes.isThemeManualSetting(app));

        themes.setIsUseNet(app, true);
        themes.changeThemeNet(ThemeEnum.shu_nian_theme, app);
        themes.changeThemeNet(ThemeEnum.shu_nian_theme, app); // same server theme again: no change
        assertEquals(ThemeEnum.shu_nian_theme, themes.getThemeEnum(app));
        themes.setIsUseNet(app, false);
        assertEquals(ThemeEnum.huoli_cheng_theme, themes.getThemeEnum(app));
        // Only two changes are reported. The repeated server theme, turning net use on and
        // switching it off add nothing, even though switching off moves the current theme back to
        // the local one.
        assertEquals("[huoli_cheng_theme, shu_nian_theme]", changes.toString());
    }
}
