/*
 * Theme choice and the about page, both reached from a settings screen built directly. themes
 * opens the theme list from the settings, and marked spots the current theme by its label being
 * drawn in the text_E03325 colour. Choosing the theme in use keeps the list open; choosing another
 * saves it, shows a toast and closes the list, and the reopened list marks the new row only.
 */
package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.StringUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.AboutActivity;
import com.ixmelio.information.activity.SettingActivity;
import com.ixmelio.information.activity.ThemeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Theme choice and about, both from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ThemeAboutTest extends Screens {

    private static ThemeSettingActivity themes(SettingActivity settings) {
        click(settings, R.id.ll_set_theme);
        return next(ThemeSettingActivity.class);
    }

    private static boolean marked(ThemeSettingActivity a, int row) {
        // Resolves the colour resource and compares it with the label's current colour; any other
        // colour counts as unmarked.
        return ((TextView) a.findViewById(row)).getCurrentTextColor() == StringUtils.getColorValue(R.color.text_E03325);
    }

    @Test
    public void aNewThemeIsKeptAndMarkedTheCurrentOneChangesNothing() {
        // Theme listeners left behind by earlier tests would otherwise be told of the change
        // below.
        ThemeManage.getInstance().clearThemeChangeListener(); // screens of earlier tests are gone
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ThemeSettingActivity theme = themes(settings);
        assertTrue(marked(theme, R.id.textTheme1));
        click(theme, R.id.layoutTheme1);
        // Tapping the theme already in use changes nothing, so the list stays open.
        assertFalse(theme.isFinishing());
        click(theme, R.id.layoutTheme2);
        assertEquals("设置成功!", toast());
        assertTrue(theme.isFinishing());
        // Reading the theme back from ThemeManage shows the choice was kept after the list closed.
        assertEquals(ThemeEnum.huoli_cheng_theme, ThemeManage.getInstance().getThemeEnum(app()));
        // Reopening from the same settings shows the mark moved from the first row to the second.
        theme = themes(settings);
        assertTrue(marked(theme, R.id.textTheme2));
        assertFalse(marked(theme, R.id.textTheme1));
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.ll_set_five);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("当前版本:1.0版本", text(about, R.id.tvVersion));
        click(about, R.id.tvPrivacy);
        // The privacy link passes its URL in key1 of the started intent.
        assertEquals("https://policy.example/PrivacyPolicy/Index.html", shadowOf(app()).getNextStartedActivity().getStringExtra("key1"));
    }
}
