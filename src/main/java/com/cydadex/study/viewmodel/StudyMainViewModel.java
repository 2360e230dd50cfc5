/*
 * Backs the study home screen with two lists. The newest uploaded resources are fetched on init
 * and cached for later reads. The user's study records are fetched on demand straight into an
 * adapter. getListData is empty, so init in effect only requests the newest list.
 */
package com.cydadex.study.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.study.adapter.RecentlyViewedResoureAdapter;
import com.cydadex.study.entity.MediaResouresList;
import com.cydadex.study.entity.ResourseStudyRecord;
import com.cydadex.study.viewmodel.callbacks.StudyMainViewModelCallBacks;

import java.util.List;

public class StudyMainViewModel extends ViewModel<StudyMainViewModelCallBacks> {
    public StudyMainViewModel(){

    }
    /**
     * Must be assigned before getResourseStudyRecordList is called, since its response calls
     * setData and notifyDataSetChanged on it directly, replacing earlier rows.
     */
    public RecentlyViewedResoureAdapter adapter = null;

    @Override
    public void getListData(boolean more) {
        //do no thing
    }

    public void getResourseStudyRecordList(){
        sParams.clear();
        // Requests only the first page: skip 0, at most 15 records.
        sParams.put("MaxResultCount", "15");
        sParams.put("SkipCount","0");
        HttpRequest.getInstance().getRequest("http://www.study-portal.example/api/services/app/ResourceLibaryService/MyResourceStudyRecordPageList", sParams, new RequestCallBack<List<ResourseStudyRecord>>() {

            @Override
            public void onResponse(List<ResourseStudyRecord> studyRecords) {
                if (studyRecords == null) {
                    return;
                }
                adapter.setData(studyRecords);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Stays null until a non-null response arrives while a callback is attached, so callers of
     * getNewestResourseList must handle null.
     */
    private   List<MediaResouresList> mNewestResourseList = null;

    public List<MediaResouresList>  getNewestResourseList(){
        return mNewestResourseList ;
    }
    @Override
    public void init() {
       getListData(false);
       getNewestResourseInfoList();
    }


    /*-----------------------------数据请求------------------------------------*/

    /**
     * 最新上传媒资
     */
    private void  getNewestResourseInfoList(){
        HttpRequest.getInstance().getRequest("http://www.study-portal.example/api/services/app/ResourceLibaryService/GetNewestResourseList",null,new RequestCallBack<List<MediaResouresList>>() {
            @Override
            public void onResponse(List<MediaResouresList> mediaResouresList) {
                System.out.print("");
                if (mediaResouresList!=null&&getOnViewModelCallback() != null) {
                    // The cache is updated only together with the callback, so a response with no
                    // listener leaves the earlier list in place.
                    mNewestResourseList = mediaResouresList;
                  getOnViewModelCallback().onNewestResourseList(mediaResouresList);
                }
            }
        });
    }
}
