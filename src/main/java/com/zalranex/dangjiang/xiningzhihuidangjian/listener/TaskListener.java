/*
 * Base listener whose get and update do nothing unless overridden.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.listener;

public class TaskListener {

	public void get(){}
	
	public void update(){}
	
}
