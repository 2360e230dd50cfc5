/*
 * Loads registration choice lists from a base-code service and posts the registration form. Each
 * public list getter names a code and goes through getBaseData, which fetches every base code in
 * one request. It caches that response in mBaseDataInfo and answers later calls from the cache
 * without a request. filter can split a list into entries whose name ends in "党员" and all the
 * others. submit shows a progress dialog on the top activity, posts the Register object, reports
 * success to the callback, and dismisses the dialog in onComplete.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.entity.BaseDataInfo;
import com.cydadex.library.entity.BaseDataItem;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.entity.Register;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 注册：选项来自数据字典，提交注册信息
 */
public class RegisterViewModel extends ViewModel<OnViewModelCallback> {

    public interface OnBaseDataBackCalls {
        void onBaseDataList(List<BaseDataItem> list);
    }

    /**
     * Holds the whole base-code response; it stays null until a response arrives while a
     * view-model callback is attached.
     */
    private BaseDataInfo mBaseDataInfo = null;

    //民族
    public void getNation(OnBaseDataBackCalls calls) {
        getBaseData("nation", calls, null);
    }

    /**
     * 身份类别：党员页签只列党员类别，另一页签列其余类别
     */
    public void getIndeitiyType(OnBaseDataBackCalls calls, boolean isPartyTab) {
        // isPartyTab becomes the filter flag; the other getters pass null, so their lists come
        // back unfiltered.
        getBaseData("political", calls, isPartyTab);
    }

    //行政职务
    public void getAdministrationOffice(OnBaseDataBackCalls calls) {
        getBaseData("administrationOffice", calls, null);
    }

    //行政级别
    public void getAdministrationProfessionLevel(OnBaseDataBackCalls calls) {
        getBaseData("professionLevel", calls, null);
    }

    private void getBaseData(final String code, final OnBaseDataBackCalls calls, final Boolean party) {
        // On a cache hit the callback runs before this method returns, while the network path
        // calls it later from the response.
        if (mBaseDataInfo != null) {
            calls.onBaseDataList(filter(mBaseDataInfo.get(code), party));
            return;
        }
        // The cache is set only in onResponse, so two getters called before the first response
        // each send their own request.
        HttpRequest.getInstance().getRequest("http://www.portal-host.example/api/services/app/BaseCode/GetAllBaseCodes", null, new RequestCallBack<BaseDataInfo>(true) {
            @Override
            public void onResponse(BaseDataInfo info) {
                // If the response is null or no view-model callback is attached, nothing is cached
                // and calls is never invoked.
                if (info != null && getOnViewModelCallback() != null) {
                    mBaseDataInfo = info;
                    calls.onBaseDataList(filter(info.get(code), party));
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * A null list is returned as null, and a null flag returns the list unchanged. Example: for
     * names "A党员", null and "B" with party true the result is ["A党员"], and with party false it is
     * [null-named item, "B"].
     */
    private List<BaseDataItem> filter(List<BaseDataItem> list, Boolean party) {
        if (list == null || party == null) {
            return list;
        }
        List<BaseDataItem> out = new ArrayList<>();
        for (BaseDataItem item : list) {
            String name = item.getCodeOptionName();
            // party cannot be null here because of the early return, so unboxing it for == cannot
            // throw. Items with a null name count as not ending in "党员".
            if ((name != null && name.endsWith("党员")) == party) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * 提交注册
     */
    public void submit(Register register) {
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "注册中...");
        RequestParams mRequestParams = RequestParams.getNewRequestParams();
        // The whole Register object is handed to setParams; how its fields become request
        // parameters is up to RequestParams.
        mRequestParams.setParams(register);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/UserManager/Register", mRequestParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String result) {
                // The result string is not inspected, and the toast shows even when no callback is
                // attached.
                ToastUtils.showToast("注册成功!");
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onSuccess();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismissing here rather than in onResponse also closes the dialog on the error
                // path.
                AppProgressDialog.onDismiss();
            }
        });
    }
}
