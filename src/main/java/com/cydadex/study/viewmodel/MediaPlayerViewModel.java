/*
 * Drives playback of one course id. init requests the user's study-time record and the course
 * detail. The detail response starts checkVideoSource, which either fetches a play authorisation
 * for a separate video id or passes the detail's own video URL to the view. praise and collection
 * toggle like and favourite state on the server and flip the matching flag in the cached detail.
 * addStudyPeriod posts a study record and shows a toast chosen by the server's reply. Methods that
 * send the inherited params map clear and refill it first.
 */
package com.cydadex.study.viewmodel;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.cydadex.study.entity.CoursPeriodInfo;
import com.cydadex.study.entity.CourseDetail;
import com.cydadex.study.entity.VideoPlayAuth;
import com.cydadex.study.viewmodel.callbacks.MediaPlayerViewModelCllBacks;

import java.util.List;

import okhttp3.Request;

import org.json.JSONObject;

public class MediaPlayerViewModel extends ViewModel<MediaPlayerViewModelCllBacks> {
    /**
     * The course guid; it is sent in every request this class makes.
     */
    private String id;
    /**
     * Set by checkVideoSource when the server returns a non-empty id, then read by getAliAuth.
     */
    private String videoId;
    /**
     * The first element of the detail response. It stays null until that response arrives, and
     * praise and collection return early while it is null.
     */
    private CourseDetail mCourseDetail;

    public MediaPlayerViewModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public void init() {
        // Both requests are started without waiting for each other. The video check is started
        // later, from the detail response.
        getCoursPeriodInfo();
        getCourseDetailInfo();
    }

    /**
     * On the usual path this runs from the detail response after mCourseDetail has been assigned,
     * which its empty-response fallback depends on. A non-empty reply is stored and followed by
     * the play-auth request; an empty reply sends the detail's URL and name straight to the view.
     */
    public void checkVideoSource() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("Params", id);

