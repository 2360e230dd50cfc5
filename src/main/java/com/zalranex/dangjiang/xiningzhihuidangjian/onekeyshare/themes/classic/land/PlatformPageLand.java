/*
 * Landscape variant of the classic platform page. onCreate requests landscape orientation and then
 * runs the parent's onCreate. newAdapter returns a PlatformPageAdapterLand built from this page
 * and the given cells.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.onekeyshare.themes.classic.land;

import com.zalranex.dangjiang.xiningzhihuidangjian.onekeyshare.OnekeyShareThemeImpl;
import com.zalranex.dangjiang.xiningzhihuidangjian.onekeyshare.themes.classic.PlatformPage;
import com.zalranex.dangjiang.xiningzhihuidangjian.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}
	
	public void onCreate() {
		requestLandscapeOrientation();
		super.onCreate();
	}
	
	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterLand(this, cells);
	}

}
