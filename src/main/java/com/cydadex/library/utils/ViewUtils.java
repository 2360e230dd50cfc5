/*
 * Each setter changes one dimension of the view's layout params and reapplies them, so the view is
 * laid out again.
 */
package com.cydadex.library.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's layout size in pixels.
 */
public class ViewUtils {
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without params, e.g. one not yet added to a parent, gets new ones that wrap its
        // height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Here the new params match the parent's width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}
