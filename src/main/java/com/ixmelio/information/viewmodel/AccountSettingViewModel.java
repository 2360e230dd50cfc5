package com.ixmelio.information.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.entity.AccountInfo;
import com.ixmelio.information.viewmodel.callbacks.AccountSettingViewModelCallBacks;

import java.io.File;

/**
 * 个人中心修改
 */
public class AccountSettingViewModel extends ViewModel<AccountSettingViewModelCallBacks> {

    @Override
    public void init() {
        getUserInfo();
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        HttpRequest.getInstance().getRequest("http://www.party-portal.example/api/services/app/User/GetAccountInfo", null,
                new RequestCallBack<AccountInfo>() {

                    @Override
                    public void onResponse(AccountInfo result) {
                        if (getOnViewModelCallback() != null) {
                            getOnViewModelCallback().onUserInfo(result);
                        }
                    }
                });
    }

    public void loadHead(File file) {

    }
}
