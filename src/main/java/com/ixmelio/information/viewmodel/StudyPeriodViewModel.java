/*
 * Fetches the user's accumulated study hours once, on init, and passes the raw response string to
 * onPeriod if a callback is attached. Errors and completion fall through to the base
 * RequestCallBack handling.
 */
package com.ixmelio.information.viewmodel;

import android.util.Log;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.viewmodel.callbacks.StudyPeriodViewModelCallBacks;

import okhttp3.Request;

public class StudyPeriodViewModel extends ViewModel<StudyPeriodViewModelCallBacks> {
    @Override
    public void init() {
        getPeriodNum();
    }


    private void getPeriodNum() {
        // GET with no parameters; the string is logged and then handed on unchanged, with no
        // parsing.
        HttpRequest.getInstance().getRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/UserManager/GetQgwOrXnUserPeriod", null, new RequestCallBack<String>() {
            @Override
            public void onResponse(String period) {
                Log.d("TAG", "---学习学时--- " + period);
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onPeriod(period);
                }
            }

            @Override
            public void onError(Request request, HttpException error) {
                super.onError(request, error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
