/*
 * Wraps the status code and raw body bytes in an Object array, sends it as message 0, and leaves
 * onSuccess as an empty override point.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.listener;

public class BinaryHttpResponseListener extends HttpResponseListener {
	public void onSuccess(int statusCode, byte[] content) {	}

	public void sendSuccessMessage(int statusCode, byte[] responseBody) {
		sendMessage(obtainMessage(0, new Object[] { statusCode, responseBody }));
	}
}
