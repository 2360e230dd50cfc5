/*
 * Plain holder for a label, a bitmap and a click listener, all in public fields.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	public String label;
	public Bitmap logo;
	public View.OnClickListener listener;
	public CustomerLogo() {}
}
