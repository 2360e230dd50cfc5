/*
 * Callback that is given a ShareSDK platform and the share parameters for that platform.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
