package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.ixmelio.information.entity.IntegralInfo;
import com.ixmelio.information.entity.NotifiEntity;

import java.util.List;

/**
 * 服务中心
 */
public class ServiceCenterViewModelCallBacks extends OnViewModelCallback {

    /**
     * 获取服务中心 全部-四川省 数据
     *
     * @param data
     */
    public void onMessages(List<NotifiEntity> data) {}

    /**
     * 设置个人累计积分相关信息
     * @param info
     */
    public void onIntegralInfo(IntegralInfo info) {}

    /**
     * 网络请求 获取 未读信息总数目累计值
     * @param unReadMessageNum
     */
    public void onUnreadMessageNum(int unReadMessageNum) {}
}
