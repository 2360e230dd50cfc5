/*
 * Fetches the user's join-party information once, when init runs, and passes it to a
 * MemorialDayViewModelCallBacks listener. The GET sends no parameters.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.entity.JoinPartyInfo;
import com.ixmelio.information.viewmodel.callbacks.MemorialDayViewModelCallBacks;

import okhttp3.Request;

public class MemorialDayViewModel extends ViewModel<MemorialDayViewModelCallBacks> {

    @Override
    public void init() {
        getJoinPartyDay();
    }

    /**
     * 获取入党纪念日
     */
    private void getJoinPartyDay() {
        HttpRequest.getInstance().getRequest("http://www.party-building.example/api/services/app/PartyMemberService/GetJoinPartyInfo", null, new RequestCallBack<JoinPartyInfo>() {
            @Override
            public void onResponse(JoinPartyInfo result) {
                // The result is passed on without a null check, so onJoinPartyInfo must handle
                // null.
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onJoinPartyInfo(result);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                // Errors and completion go only to the RequestCallBack defaults, so the listener
                // hears nothing on failure.
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
