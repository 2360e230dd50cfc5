/*
 * Loads the user's collected resources of one media type, 15 per page, into one of two list
 * adapters chosen by that type. Refresh or load-more completion is reported through the view model
 * callback. init loads the first page. getListData(true) fetches the next page, and
 * getListData(false) starts again from the first. Responses are written straight into the adapter,
 * so the caller must set the adapter that matches the type before data arrives.
 */
package com.cydadex.study.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.study.adapter.AudioResouresListAdapter;
import com.cydadex.study.adapter.FileResouresListAdapter;
import com.cydadex.study.entity.MediaResouresList;
import com.cydadex.study.enums.MediaResourseEnum;

import java.util.List;

import okhttp3.Request;

public class CollectViewModel extends ViewModel{

    /**
     * Sent as ResourceType and also used to choose which adapter receives the data.
     */
    private int mediaType = 0;

    public CollectViewModel(int type){
        mediaType = type;
    }

    public int getMediaType() {
        return mediaType;
    }

    /**
     * Used for the video, hot image, animation and audio types.
     */
    public AudioResouresListAdapter mAudioResouresListAdapter = null;
    /**
     * Used for the file and e-book types.
     */
    public FileResouresListAdapter mFileResouresListAdapter = null;

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(final boolean has) {
        // Load-more moves to the next page and a refresh resets to page 0. For example, page 2
        // becomes page 3 on the next load-more.
        if (has){
            page++;
        }else {
            page = 0;
        }
        sParams.put("ResourceType",mediaType+"");
        sParams.put("MaxResultCount","15");
        // The skip count is page times 15: page 0 skips 0 items and page 3 skips 45.
        sParams.put("SkipCount",page * 15+"");
        HttpRequest.getInstance().getRequest("http://www.study-service.example/api/services/app/ResourceLibaryService/GetUserCollectResourceListForApp", sParams, new RequestCallBack<List<MediaResouresList>>() {
            @Override
            public void onResponse(List<MediaResouresList> response) {
                // A null response leaves the adapters unchanged, and a type that belongs to
                // neither group is ignored.
                if (response != null){
                    if (mediaType == MediaResourseEnum.video.getType() || mediaType == MediaResourseEnum.hot_image.getType() || mediaType == MediaResourseEnum.hot_anim.getType()
                            || mediaType == MediaResourseEnum.audio.getType()){//视频 & 热门 & 动画 & 音频
                        // Load-more appends to the list, while a refresh replaces it.
                        if (has){
                            mAudioResouresListAdapter.addData(response);
                        }else {
                            mAudioResouresListAdapter.setData(response);
                        }
                        mAudioResouresListAdapter.notifyDataSetChanged();
                    }else if (mediaType == MediaResourseEnum.file.getType() || mediaType == MediaResourseEnum.e_book.getType()){//文档 & 电子书籍
                        if (has){
                            mFileResouresListAdapter.addData(response);
                        }else {
                            mFileResouresListAdapter.setData(response);
                        }
                        mFileResouresListAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // Undoes the page increment so the next load-more asks for the same page again.
                if (has) {
                    page--;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Nothing is reported if no callback is set. Load-more always reports true to the
                // callback.
                if (getOnViewModelCallback() != null){
                    if (has){
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    }else {
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }
        });
    }
}
