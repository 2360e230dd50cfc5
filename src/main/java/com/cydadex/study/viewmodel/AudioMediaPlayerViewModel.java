/*
 * Audio player view model that passes its id unchanged to MediaPlayerViewModel.
 */
package com.cydadex.study.viewmodel;

public class AudioMediaPlayerViewModel extends MediaPlayerViewModel {



    public AudioMediaPlayerViewModel(String id) {
        super(id);
    }
}
