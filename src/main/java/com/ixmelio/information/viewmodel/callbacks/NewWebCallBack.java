package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 点击查看网页详情布局 加载网页
 */
public class NewWebCallBack extends OnViewModelCallback {
}
