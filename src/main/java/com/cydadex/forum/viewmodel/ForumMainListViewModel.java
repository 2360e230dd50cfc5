package com.cydadex.forum.viewmodel;

import com.cydadex.forum.adapter.ForumListAdapter;
import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.forum.entity.ForumList;
import com.cydadex.forum.viewmodel.callbacks.ForumMainListViewModelCallBacks;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 *
 * 论坛列表
 */

public class ForumMainListViewModel extends ViewModel<ForumMainListViewModelCallBacks> {
    private boolean isSearch = false;
    private boolean isMyForum = false;
    private int totalUnreadMessageNum = 0;
    public ForumListAdapter mForumListAdapter = null;
    public ForumMainListViewModel(boolean isSearch,boolean isMyForum){
        super();
        this.isSearch = isSearch;
        this.isMyForum = isMyForum;
    }

    public int getTotalUnreadMessageNum() {
        return totalUnreadMessageNum;
    }

    @Override
    public void init() {
        if(!isSearch){
            params.put("SearchKeyWord","");
            getListData(false);
        }
    }

    /**
     * 获取知行论坛列表
     * @param isMore
     */
    @Override
    public void getListData(final boolean isMore) {
        if(isMore){
            page++;
        }else{
            page = 1;
        }
        //全部
        String url = "http://www.forum.example/BuildingServicesTwo/api/LearningExperienceManager/GetPagedLearningTip";
        //我的
        if(isMyForum){
            url = "http://www.forum.example/BuildingServicesTwo/api/LearningExperienceManager/GetPagedMyLearningTip";
        }
        params.put("PageSize","10");
        params.put("PageIndex",page + "");
        HttpRequest.getInstance().postRequest(url, params, new RequestCallBack<List<ForumList>>() {
            @Override
            public void onResponse(List<ForumList> response) {
                if(isMore){
                    mForumListAdapter.addData(response);
                }else{
                    mForumListAdapter.setData(response);
                }
                mForumListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failed load-more leaves page where it was, so the same page is asked for again.
                if(isMore){
                    page--;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(getOnViewModelCallback() != null){
                    if(isMore){
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    }else{
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }
        });
    }

    /**
     * 搜索
     * @param name
     */
    public void search(final String name){
        params.put("SearchKeyWord",name);
        getListData(false);
    }

    /**
     * 只有全部论坛中才有
     * 获取未读消息
     */
    public void getUnreadMessage(){
        if(isMyForum || isSearch){
            return;
        }
        sParams.clear();
        sParams.put("PageSize","15");
        sParams.put("PageIndex","1");
        HttpRequest.getInstance().postRequest("http://www.forum.example/BuildingServicesTwo/api/LearningExperienceManager/GetPagedMyLearnTipCommentOrRepley", sParams, new RequestCallBack<List<ForumCommentList>>() {
            @Override
            public void onResponse(List<ForumCommentList> response) {
                //response 中只取第一条信息
                if(response != null && response.size() > 0 && getOnViewModelCallback() != null){
                    getOnViewModelCallback().onUnreadMessasge(response.get(0));
                }
            }

            @Override
            public void onListTotalNum(int num) {
                super.onListTotalNum(num);
                //总共的未读消息数量
                if(getOnViewModelCallback() != null){
                    if(num > 0){
                        totalUnreadMessageNum = num;
                        getOnViewModelCallback().onUnreadMessasgeTotalNum(num);
                    }
                }
            }
        });
    }

    /**
     * 删除选中的条目
     */
    public void del(){
        Map<String, Boolean> selectMap = mForumListAdapter.getSelectMap();
        List<String> delLists = new ArrayList<>();
        if (selectMap != null && selectMap.size() > 0) {
            for (Iterator iter = selectMap.keySet().iterator(); iter.hasNext(); ) {
                String key1 = (String) iter.next();
                if (selectMap.get(key1)) {
                    delLists.add(key1);
                }
            }
            if(delLists.size() > 0){
                params.clear();
                params.put("Id",delLists);
                HttpRequest.getInstance().postRequest("http://www.forum.example/BuildingServicesTwo/api/LearningExperienceManager/NewDeleteLearningTips", params, new RequestCallBack<String>() {
                    @Override
                    public void onResponse(String response) {
                        mForumListAdapter.getSelectMap().clear();
                        getListData(false);
                    }

                    @Override
                    public void onError(Request request, HttpException e) {
                        super.onError(request, e);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
            }
        }

    }
}
