/*
 * Lets the user either turn on face login or decline it. The enable button opens
 * FaceLivenessExpActivity and closes this screen at once. The decline text posts an account face
 * state of 0 for the current user and closes the screen only when the server responds. A request
 * error leaves the screen open and shows the error as a toast.
 */
package com.ixmelio.information.activity.face;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.BaseActivity;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityFaceLivenessTipsBinding;

import okhttp3.Request;

/**
 * 刷脸授权
 */
public class FaceLivenessTipsActivity extends BaseActivity<ActivityFaceLivenessTipsBinding> {

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, FaceLivenessTipsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_liveness_tips;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListener() {
        getBinding().btnOpenFaceLiveness.setOnClickListener(onClickListener);
        getBinding().textCloseOpen.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves both views and branches on the id of the clicked view.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int resId = view.getId();
            if (resId == R.id.btnOpenFaceLiveness) {
                Intent intent = new Intent(FaceLivenessTipsActivity.this, FaceLivenessExpActivity.class);
                startActivity(intent);
                // Finishes right after starting the liveness screen, so leaving that screen does
                // not return here.
                finish();
            } else if (resId == R.id.textCloseOpen) {
                setFaceCloseState();
            }
        }
    };

    /**
     * 设置刷脸服务不再显示
     */
    private void setFaceCloseState() {
        RequestParams params = RequestParams.getNewRequestParams();
        ArrayMap<String, String> dataMap = new ArrayMap<>();
        dataMap.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        // Sends the state as the string 0, together with the guid of the signed-in user.
        dataMap.put("accountFaceStatus", "0");
        params.setParams(dataMap);
        String url = "http://www.portal.example/WisdomXNBuildingServicesTwo/api/AliFaceRecognition/UpdateAccountFaceState";
        HttpRequest.getInstance().postRequest(url, params, new RequestCallBack<String>() {

            @Override
            public void onError(final Request request, final HttpException httpException) {
                super.onError(request, httpException);
                ToastUtils.showToast(httpException.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The screen closes only after the server accepts the change.
                finish();
            }
        });
    }

}
