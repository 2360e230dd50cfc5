/*
 * Empty hooks that PDFBrowseViewModel calls with the loaded resource detail, and with the
 * favourite flag after loading or toggling.
 */
package com.cydadex.study.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.study.entity.MediaResoureInfo;

/**
 * 描述：pdf媒资详情回调接口
 */

public class PDFBrowseViewModelCallbacks extends OnViewModelCallback {
  public void onMediaResoureInfo(MediaResoureInfo mediaResoureInfo){

  }

    public void onCollect(boolean isCollect) {
    }
}
