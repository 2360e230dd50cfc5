/*
 * Marks one pushed message as read on the server for the current user, using the entity passed at
 * construction.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.entity.NotifiEntity;

import okhttp3.Request;

public class MyMessageDetailViewModel extends ViewModel {

    /**
     * Must be non-null, since setupMessageRead reads it without a check.
     */
    private NotifiEntity mNotifiEntity=null;

    public MyMessageDetailViewModel(NotifiEntity notifiEntity){
        mNotifiEntity = notifiEntity;
    }

    /**
     * 设置消息为已读
     */
    public void setupMessageRead(){
        // An entity whose getIsread() is 1 needs no request. Any other value, such as 0, goes on
        // to post userGuid and the message's pm_id.
        if (mNotifiEntity.getIsread()==1){
            return;
        }
        RequestParams params = RequestParams.getNewRequestParams();
        sParams.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        sParams.put("id", mNotifiEntity.getPm_id());
        params.setParams(sParams);
        // Nothing here updates the entity, so each call on an unread entity sends the request
        // again. Neither the response nor an error reaches the view.
        HttpRequest.getInstance().postRequest("http://www.party-building.example/WisdomXNBuildingServicesTwo/api/PushMessage/SetMessageRead", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(final String result) {
                System.out.println("");
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
