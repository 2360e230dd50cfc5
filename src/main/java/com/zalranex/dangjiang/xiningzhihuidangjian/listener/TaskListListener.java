/*
 * Adds an abstract update that receives a list of any element type.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.listener;

import java.util.List;

public abstract class TaskListListener extends TaskListener {

	public abstract void update(List<?> vo);
	
}
