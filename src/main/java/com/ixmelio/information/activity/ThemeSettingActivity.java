/*
 * Lets the user pick one of three themes and marks the one in use. initUseTheme reads the current
 * theme from ThemeManage and changes only the matching row: its label, a selection icon on the
 * right and a highlight colour. Tapping a row changes the theme only when it differs from the
 * current one, then shows a success toast and closes the screen. Tapping the theme already in use
 * does nothing, and the screen stays open.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityThemeSettingBinding;

/**
 * 我的主题
 */
public class ThemeSettingActivity extends MTitleBaseActivity<ViewModel, ActivityThemeSettingBinding>
{


    /**
     * Opens the theme screen from the given activity with an explicit intent and no extras.
     */
    public static void start(Activity ac)
    {
        Intent intent = new Intent();
        intent.setClass(ac, ThemeSettingActivity.class);
        ac.startActivity(intent);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_theme_setting;
    }

    @Override
    protected void initViews()
    {
        // A base ViewModel is set because this screen keeps all its logic in the activity.
        setViewModel(new ViewModel());
        setToolBarTitle("我的主题");
        // Runs after the view model and title are set, so the highlight reflects the theme saved
        // when the screen opens.
        initUseTheme();
    }

    @Override
    protected void setListener()
    {
        // All three rows share one listener, which picks the theme by view id.
        getBinding().layoutTheme1.setOnClickListener(onClickListener);
        getBinding().layoutTheme2.setOnClickListener(onClickListener);
        getBinding().layoutTheme3.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.layoutTheme1://默认

                    // Compares with the stored theme first, so picking the active theme neither
                    // writes nor closes the screen.
                    if (ThemeManage.getInstance().getThemeEnum(getApplication()) != ThemeEnum.default_theme)
                    {
                        ThemeManage.getInstance().changeTheme(ThemeEnum.default_theme, getApplication());
                        ToastUtils.showToast("设置成功!");
                        // Closing right after the change goes back to the previous screen. Any
                        // redrawing for the new theme is left to ThemeManage.
                        finish();
                    }
                    break;
                case R.id.layoutTheme2: //活力橙

                    if (ThemeManage.getInstance().getThemeEnum(getApplication()) != ThemeEnum.huoli_cheng_theme)
                    {
                        ThemeManage.getInstance().changeTheme(ThemeEnum.huoli_cheng_theme, getApplication());
                        ToastUtils.showToast("设置成功!");
                        finish();
                    }
                    break;
                case R.id.layoutTheme3:  //新春主题

                    if (ThemeManage.getInstance().getThemeEnum(getApplication()) != ThemeEnum.shu_nian_theme)
                    {
                        ThemeManage.getInstance().changeTheme(ThemeEnum.shu_nian_theme, getApplication());
                        ToastUtils.showToast("设置成功!");
                        finish();
                    }
                    break;
                default:
                    break;

            }

        }
    };

    private void initUseTheme()
    {
        // At most one branch runs, so at most one row is highlighted. A theme value other than
        // these three highlights none.
        ThemeEnum value = ThemeManage.getInstance().getThemeEnum(getApplication());
        if (value == ThemeEnum.default_theme)
        {
            getBinding().textTheme1.setText("默认主题");
            // The left, top and bottom drawables are 0, so only the selection icon shows, after
            // the text.
            getBinding().textTheme1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_select_theme, 0);
            getBinding().textTheme1.setTextColor(StringUtils.getColorValue(R.color.text_E03325));
        } else if (value == ThemeEnum.huoli_cheng_theme)
        {
            getBinding().textTheme2.setText("活力橙");
            getBinding().textTheme2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_select_theme, 0);
            getBinding().textTheme2.setTextColor(StringUtils.getColorValue(R.color.text_E03325));
        } else if (value == ThemeEnum.shu_nian_theme)
        {
            getBinding().textTheme3.setText("新春主题");
            getBinding().textTheme3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_select_theme, 0);
            getBinding().textTheme3.setTextColor(StringUtils.getColorValue(R.color.text_E03325));

        }


    }

}
