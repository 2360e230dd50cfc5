package com.cydadex.news.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;

/**
 *      FavorCourseListViewModel
 */
public class FavorCourseListViewModel extends ViewModel {

}
