/*
 * Backs the screen that posts a new forum entry. Images are uploaded one at a time and each
 * returned address is handed to the view callback; the collected addresses are later sent with the
 * text in a single submit. Both requests reuse the inherited params map and clear it first. Each
 * request shows a progress dialog over the top activity and dismisses it in onComplete. Failures
 * are reported to the user as toasts.
 */
package com.cydadex.forum.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import com.cydadex.forum.entity.FileInfo;
import com.cydadex.forum.viewmodel.callbacks.CreateNewForumViewCallBacks;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.adapter.ImageSelectGridAdapter;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 发布新的论坛列表
 */

public class CreateNewForumViewModel extends ViewModel<CreateNewForumViewCallBacks> {

    public ImageSelectGridAdapter mImageSelectGridAdapter = null;

    /**
     * 上传图片
     * @param file
     */
    public void uploadImage(String file){
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(),"图片上传中...");
        params.clear();
        // The local path is wrapped in a File and posted as the ficom field. getUserInfo must
        // return a user, because that user's guid goes into the upload address.
        params.put("ficom",new File(file));
        HttpRequest.getInstance().postFileRequest(
                "http://resource.forum.example/BuildingServices/UploadHandlerNew.ashx?UserGuid=" + UserManage.getInstance().getUserInfo().getUserGuid(),
                params, new RequestCallBack<HttpString>() {
                    @Override
                    public void onResponse(HttpString response) {
                        if(response != null && !TextUtils.isEmpty(response.getStr())){
                            String imagePath = null;
                            try {
                                // The reply is split on '|' and the second part is taken; for
                                // example, "ok|//img/a.jpg" yields "//img/a.jpg", while a reply
                                // without '|' throws and lands in the catch below.
                                imagePath = response.getStr().split("\\|")[1];
                                if(!TextUtils.isEmpty(imagePath)){
                                    //不是http开头的增加http
                                    if(!imagePath.startsWith("http")){
                                        imagePath = "http:" + imagePath;
                                    }
                                    // Only a non-empty path is passed on to the view callback; a
                                    // null or empty reply does nothing beyond dismissing the
                                    // dialog.
                                    getOnViewModelCallback().onImageUploading(imagePath);
                                }
                            } catch (Exception e) {
                                Log.e("CreateNewForumViewModel","-------Exception--------- " + e.getMessage());
                                ToastUtils.showToast("图片上传失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, HttpException e) {
                        super.onError(request, e);
                        ToastUtils.showToast("头像上传失败");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        AppProgressDialog.onDismiss();
                    }
                });
    }
    /**
     * 提交内容
     * @param imagesUrl 图片地址
     */
    public void submit(String content,List<String> imagesUrl){
        params.clear();
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(),"提交中...");
        params.put("content",content);
        List<FileInfo> list = new ArrayList<>();
        // Each url becomes a FileInfo named after its last path segment, with a fixed size of
        // "2000" and type ".jpg" whatever the real file is.
        for (int i = 0; i < imagesUrl.size(); i++) {
            String url = imagesUrl.get(i);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileName(new File(url).getName());
            fileInfo.setFilePath(url);
            fileInfo.setFileSize("2000");
            fileInfo.setFileType(".jpg");
            list.add(fileInfo);
        }
        // An empty imagesUrl sends an empty Attachments list along with the content.
        params.put("Attachments",list);
        HttpRequest.getInstance().postRequest("http://www.forum.example/BuildingServicesTwo/api/LearningExperienceManager/AddKJLearningTip", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String response) {
                // The view learns of success only through onSuccess; the response body is ignored.
                if(getOnViewModelCallback() != null){
                    getOnViewModelCallback().onSuccess();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // The error message is shown to the user as it is.
                ToastUtils.showToast(e.getMessage());
            }
            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });
    }
}
