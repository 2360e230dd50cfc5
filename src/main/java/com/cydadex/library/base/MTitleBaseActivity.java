/*
 * Activity base that always wraps content in the title-bar layout and fills that bar with
 * theme-dependent colors, a back button and extra text or image items. The onCreate() hook from
 * BaseActivity runs after the title layout is inflated, and initActionbar then styles the bar and
 * adds the back icon as the first left item, which getLeftView(0), setBackIcon and modifyBackIcon
 * later address. Left and right items are inflated from small layouts whose clickable FrameLayout
 * is what getLeftView and getRightView return. A ViewModel set through setViewModel is also bound
 * into the title layout and destroyed with the activity.
 */
package com.cydadex.library.base;

import android.databinding.ViewDataBinding;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.viewmodel.ViewModel;

import java.lang.ref.WeakReference;

public abstract class MTitleBaseActivity<V extends ViewModel,B extends ViewDataBinding>
     extends BaseActivity<B> {

    private V viewModel = null;

    @Override
    public boolean isCreateTitle() {
        // Forces BaseActivity to build the title layout, which every bar method here depends on.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initActionbar();
    }

    private void initActionbar() {
        // The bar is only styled when the inflated layout contains linearActionBar and the title
        // binding exists.
        RelativeLayout actionbarView = (RelativeLayout) findViewById(R.id.linearActionBar);
        if (actionbarView != null && mActionbarLayoutBinding != null) {
            ThemeEnum themeEnum = ThemeManage.getInstance().getThemeEnum(getApplication());
            // shu_nian_theme gets a white title, a red bar and a white back arrow; any other theme
            // keeps the layout's colors and gets the gray arrow.
            if (themeEnum == ThemeEnum.shu_nian_theme) {
                mActionbarLayoutBinding.textTitle.setTextColor(StringUtils.getColorValue(R.color.white));
                setToolbarBackgroundColor(R.color.text_EB2626);
                setupLeftBackIcon(R.mipmap.back_write_icon);
            } else {
                setupLeftBackIcon(R.mipmap.icon_gray_left_arrows);
            }
        }
    }

    /**
     * Static and holding the activity only weakly, so the listener on the bar keeps no strong
     * reference to the activity; a click after the activity is collected does nothing.
     */
    private static class BackClick implements View.OnClickListener {

        private WeakReference<MTitleBaseActivity> mWeakReference = null;

        public BackClick(MTitleBaseActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View v) {
            MTitleBaseActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.onBackClick();
            }
        }
    }

    /**
     * 设置返回按键
     *
     * @param resourceId
     */
    private void setupLeftBackIcon(int resourceId) {
        View view = createActionBarIcon(resourceId, true);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    private View createActionBarIcon(int resourceId, boolean isFlag) {
        View view = getLayoutInflater().inflate(R.layout.actionbar_image, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageIcon);
        FrameLayout fragmeLayout = (FrameLayout) view.findViewById(R.id.fragmeLayout);
        imageView.setImageResource(resourceId);
        // Only the back icon gets a click listener; other images come back without one, for the
        // caller to wire up through getLeftView or getRightView.
        if (isFlag) {
            fragmeLayout.setOnClickListener(new BackClick(this));
        }
        return view;
    }

    public void setBackIcon(int resourceId) {
        View layout = getLeftView(0);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imageIcon);
        imageView.setImageResource(resourceId);
    }

    public View getRightView(int index) {
        // An index past the last child returns null: with two children, index 2 gives 1 < 2 and
        // null.
        if (mActionbarLayoutBinding.linearRightLayout.getChildCount() - 1 < index) {
            return null;
        }
        View view = mActionbarLayoutBinding.linearRightLayout.getChildAt(index);
        // Returns the clickable FrameLayout inside the item, not the item's root view.
        return (FrameLayout) view.findViewById(R.id.fragmeLayout);
    }

    public void setTitleVisibility(int status) {
        mActionbarLayoutBinding.layoutTitleView.setVisibility(status);
    }

    public View getLeftView(int index) {
        if (mActionbarLayoutBinding.linearLeftLayout.getChildCount() - 1 < index) {
            return null;
        }
        View view = mActionbarLayoutBinding.linearLeftLayout.getChildAt(index);
        return (FrameLayout) view.findViewById(R.id.fragmeLayout);
    }

    public void onBackClick() {
        finish();
    }

    public void removeLeftView(int index) {
        // Does nothing when the container is empty.
        if (mActionbarLayoutBinding.linearLeftLayout.getChildCount() > 0) {
            mActionbarLayoutBinding.linearLeftLayout.removeViewAt(index);
        }
    }

    public void removeRightView(int index) {
        if (mActionbarLayoutBinding.linearRightLayout.getChildCount() > 0) {
            mActionbarLayoutBinding.linearRightLayout.removeViewAt(index);
        }
    }

    public void setRightIcon(int index, int resourceId) {
        View layout = getRightView(index);
        if (layout != null) {
            ImageView imageView = (ImageView) layout.findViewById(R.id.imageIcon);
            imageView.setImageResource(resourceId);
        }
    }

    public void modifyBackIcon(int resourceId) {
        View layout = getLeftView(0);
        if (layout != null) {
            ImageView imageView = (ImageView) layout.findViewById(R.id.imageIcon);
            imageView.setImageResource(resourceId);
        }
    }

    public void setToolBarTitle(String title, boolean isVisibables) {
        // true shows the title bar, false hides it with GONE so it takes no space.
        int visiable = isVisibables ? View.VISIBLE : View.GONE;
        setTitleVisibility(visiable);
        mActionbarLayoutBinding.textTitle.setText(title);
    }

    public void setToolBarTitle(String title) {
        mActionbarLayoutBinding.textTitle.setText(title);
    }

    public void setToolBarTitle(String title, int color) {
        setToolBarTitle(title);
        mActionbarLayoutBinding.textTitle.setTextColor(StringUtils.getColorValue(color));
    }

    public void setToolbarBackgroundColor(int color) {
        mActionbarLayoutBinding.layoutTitleView.setBackgroundColor(StringUtils.getColorValue(color));
    }

    public void addRigthText(String text) {
        ThemeEnum themeEnum = ThemeManage.getInstance().getThemeEnum(getApplication());
        int color;
        // White text on the red shu_nian bar, black text otherwise.
        if (themeEnum == ThemeEnum.shu_nian_theme) {
            color = R.color.white;
        } else {
            color = R.color.black;
        }
        View view = createActionBarText(text, StringUtils.getColorValue(color), 0);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    public void addRigthText(String text, int color) {
        View view = createActionBarText(text, StringUtils.getColorValue(color), 0);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    /**
     * Unlike the other text adders, color here is used as a color value as is, not as a resource
     * ID; 0 keeps the layout's color, and textSize is in dip.
     */
    public void addLeftText(String text, int color, int textSize) {
        View view = createActionBarText(text, color, textSize);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    public void addLeftText(String text) {
        View view = createActionBarText(text, 0, 0);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }
    public void addLeftText(String text, int color) {
        View view = createActionBarText(text, StringUtils.getColorValue(color), 0);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    public void addRigthImage(int resource) {
        View view = createActionBarIcon(resource, false);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    public void addLeftImage(int resource) {
        View view = createActionBarIcon(resource, false);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    private View createActionBarText(String text, int color, int textSize) {
        View view = getLayoutInflater().inflate(R.layout.actionbar_text, null, false);
        TextView textTitle = (TextView) view.findViewById(R.id.textContent);
        FrameLayout fragmeLayout = (FrameLayout) view.findViewById(R.id.fragmeLayout);
        textTitle.setText(text);
        // Zero means keep the layout default for both color and size, so a resolved color value of
        // 0 is also ignored.
        if (color != 0) {
            textTitle.setTextColor(color);
        }
        if (textSize != 0) {
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        return view;
    }


    public V getViewModel() {
        return viewModel;
    }

    public void setViewModel(V viewModel) {
        this.viewModel = viewModel;
        if (mActionbarLayoutBinding != null) {
            // Bound into the title layout only when that layout exists; a later call replaces the
            // bound view model.
            mActionbarLayoutBinding.setMViewModel(viewModel);
        }
    }

    /***
     * 显示内容布局
     */
    public void showContentLayout() {
        if (viewModel != null) {
            // No-op when no view model has been set.
            viewModel.mBoolShowLayout.set(true);
        }
    }

    /***
     * 隐藏内容布局
     */
    public void hideContentLayout() {
        if (viewModel != null) {
            viewModel.mBoolShowLayout.set(false);
        }
    }

    @Override
    protected void onDestroy() {
        // BaseActivity's teardown (receiver, AppManager) runs first, then the view model is
        // destroyed and dropped.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
            viewModel = null;
        }
    }


}
