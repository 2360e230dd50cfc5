/*
 * Process-wide mutable static flags and a start time, all starting off or zero.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.utils;

public class AppData {
	public static boolean sDEBUG = false;
	public static long sStartLogTimeInMillis = 0;	
	public static boolean sMonitorOpened = false;
}
