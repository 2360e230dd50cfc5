package com.ixmelio.information.viewmodel;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.library.viewmodel.ViewModel;

/**
 * 设置页面；请求由页面自己发出
 */
public class SettingViewModel extends ViewModel<OnViewModelCallback> {
}
