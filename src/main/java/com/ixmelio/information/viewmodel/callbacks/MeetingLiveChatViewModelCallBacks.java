package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 视频会议界面回调接口
 */

public class MeetingLiveChatViewModelCallBacks extends OnViewModelCallback {
}
