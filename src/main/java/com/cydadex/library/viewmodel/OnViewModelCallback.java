package com.cydadex.library.viewmodel;

import com.cydadex.library.configs.EmptyConfig;

/**
 * Base of the screens' view-model callbacks; a screen overrides what it needs.
 */
public class OnViewModelCallback {
    public void onSuccess() {
    }

    public void onLoadMoreComplete(boolean hasMore) {
    }

    public void onRefreshComplete() {
    }

    public void onReminder(EmptyConfig config) {
    }
}
