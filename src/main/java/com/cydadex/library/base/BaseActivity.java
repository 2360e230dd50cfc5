/*
 * Base activity that builds the screen from a data-binding layout, optionally nesting it inside a
 * shared title-bar layout, then runs a fixed chain of subclass hooks. onCreate applies the theme,
 * inflates and places the layout, records the activity with AppManager, and then calls onCreate(),
 * the gray filter, initViews, setListener and onInit in that order. A single BroadcastReceiver
 * forwards the actions registered through registerBroadcastAddAction to onReceiveBroadcast.
 * onDestroy unregisters that receiver and removes the activity from AppManager.
 */
package com.cydadex.library.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.cydadex.library.R;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.configs.APPConfigs;
import com.cydadex.library.databinding.ActionbarLayoutBinding;
import com.cydadex.library.db.DBManage;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.StringUtils;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Simple name of the runtime subclass, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    /*** ContentView 上层布局*/
    protected ActionbarLayoutBinding mActionbarLayoutBinding = null;

    /*** ContentView 对应的dataBinding*/
    private B binding;
    /*** 是否注册广播的flag */
    protected boolean registerBroadcast = false;
    /*** Application */
    protected Application mApplication = null;

    protected B getBinding() {
        return binding;
    }

    public Application getAppContext() {
        return mApplication;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置主题
        int appTheme = getAppTheme();
        // The theme is set before any inflation so the layouts pick up its attributes; a negative
        // value from an override skips setTheme and keeps the manifest theme.
        if (appTheme >= 0) {
            setTheme(appTheme);
        }
        // Inflated with no parent and not attached; it is placed below, either as the whole
        // content or inside the title layout's container.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        if (isCreateTitle()) {
            mActionbarLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.actionbar_layout, null, false);
            // Calls the superclass setContentView directly, bypassing any override in a subclass.
            super.setContentView(mActionbarLayoutBinding.getRoot());
            mActionbarLayoutBinding.linearViewGroup.addView(binding.getRoot(),LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            // Clearing the BELOW rule (anchor 0) lets the content area start at the top of the
            // parent instead of under the title, so the title overlaps the content.
            if (isCascadeTitle()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mActionbarLayoutBinding.layoutContent.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, 0);
            }
        } else {
            super.setContentView(binding.getRoot());
        }
        mApplication = BaseApplication.getApp();
        // Registered after the content is set, and removed again in onDestroy.
        AppManager.getInstance().addActivity(this);

        // Runs after the layouts are in place, so a subclass can already use
        // mActionbarLayoutBinding in this hook.
        onCreate();
        needShowGray();// 是否需要灰色主题
        initViews();
        setListener();
        onInit(getIntent());
    }

    protected void onCreate() {
    }

    /***
     * 设置是否需要灰色
     */
    private void needShowGray() {
        // Only the exact value 1 turns the gray filter on.
        if (APPConfigs.IS_SHOW_GRAY == 1) {
            changeGray();
        }
    }

    /**
     * 设置灰色主题
     */
    private void changeGray() {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps every color to its gray level; rendering the decor view through a
        // hardware layer with this paint applies the filter to the whole window.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * 获取layout ID
     */
    protected abstract int getLayoutId();

    /**
     * 覆写设置Activity Theme
     *
     * @return
     */
    public int getAppTheme() {
        // Returns a style resource: RedAppTheme when the stored theme is shu_nian_theme, otherwise
        // AppTheme.
        if (ThemeManage.getInstance().getThemeEnum(getApplication()) == ThemeEnum.shu_nian_theme) {
            return R.style.RedAppTheme;
        }
        return R.style.AppTheme;
    }

    private void setTitleVisibility(int status) {
        mActionbarLayoutBinding.layoutTitleView.setVisibility(status);
    }

    /**
     * dbHelp
     *
     * 
     * @return
     */
    public DBManage getDBManage() {
        return DBManage.getInstance(mApplication);
    }

    /**
     * 实现沉浸状态栏
     *
     * @param color 状态栏颜色资源 ID
     */
    public void setFitSystemWindowsLinearLayoutColor(int color) {
        // Resolves the color resource to a color value before handing it to the status-bar layout;
        // requires the title layout.
        mActionbarLayoutBinding.mFitSystemWindowsLinearLayout.setStatusBarColor(StringUtils.getColorValue(color));
    }

    /**
     * 是否生成 title
     *
     * @return
     */
    public boolean isCreateTitle() {

        // Subclasses return true to have their layout wrapped in the title layout.
        return false;
    }

    /**
     * title布局 视图 是否层叠
     *
     * @return true 层叠 false 不层叠
     */
    public boolean isCascadeTitle() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registerBroadcast) {
            unregisterReceiver(receiver);
        }
        AppManager.getInstance().remove(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 注册广播
     *
     * @param actions
     */
    protected final void registerBroadcastAddAction(String... actions) {
        // Null or empty input registers nothing and leaves the flag unchanged; otherwise every
        // action goes into one filter for the same receiver.
        if (actions != null && actions.length > 0) {
            registerBroadcast = true;
            IntentFilter intentFilter = new IntentFilter();
            for (int i = 0; i < actions.length; i++) {
                intentFilter.addAction(actions[i]);
            }
            registerReceiver(receiver, intentFilter);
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
            // Forwards the action, the intent and the context to the overridable hook.
            onReceiveBroadcast(intent.getAction(), intent, context);
        }
    };

    /**
     * 获取当前 Activity 对象
     *
     * @return
     */
    protected Activity getActivity() {
        return this;
    }

    /**
     * 获取初始化控件
     */
    protected abstract void initViews();

    /**
     * 设置监听器
     */
    protected abstract void setListener();

    /**
     * 在{@link #initViews()}之后被调用
     */
    public void onInit(Intent intent) {
    }

}
