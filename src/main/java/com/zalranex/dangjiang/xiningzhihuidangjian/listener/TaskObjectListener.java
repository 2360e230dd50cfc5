/*
 * Adds an abstract generic update taking one value of a caller-chosen type.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.listener;

public abstract class TaskObjectListener extends TaskListener {

	public abstract <T>  void update(T vo);
	
}