        HttpRequest.getInstance().postRequest("http://www.party-study.example/WisdomXNBuildingServicesTwo/api/AliVideoCallback/GetCourseAliVideoId", map, new RequestCallBack<String>() {
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // The toast reads "playback error".
                ToastUtils.showToast("播放出错!");
            }

            @Override
            public void onResponse(String response) {
                // Without a view callback nothing happens, including the play-auth request.
                if (getOnViewModelCallback() != null) {
                    if (!TextUtils.isEmpty(response)) {
                        videoId = response;
                        getAliAuth();
                    } else {
                        getOnViewModelCallback().onVideoUrl(mCourseDetail.getVideoUrl(), mCourseDetail.getCourseName());
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    public CourseDetail getCourseDetail() {
        return mCourseDetail;
    }

    /**
     * Sends the stored videoId and forwards the returned auth object to the view. A null result is
     * dropped, and errors show the same playback-error toast.
     */
    private void getAliAuth() {

        ArrayMap<String, String> map = new ArrayMap<>();
        map.clear();
        map.put("VideoId", videoId);
        HttpRequest.getInstance().postRequest("http://www.party-study.example/WisdomXNBuildingServicesTwo/api/AliVideoCallback/GetPlayAuth", map, new RequestCallBack<VideoPlayAuth>() {
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast("播放出错!");
            }

            @Override
            public void onResponse(VideoPlayAuth response) {
                System.out.print("");
                if (response != null && getOnViewModelCallback() != null) {
                    Log.e("main", "------------response: play auth received");

                    getOnViewModelCallback().onVideoPlayAuth(response);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Asks for this course's detail for the current user; needSourceUrl requests the source URL
     * that the video fallback reads.
     */
    private void getCourseDetailInfo() {
        RequestParams requestParams = RequestParams.getNewRequestParams();

        params.clear();
        params.put("tci_id", 1);
        params.put("UserGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        params.put("CourseGuid", id);
        params.put("needSourceUrl", "true");

        requestParams.setParams(params);

        HttpRequest.getInstance().postRequest("http://www.party-study.example/WisdomXNBuildingServicesTwo/api/CourseManager/GetCourseDataById", requestParams, new RequestCallBack<List<CourseDetail>>() {
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onResponse(List<CourseDetail> result) {
                // Only the first element is used. A null or empty list leaves mCourseDetail null,
                // so praise and collection do nothing.
                if (result != null && result.size() > 0 && getOnViewModelCallback() != null) {
                    mCourseDetail = result.get(0);

                    getOnViewModelCallback().onCourseDetail(mCourseDetail);

                    // Called only after mCourseDetail is set, because its fallback reads the video
                    // URL from it.
                    checkVideoSource();

                    // These counts act as flags: praise and collection compare them with 0 and
                    // write back 0 or 1.
                    getOnViewModelCallback().onCollection(mCourseDetail.getCollectionNumber());
                    getOnViewModelCallback().onPraise(mCourseDetail.getLikeNumber());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both init requests dismiss the progress dialog when they complete.
                AppProgressDialog.onDismiss();
            }
        });
    }

    /**
     * Toggles the like. A positive like count selects the cancel endpoint, otherwise the like
     * endpoint is used. For example, count 1 sends a cancel, then the response sets the count to 0
     * and the view receives 0.
     */
    public void praise() {
        if (mCourseDetail == null) {
            return;
        }

        String simplifyUrl;
        if (mCourseDetail.getLikeNumber()>0) {
            simplifyUrl = "http://www.party-study.example/WisdomXNBuildingServicesTwo/api/CourseManager/CanCelCourseLike";
        } else {
            simplifyUrl = "http://www.party-study.example/WisdomXNBuildingServicesTwo/api/CourseManager/CourseLike";
        }

        // Only the course id is sent, as the plain params map rather than wrapped in
        // RequestParams.
        params.clear();
        params.put("Id", id);

        HttpRequest.getInstance().postRequest(simplifyUrl, params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String aBoolean) {
                // The flag flips on any response, whatever the returned string says. Errors leave
                // it unchanged.
                if (mCourseDetail.getLikeNumber() > 0) {
                    mCourseDetail.setLikeNumber(0);
                } else {
                    mCourseDetail.setLikeNumber(1);
                }

                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onPraise(mCourseDetail.getLikeNumber());
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    /**
     * Same toggle pattern as praise, using the collection endpoints and CollectionNumber.
     */
    public void collection() {
        if (mCourseDetail == null) {
            return;
        }

        String simplifyUrl;
        // Example: CollectionNumber 0 selects the collect endpoint, and on response the number
        // becomes 1.
        if (mCourseDetail.getCollectionNumber()>0) {
            simplifyUrl = "http://www.party-study.example/WisdomXNBuildingServicesTwo/api/CourseManager/CanCelCourseCollection";
        } else {
            simplifyUrl = "http://www.party-study.example/WisdomXNBuildingServicesTwo/api/CourseManager/CourseCollection";
        }

        params.clear();
        params.put("Id", id);

        HttpRequest.getInstance().postRequest(simplifyUrl, params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String aBoolean) {
                if (mCourseDetail.getCollectionNumber() > 0) {
                    mCourseDetail.setCollectionNumber(0);
                } else {
                    mCourseDetail.setCollectionNumber(1);
                }

                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onCollection(mCourseDetail.getCollectionNumber());
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    // 课件学习时长（已学与要求）
    private void getCoursPeriodInfo() {
        // Sends the same four keys as the detail request to the period endpoint.
        RequestParams requestParams = RequestParams.getNewRequestParams();

        params.clear();
        params.put("tci_id", 1);
        params.put("UserGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        params.put("CourseGuid", id);
        params.put("needSourceUrl", "true");

        requestParams.setParams(params);

        HttpRequest.getInstance().postRequest("http://www.party-study.example/WisdomXNBuildingServicesTwo/api/OnlinePeriodsManager/initCoursePeriodInfo", requestParams, new RequestCallBack<CoursPeriodInfo>() {
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onResponse(CoursPeriodInfo result) {
                // Unlike the detail response, the result is forwarded even when null.
                if ( getOnViewModelCallback() != null) {

                    getOnViewModelCallback().onCoursPeriodInfo(result);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });
    }

    /**
     * 添加学习时长
     */
    public void addStudyPeriod() {
        // IsUpdateDb is sent as true together with the course, user and tci_id values.
        RequestParams requestParams = RequestParams.getNewRequestParams();

        params.clear();
        params.put("CourseGuid", id);
        params.put("IsUpdateDb", true);
        params.put("tci_id", 1);
        params.put("UserGuid", UserManage.getInstance().getUserInfo().getUserGuid());


        requestParams.setParams(params);

        HttpRequest.getInstance().postRequest("http://www.party-study.example/WisdomXNBuildingServicesTwo/api/OnlinePeriodsManager/studyCourse", requestParams, new RequestCallBack<HttpString>() {
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onResponse( HttpString response) {

                // The body is parsed as a JSON object. Its Msg picks the toast: one of two
                // completion messages, a warning about study on another device, a 4-hour daily
                // limit notice, or a points-cap notice.
                String resultStr = response.getStr();
                if (!TextUtils.isEmpty(resultStr) && getOnViewModelCallback() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultStr);
                        String strMsg = jsonObject.getString("Msg");
                        if ("STANDARD:UNCOMMENT".equals(strMsg)) {
                                ToastUtils.showToast("恭喜您，成功完成了本课程\n的学习任务，去说说心情吧！");
                        } else if ("STANDARD:COMMENT".equals(strMsg)) {
                            ToastUtils.showToast("恭喜您，成功完成了本\n课程的学习任务！");
                        } else if ("CHEATED".equals(strMsg)) {
                            ToastUtils.showToast("系统检测到您在其他设备学习!");
                        }else if ("DAYLIMIT".equals(strMsg)) {
                            ToastUtils.showToast("您学习时间已长达4个小时，\n请注意劳逸结合！");
                        }else if ("NOTJF".equals(strMsg)) {
                            ToastUtils.showToast("积分已达上限，今日继续观看视频将不再积分！");
                        }else {
                            // For any other Msg, Data is parsed as a nested JSON string, and the
                            // points-cap toast appears when its notjf field equals "1".
                            String strData = jsonObject.getString("Data");
                            JSONObject jsonData = new JSONObject(strData);
                            if ("1".equals(jsonData.getString("notjf")) || ("NOTJF".equals(strMsg))) {
                                ToastUtils.showToast("积分已达上限，今日继续观看视频将不再积分！");
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });
    }

}
