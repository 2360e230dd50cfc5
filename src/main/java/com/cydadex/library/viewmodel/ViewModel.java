/*
 * Base view model for data-binding screens. It holds an observable flag that switches a screen
 * between its progress state and its content, two request parameter maps, and an optional callback
 * of type VC that the screen supplies. The constructor takes the application from BaseApplication
 * and creates both maps. onDestroy drops the callback and clears and nulls the maps.
 * getFaceGatherState asks a face-status service about the stored face user guid, then shows or
 * hides a given view on the UI thread through setView, while init and getListData are empty hooks
 * for subclasses.
 */
package com.cydadex.library.viewmodel;

import android.app.Application;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.support.annotation.CallSuper;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import okhttp3.Request;

public class ViewModel<VC extends OnViewModelCallback> extends BaseObservable {
    /**
     * 数据是否加载完成，隐藏progressbar 显示出界面
     **/

    public ObservableBoolean mBoolShowLayout = new ObservableBoolean(true);


    /**
     * Page index for paged loading; it starts at 0 and nothing in this class changes it.
     */
    protected int page = 0;//当前第几页
    protected Application application;
    protected ArrayMap<String, Object> params;
    protected ArrayMap<String, String> sParams;
    /**
     * Stays null until the screen calls setOnViewModelCallback; the network callbacks below do
     * nothing to the view while it is null.
     */
    protected VC onViewModelCallback = null;

    public ViewModel() {
        application = BaseApplication.getApp();
        params = new ArrayMap<>();
        sParams = new ArrayMap<>();
    }

    public ArrayMap<String, Object> getParams() {
        return params;
    }

    public void setOnViewModelCallback(VC onViewModelCallback) {
        this.onViewModelCallback = onViewModelCallback;
    }

    public void init() {

    }

    /**
     * 获取刷脸的状态，是否需要显示刷脸采集
     *
     * @param btn_faceGather
     */
    public void getFaceGatherState(View btn_faceGather) {
        // A null or empty face user guid skips the request entirely and hides the view in the else
        // branch.
        if (!TextUtils.isEmpty(FileUtils.getFaceUserGuid())) {
            RequestParams params = RequestParams.getNewRequestParams();
            ArrayMap<String, String> stringArrayMap = new ArrayMap<>();
            stringArrayMap.put("userGuid", FileUtils.getFaceUserGuid());
            params.setParams(stringArrayMap);
            // The guid goes as the only form parameter, userGuid, and the reply is parsed into a
            // UserInfo.
            HttpRequest.getInstance().postRequest("http://www.party-portal.example/WisdomXNBuildingServicesTwo/api/AliFaceRecognition/GetUserFaceStatus", params, new RequestCallBack<UserInfo>() {
                @Override
                public void onResponse(UserInfo response) {
                    // A null callback means the screen never set one or onDestroy has cleared it,
                    // so the view is left as it is.
                    if (getOnViewModelCallback() != null) {
                        if (response != null) {
                            // Only the exact status "1" shows the view; an empty, null or other
                            // status hides it, and a null response changes nothing.
                            if (!TextUtils.isEmpty(response.getAccountFaceStatus()) && response.getAccountFaceStatus().equals("1")) {
                                setView(btn_faceGather, true);
                            } else {
                                setView(btn_faceGather, false);
                            }
                        }
                    }
                }

                @Override
                public void onError(Request request, HttpException httpException) {
                    // On a failed request the view is hidden, but again only while a callback is
                    // still set.
                    super.onError(request, httpException);
                    if (getOnViewModelCallback() != null) {
                        setView(btn_faceGather, false);
                    }
                }
            });
        } else {
            setView(btn_faceGather, false);
        }
    }

    private void setView(final View btn_faceGather, final boolean isShow) {
        // View.post queues the change on the UI thread, so setView can be called from the request
        // callbacks.
        btn_faceGather.post(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    btn_faceGather.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so the hidden view takes no layout space.
                    btn_faceGather.setVisibility(View.GONE);
                }
            }
        });
    }

    public void getListData(boolean readCache) {

    }

    /**
     * 显示界面
     */
    protected final void showLayout() {
        if (!mBoolShowLayout.get()) {
            mBoolShowLayout.set(true);
        }
    }

    /**
     * Setting the flag to false is the counterpart of showLayout and brings back the loading
     * state.
     */
    protected final void hideLayout() {
        if (mBoolShowLayout.get()) {
            mBoolShowLayout.set(false);
        }
    }

    public VC getOnViewModelCallback() {
        return onViewModelCallback;
    }

    /**
     * Subclasses that override this must call super. Afterwards the callback is null and both maps
     * are null, so getParams returns null and any later use of the maps fails.
     */
    @CallSuper
    public void onDestroy() {
        if (onViewModelCallback != null) {
            onViewModelCallback = null;
        }
        sParams.clear();
        params.clear();
        sParams = null;
        params = null;
    }
}
