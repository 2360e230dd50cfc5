/*
 * Posts one comment on the item whose id was given at construction and tells the registered
 * callback when the server accepts it. A progress dialog is opened on the top activity before the
 * request is built and closed in the request's onComplete hook. The request body is assembled in
 * the inherited params map, which is then attached to a new RequestParams object that is the one
 * actually posted.
 */
package com.cydadex.forum.viewmodel;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.List;

import okhttp3.Request;

public class ForumWhiteCommentViewModel extends ViewModel {

    /**
     * Id of the item being commented on; it is sent as lt_id on every comment call and cannot
     * change after construction.
     */
    private String id;

    public ForumWhiteCommentViewModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * 添加评论
     * @param content
     * @param mTxtList
     */
    public void comment(String content, List<String> mTxtList) {
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(),"");
        RequestParams sParams = RequestParams.getNewRequestParams();
        // params comes from the superclass and may still hold keys from an earlier request, so it
        // is emptied before the new keys go in.
        params.clear();
        params.put("commentText", content);
        params.put("lt_id", id);
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());//当前用户
        params.put("unitGuid", UserManage.getInstance().getUserInfo().getUnitGuid());//当前用户单位
        if (mTxtList!=null&&mTxtList.size()>0){
            //评论对象
            if (mTxtList != null && mTxtList.size() > 0) {
                // Joins the mentioned user guids with commas: ["a","b","c"] becomes "a,b,c," and
                // dropping the last character gives "a,b,c". The size check above keeps the buffer
                // non-empty, so deleteCharAt always has a character to remove.
                StringBuffer toUserGuids = new StringBuffer();
                for (String s:mTxtList)
                    toUserGuids.append(s+",");
                toUserGuids.deleteCharAt(toUserGuids.length()-1);
                params.put("toUserGuids", toUserGuids.toString());
            }
        }
        sParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LearningExperienceManager/AddLearningComment",sParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String data) {
                // The response body is not read; only a success signal goes back to the callback.
                if (getOnViewModelCallback()!=null){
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
                // Runs from the request's onComplete hook, so the dialog opened at the start of
                // comment is closed here.
                AppProgressDialog.onDismiss();
            }
        });
    }

}
