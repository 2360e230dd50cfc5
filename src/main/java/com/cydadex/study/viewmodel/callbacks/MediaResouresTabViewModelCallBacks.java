/*
 * Callback base whose empty onMediaLabel hook receives the label list that
 * MediaResouresTabViewModel fetches.
 */
package com.cydadex.study.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.study.entity.MediaLabel;

import java.util.List;

public class MediaResouresTabViewModelCallBacks extends OnViewModelCallback {

  public void  onMediaLabel(List<MediaLabel> mediaLables){

  }

  }
