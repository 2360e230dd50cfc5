/*
 * Portrait variant of the classic platform page. onCreate requests portrait orientation and then
 * runs the parent's onCreate. newAdapter returns a PlatformPageAdapterPort built from this page
 * and the given cells.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.onekeyshare.themes.classic.port;

import com.zalranex.dangjiang.xiningzhihuidangjian.onekeyshare.OnekeyShareThemeImpl;
import com.zalranex.dangjiang.xiningzhihuidangjian.onekeyshare.themes.classic.PlatformPage;
import com.zalranex.dangjiang.xiningzhihuidangjian.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}
	
	public void onCreate() {
		requestPortraitOrientation();
		super.onCreate();
	}
	
	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterPort(this, cells);
	}

}
