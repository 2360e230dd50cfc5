/*
 * Holds a row's view and optionally its binding. The binding stays null until setBinding, so
 * callers of getBinding must set it first.
 */
package com.cydadex.library.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder that keeps the row's binding.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding = null;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
