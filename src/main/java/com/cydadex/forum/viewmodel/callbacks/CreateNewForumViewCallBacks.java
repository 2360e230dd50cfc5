/*
 * Adds one empty String hook, onImageUploading, to OnViewModelCallback for views to override.
 */
package com.cydadex.forum.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

public class CreateNewForumViewCallBacks extends OnViewModelCallback {
    public void onImageUploading(String message){

    }
}
