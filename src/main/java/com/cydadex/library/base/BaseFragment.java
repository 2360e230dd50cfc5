/*
 * Base fragment that inflates a data-binding layout in onCreateView and then runs initViews,
 * setListener and onInit before returning the root view. It keeps an optional ViewModel, which
 * onDestroyView tears down and clears. Broadcasts registered on the host activity are forwarded to
 * onReceiveBroadcast until the view is destroyed.
 */
package com.cydadex.library.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.viewmodel.ViewModel;

public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {

    /**
     * ViewModel对象
     */
    private VM viewModel;
    /**
     * dataBinding对象
     */
    private B binding;
    /**
     * 是否注册广播
     */
    protected boolean registerBroadcast = false;

    public VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public B getBinding() {
        return binding;
    }

    /**
     * 获取初始化控件
     */
    public abstract void initViews();

    /**
     * 获取layout ID
     */
    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root view.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        initViews();
        setListener();
        // The hooks run before the view is returned, so the view is not yet attached to its
        // container while they run.
        onInit();
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            // The view model is cleared after each view teardown, so a fragment whose view is
            // recreated needs setViewModel again.
            viewModel.onDestroy();
        }

        viewModel = null;
        if (registerBroadcast) {
            // The receiver is registered on the host activity, so it is removed from the same
            // context.
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * 注册广播
     *
     * @param actions
     */
    protected final void registerBroadcastAddAction(String... actions) {
        if (actions != null && actions.length > 0) {
            registerBroadcast = true;
            IntentFilter intentFilter = new IntentFilter();
            for (int i = 0; i < actions.length; i++) {
                intentFilter.addAction(actions[i]);
            }
            // Registered on the host activity's context; null or empty input registers nothing.
            getActivity().registerReceiver(receiver, intentFilter);
        }
    }

    protected void onReceiveBroadcast(String action, Intent intent, Context context) {
    }

    /**
     * 接受消息
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveBroadcast(intent.getAction(), intent, context);
        }
    };

    public abstract void setListener();

    /**
     * 在{@link #initViews()}之后被调用
     */
    public void onInit() {
    }
}
