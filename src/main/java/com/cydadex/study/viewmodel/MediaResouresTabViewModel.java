/*
 * Fetches the media resource label list once on init and hands it to the registered callback. The
 * GET carries no parameters, and a non-null result goes to onMediaLabel. Errors go only to the
 * base callback handling, so the view receives nothing when the request fails.
 */
package com.cydadex.study.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.study.entity.MediaLabel;
import com.cydadex.study.viewmodel.callbacks.MediaResouresTabViewModelCallBacks;

import java.util.List;

import okhttp3.Request;

/**
 * 描述：媒资资源分类标签模型层
 */

public class MediaResouresTabViewModel extends ViewModel<MediaResouresTabViewModelCallBacks> {

    public MediaResouresTabViewModel() {

    }

    @Override
    public void init() {
        getMediaLabel();
    }

    /**
     * 获取标签数据
     */
    private void getMediaLabel() {
        HttpRequest.getInstance().getRequest("http://www.study-portal.example/api/services/app/ResourceClassService/ListByParentId", null,
                new RequestCallBack<List<MediaLabel>>() {

            @Override
            public void onResponse(List<MediaLabel> mediaLabels) {
                // Both checks matter: a null list is dropped, and the callback may no longer be
                // attached by the time the response arrives.
                if (mediaLabels != null && getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onMediaLabel(mediaLabels);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
            super.onError(request,e);

            }
        });

    }
}
