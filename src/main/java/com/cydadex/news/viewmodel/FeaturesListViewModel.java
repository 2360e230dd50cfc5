/*
 * Holds a public FeaturesTextListAdapter field for the view to set and read, with no loading logic
 * of its own.
 */
package com.cydadex.news.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.FeaturesTextListAdapter;

/**
 *      特色栏目列表：FeaturesListViewModel
 */
public class FeaturesListViewModel extends ViewModel {

	public FeaturesTextListAdapter adapter = null;

}
