/*
 * Adds no events to OnViewModelCallback; it only names a type.
 */
package com.cydadex.news.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

public class SearchNewsViewModelCallBacks extends OnViewModelCallback {
}
