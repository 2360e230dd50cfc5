/*
 * Keeps an application list adapter filled from the WorkbenchApplicationManage singleton. init
 * fills it once and registers a listener that refills it on every change, and onDestroy
 * unregisters that listener.
 */
package com.cydadex.news.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.AddMoreApplicationListAdapter;
import com.cydadex.news.service.WorkbenchApplicationManage;

public class AddMoreApplicationViewModel extends ViewModel {

	public AddMoreApplicationListAdapter adapter = null;

	@Override
	public void init() {
		// adapter must be assigned before init runs, because createMenu calls it directly.
		createMenu();
		WorkbenchApplicationManage.get().addApplicationChangeListener(
				mOnApplicationChangeListener);
	}

	WorkbenchApplicationManage.OnApplicationChangeListener mOnApplicationChangeListener = new WorkbenchApplicationManage.OnApplicationChangeListener() {

		@Override
		public void update() {
			createMenu();
		}
	};

	private void createMenu() {
		// The adapter's whole data set is swapped for the full application list instead of being
		// merged.
		adapter.setData(WorkbenchApplicationManage.get().getAllApplication());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		WorkbenchApplicationManage.get().removeApplicationChangeListener(mOnApplicationChangeListener);
		mOnApplicationChangeListener = null;
	}		
}
