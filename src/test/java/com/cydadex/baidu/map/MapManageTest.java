package com.cydadex.baidu.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapManageTest {

    @Test
    public void startDeliversThePositionWithItsAddressAndStopEndsIt() {
        final List<BDLocation> fixes = new ArrayList<>();
        MapManage.init((Application) RuntimeEnvironment.getApplication());
        MapManage.getInstance().onStart(new MapManage.OnLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                fixes.add(bdLocation);
                MapManage.getInstance().onStop();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        assertEquals("西宁市", fixes.get(0).getAddress().city);

        MapManage.getInstance().onStart(null);
        MapManage.getInstance().onStop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
    }
}
