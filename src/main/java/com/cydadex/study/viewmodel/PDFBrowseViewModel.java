/*
 * Loads one resource's detail on init and lets the user toggle its favourite state. getFileDetail
 * seeds isCollect from the detail's collect mark. updateCollect reads that flag to choose the
 * collect or cancel endpoint, and flips it only after the server accepts the change. Both report
 * the current state through onCollect.
 */
package com.cydadex.study.viewmodel;

import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.study.entity.MediaResoureInfo;
import com.cydadex.study.viewmodel.callbacks.PDFBrowseViewModelCallbacks;

import okhttp3.Request;

public class PDFBrowseViewModel extends ViewModel<PDFBrowseViewModelCallbacks>{
    //传入数据
    private String id ;

    //附加数据
    private boolean isCollect = false;


    public  PDFBrowseViewModel(String id){
        this.id = id;
    }
    @Override
    public void init() {
        getFileDetail();
    }

    /**
     * 切换收藏状态
     */
    public void updateCollect(){
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(),"");
        // params is an inherited map shared across requests, so it is emptied before the Id is
        // added.
        params.clear();
        params.put("Id", id);
        String url = isCollect?"http://www.study-portal.example/api/services/app/ResourceLibaryService/CancelCollectResourceForApp":"http://www.study-portal.example/api/services/app/ResourceLibaryService/CollectResourceForApp";
        HttpRequest.getInstance().postRequest(url, params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                // Flipped only on success; a failed call leaves the flag as it was, e.g. true
                // stays true and the next tap retries the cancel endpoint.
                isCollect = !isCollect;
                if (getOnViewModelCallback() != null) {
                   getOnViewModelCallback().onCollect(isCollect);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
              super.onError(request,e);
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog opened at the start of updateCollect once the request
                // finishes.
                AppProgressDialog.onDismiss();
            }
        });
    }


    /**
     * 获取媒资详情
     */
    private void  getFileDetail(){
        sParams.clear();
        sParams.put("Id",id);
        HttpRequest.getInstance().getRequest("http://www.study-portal.example/api/services/app/ResourceLibaryService/GetByIdAutoIncrForApp", sParams,new RequestCallBack<MediaResoureInfo>() {
            @Override
            public void onResponse(MediaResoureInfo mediaResoureInfo) {
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onMediaResoureInfo(mediaResoureInfo);
                    // Set inside the callback check, so with no callback attached the flag keeps
                    // its previous value; a null detail counts as not collected.
                    isCollect = mediaResoureInfo != null && mediaResoureInfo.isCollectMark();
                    getOnViewModelCallback().onCollect(isCollect);
                }
            }
        });
    }
}
