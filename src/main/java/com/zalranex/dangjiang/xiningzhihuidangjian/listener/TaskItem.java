/*
 * Bundles a position, a TaskListener and an untyped result object with plain getters and setters.
 * The position and listener fields are also public, so they can be set directly.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.listener;

public class TaskItem {
	public int mPosition;
	public TaskListener mListener;
	private Object mResult;

	public TaskItem() {	}

	public int getPosition() {
		return mPosition;
	}

	public void setPosition(int mPosition) {
		this.mPosition = mPosition;
	}

	public TaskListener getListener() {
		return mListener;
	}

	public void setListener(TaskListener mListener) {
		this.mListener = mListener;
	}

	public Object getResult() {
		return mResult;
	}

	public void setResult(Object mResult) {
		this.mResult = mResult;
	}
}
