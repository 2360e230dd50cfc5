/*
 * Backs the account settings screen. init fetches the account info and passes it to onUserInfo.
 * loadHead changes the avatar through a chain of callbacks on a separate UserInfoViewModel: the
 * upload returns a URL, the URL is submitted with the cached user's other fields, and on success
 * the cached user is updated. The account info is then fetched again so the screen shows the new
 * head image.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.entity.AccountInfo;
import com.ixmelio.information.entity.UpdateUserInfo;
import com.ixmelio.information.viewmodel.callbacks.AccountSettingViewModelCallBacks;
import com.ixmelio.information.viewmodel.callbacks.UserInfoViewModelCallBacks;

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
                        // With no callback set, the result is dropped without error.
                        if (getOnViewModelCallback() != null) {
                            getOnViewModelCallback().onUserInfo(result);
                        }
                    }
                });
    }

    /**
     * 上传头像并保存为用户头像（同个人信息页面），保存后重新获取个人信息
     */
    public void loadHead(File file) {
        // Identity fields are copied from the cached user so that the submit call resends them
        // unchanged with the new head image; a cached user must exist.
        final UserInfo userInfo = UserManage.getInstance().getUserInfo();
        final UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        updateUserInfo.setUserGuid(userInfo.getUserGuid());
        updateUserInfo.setUserName(userInfo.getUserName());
        updateUserInfo.setBirthday(userInfo.getBirthday());
        updateUserInfo.setJoinPartyTime(userInfo.getJoinPartyTime());
        final UserInfoViewModel userInfoViewModel = new UserInfoViewModel();
        userInfoViewModel.setOnViewModelCallback(new UserInfoViewModelCallBacks() {
            @Override
            public void onHeadImageUrl(String url) {
                // Submit runs only once the upload reports a URL.
                updateUserInfo.setHeadImage(url);
                userInfoViewModel.submit(updateUserInfo);
            }

            @Override
            public void onSuccess() {
                userInfo.setHeadImage(updateUserInfo.getHeadImage());
                UserManage.getInstance().setUserInfo(userInfo);
                getUserInfo();
            }
        });
        userInfoViewModel.loadHead(file);
    }
}
