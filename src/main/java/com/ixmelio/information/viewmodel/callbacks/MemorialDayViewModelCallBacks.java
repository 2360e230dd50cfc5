package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.ixmelio.information.entity.JoinPartyInfo;

/**
 * 缅怀先烈
 */

public class MemorialDayViewModelCallBacks extends OnViewModelCallback {


    /**
     * 设置参与党建信息
     * @param info
     */
    public void onJoinPartyInfo(JoinPartyInfo info) {
    }
}
