/*
 * Builds the main screen and waits for its news tab to fill from the backend: the menu tabs, and
 * the weather of the city taken from the system property baidu.location.city. The first test
 * leaves the property unset and reads the default city's forecast and its detail screen. The
 * second sets a city that has no forecast and checks that the weather label stays empty and starts
 * nothing.
 */
package com.ixmelio.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.design.widget.TabLayout;

import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.activity.WeatherDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Tab 0's news menus from the backend, the weather of the located city, its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeTest extends Screens {

    /**
     * Clears the override after every test, so later tests get the default city again.
     */
    @After
    public void locatedInXining() {
        System.clearProperty("baidu.location.city");
    }

    @Test
    public void menusBecomeTabsAndTheCitysWeatherOpensItsDetail() throws Exception {
        MainActivity main = MainScreenTest.main();
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        // Both conditions are awaited together because the menus and the weather arrive as
        // separate answers, in either order.
        waitFor(() -> tabs.getTabCount() == 3 && text(main, R.id.textWeather).endsWith("°C"));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // the backend's column order, reversed
        assertEquals("[通知公告, 党建动态, 要闻]", titles.toString());
        // the second day of 西宁市's forecast
        assertEquals("多云20°C", text(main, R.id.textWeather));
        click(main, R.id.textWeather);
        WeatherDetailActivity detail = next(WeatherDetailActivity.class);
        assertEquals("7-20°C", text(detail, R.id.textTemperature));
        assertEquals("西宁市", text(detail, R.id.textCity));
        assertEquals(2, ((android.widget.ListView) detail.findViewById(R.id.mListView)).getAdapter().getCount());
    }

    @Test
    public void aCityWithoutForecastShowsNoWeather() throws Exception {
        // Set before the screen is built, so that the location lookup returns this city.
        System.setProperty("baidu.location.city", "玉树市");
        MainActivity main = MainScreenTest.main();
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        waitFor(() -> tabs.getTabCount() == 3);
        // The empty label gives nothing to poll for, so after the menus arrive a fixed sleep and
        // an idle give the weather answer time to land.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Removing the word 天气 must leave an empty string, so the label shows no temperature or
        // forecast text.
        assertEquals("", text(main, R.id.textWeather).replace("天气", ""));
        click(main, R.id.textWeather);
        // With no forecast, tapping the label starts no detail screen.
        assertNull(started());
    }
}
