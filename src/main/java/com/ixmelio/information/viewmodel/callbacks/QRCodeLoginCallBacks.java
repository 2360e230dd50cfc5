package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 扫一扫登录
 *
 */

public class QRCodeLoginCallBacks extends OnViewModelCallback {
}
