/*
 * Minimal fragment with layout id 0 and empty view and listener setup, so it adds no content.
 */
package com.cydadex.web.fragments;

import com.cydadex.library.base.BaseFragment;

public class TextFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setListener() {

    }
}
