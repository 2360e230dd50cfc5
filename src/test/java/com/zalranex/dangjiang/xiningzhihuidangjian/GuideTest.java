package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.zalranex.dangjiang.xiningzhihuidangjian.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideTest extends OldTest {

    /** The published guide pages (gp_state 1) are shown, with their pictures; "跳过" opens the program's main screen. */
    @Test
    public void showsGuidePagesThenMainScreen() {
        GuideActivity a = start(GuideActivity.class, new Intent());
        ViewPager pager = a.findViewById(R.id.vp_start);
        await(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // each page shows its picture (the stand-in server's placeholder: it holds no real one)
        await(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
        a.findViewById(R.id.btn_ret).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.ixmelio.information.activity.MainActivity", next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
