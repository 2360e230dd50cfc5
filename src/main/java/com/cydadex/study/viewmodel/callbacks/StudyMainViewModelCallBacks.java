/*
 * Callback base whose empty hook receives the newest resource list that StudyMainViewModel fetches
 * and caches.
 */
package com.cydadex.study.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.study.entity.MediaResouresList;

import java.util.List;

public class StudyMainViewModelCallBacks extends OnViewModelCallback {

    public void onNewestResourseList(List<MediaResouresList> mediaResouresLists){

    }
}
