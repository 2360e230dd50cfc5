/*
 * Callback type that adds no hooks beyond those it inherits.
 */
package com.cydadex.study.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

public class CourseViewModelCallBacks extends OnViewModelCallback {

}
