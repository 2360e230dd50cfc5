/*
 * Wraps the status code and body text in an Object array, sends it as message 0, and leaves
 * onSuccess as an empty override point.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.listener;

public class StringHttpResponseListener extends HttpResponseListener {
	public void onSuccess(int statusCode, String content) {}
	
	public void sendSuccessMessage(int statusCode, String responseBody) {
		sendMessage(obtainMessage(0, new Object[] { statusCode, responseBody }));
	}
}
