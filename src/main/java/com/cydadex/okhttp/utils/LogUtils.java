/*
 * Logs debug text in chunks of at most 3072 characters and skips null or empty tags and messages.
 */
package com.cydadex.okhttp.utils;

import android.util.Log;

public final class LogUtils {
	
	public static void d(String tag,String str) {
		if(tag==null||tag.length()==0||str==null||str.length()==0)
			return;
		int segmentSize = 3072;
		long length = str.length();
		if (length <= 3072) {
			Log.d(tag, str);
		} else {
			// For example, 7000 characters log as 3072, 3072, then 856.
			while (str.length() > segmentSize) {
				String logContent = str.substring(0, segmentSize);
				str = str.substring(segmentSize);
				Log.d(tag, logContent);
			}
			Log.d(tag, str);
		}
	}

}
