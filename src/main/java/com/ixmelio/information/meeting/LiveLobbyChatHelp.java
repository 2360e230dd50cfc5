/*
 * Runs the bottom input bar and message list of a live meeting chat screen. It handles text,
 * voice, image and video sending, a more menu that opens and closes, pull-to-refresh paging of
 * older comments, and the start or join meeting button. The constructor calls init, which
 * registers the IM listener, finds the views under the given root and attaches the listeners, so
 * that root must already hold every id used here. Sent and received messages both go through
 * setListMessage into the adapter, so configAdapter has to be called before any message arrives or
 * is sent. Files go through uploadFile, and the OssFileInfo it returns feeds the matching ImManage
 * send method.
 */
package com.ixmelio.information.meeting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.interfaces.AppCallBack;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.view.SoftKeyboardSizeWatchLayout;
import com.cydadex.meeting.manage.MeetingManage;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.braberia.im.entity.HubMessage;
import com.braberia.im.receive.OnHubMessageListener;
import com.ixmelio.information.R;
import com.ixmelio.information.adapter.MeetingChatAdapter;
import com.ixmelio.information.entity.MeetingInfo;
import com.ixmelio.information.entity.OssFileInfo;
import com.ixmelio.information.fragments.MeetingLiveChatFragment;
import com.ixmelio.information.im.ImManage;
import com.ixmelio.information.views.AudioRecorderButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.Request;

/**
 * 底部布局 处理程序
 */
public class LiveLobbyChatHelp {
    /**
     * Request body map shared by getMeetingInfo, uploadFile and getHistoryMessage. Each of them
     * clears it and refills it before posting, so nothing carries over from one request to the
     * next.
     */
    protected ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * True while the voice recorder button is shown in place of the text field. Only the audio
     * button's click flips it.
     */
    private boolean isAudio = false;
    private int MeetingId = 0;
    /**
     * Last history page that loaded with a non-null result. It starts at 1 and changes only in
     * getHistoryMessage's response, so a pull that fails asks for the same next page again.
     */
    private int page = 1;

    private FrameLayout layoutVideoPhone, //参加直播
            layoutGallery, //图片
            layoutAudio, //语音
            layoutVideo, //视频
            layoutMore;
    private LinearLayout layoutMoreMenu;
    /**
     * Tracks whether layoutMoreMenu is visible. The more button and the keyboard-pop listener set
     * it, and closeMenu reads it.
     */
    private boolean isOpenMoreMenu = false;
    /**
     * Set only by getMeetingInfo's response, and startOrJoinMeeting runs only after that.
     */
    private MeetingInfo mMeetingInfo = null;
    private View view = null;
    private MeetingChatAdapter adapter;
    private RxPermissions mRxPermissions = null;
    private AudioRecorderButton mAudioRecorderButton = null;
    private SoftKeyboardSizeWatchLayout mSoftKeyboardSizeWatchLayout = null;
    private SwipeRefreshLayout mSmartRefreshLayout = null;
    private EditText mEditText = null;
    private Button btnSend = null;
    private MeetingLiveChatFragment activity;

    /**
     * 输入法弹出监听
     */
    SoftKeyboardSizeWatchLayout.OnResizeListener mOnResizeListener = new SoftKeyboardSizeWatchLayout.OnResizeListener() {
        @Override
        public void OnSoftPop(int keyboardHeight) {
            // When the soft keyboard pops up, the more menu is hidden and the flag is cleared with
            // it. This keeps closeMenu and the more button's toggle in step with what is actually
            // shown.
            if (isOpenMoreMenu) {
                isOpenMoreMenu = false;
                layoutMoreMenu.setVisibility(View.GONE);
            }
        }

        @Override
        public void OnSoftClose() {

        }
    };
    /**
     * 刷新监听
     */
    SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Asks for the page after the last one loaded. For example, with page 1 loaded a pull
            // asks for page 2, and page becomes 2 only if that response is non-null.
            getHistoryMessage(page + 1);
        }
    };
    /**
     * 语音录制完成回调事件
     */
    AudioRecorderButton.AudioFinishRecorderListener mAudioFinishRecorderListener = new AudioRecorderButton.AudioFinishRecorderListener() {
        @Override
        public void onFinish(final float seconds, final String filePath) {
            System.out.print("g");
            // The dialog is dismissed in uploadFile's onComplete, so it closes whether the upload
            // succeeds or fails.
            AppProgressDialog.showDialog(activity.getActivity(), "提交中...");
            uploadFile(filePath, new AppCallBack<OssFileInfo>() {
                @Override
                public void callback(OssFileInfo obj) {
                    // The local path is kept for playback, while the signed URL and object name
                    // from the upload identify the remote file. If ImManage returns null, nothing
                    // is added to the list.
                    HubMessage message = ImManage.get().sendAudioMessage(filePath, seconds, obj.getObjectSignedUrl(), obj.getObjectName());
                    if (message != null) {
                        setListMessage(message);
                    }
                }

                @Override
                public void onError(String errorMessage) {

                }
            });
        }
    };
    private String mMeetingState;

    /**
     * 按钮点击监听
     */
    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //参加直播
                case R.id.layoutVideoPhone:
                    // If the state equals the ended label, only a notice dialog is shown. Any
                    // other state fetches meeting info, and the meeting is then started or joined
                    // after the permission check.
                    if (mMeetingState.equals("已结束")) {
                        final AlertDialog dialog = new AlertDialog.Builder(activity.getActivity()).create();
                        dialog.setMessage("组织生活已结束，不能开展会议!");
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        getMeetingInfo();
                    }
                    break;
                //语音
                case R.id.layoutAudio:
                    // Each press swaps the recorder button and the text field, so only one of the
                    // two inputs is visible at a time.
                    if (!isAudio) {
                        isAudio = true;
                        mAudioRecorderButton.setVisibility(View.VISIBLE);
                        mEditText.setVisibility(View.GONE);
                    } else {
                        isAudio = false;
                        mAudioRecorderButton.setVisibility(View.GONE);
                        mEditText.setVisibility(View.VISIBLE);
                    }
                    break;
                //图片
                case R.id.layoutGallery:
                    activity.showSelectImageDialog();
                    break;
                //录制视频
                case R.id.layoutVideo:
                    activity.openVideoRecord();
                    break;
                //更多
                case R.id.layoutMore:
                    // Toggles the flag and the menu's visibility together. closeMenu uses this
                    // same branch to close the menu.
                    if (isOpenMoreMenu) {
                        isOpenMoreMenu = false;
                        layoutMoreMenu.setVisibility(View.GONE);
                    } else {
                        isOpenMoreMenu = true;
                        layoutMoreMenu.setVisibility(View.VISIBLE);
                    }
                    break;
                //发送
                case R.id.btnSend:
                    // Text is trimmed, so input made only of whitespace sends nothing. The field
                    // is cleared only when ImManage returns a message, so the typed text stays if
                    // no message comes back.
                    String content = mEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        HubMessage message = ImManage.get().sendTextMessage(content);
                        if (message != null) {
                            setListMessage(message);
                            mEditText.getText().clear();
                        }
                    }
                    break;
                default:

                    break;
            }
        }
    };

    /*** IM监听 */
    OnHubMessageListener mOnHubMessageListener = new OnHubMessageListener() {
        @Override
        public void onMessage(HubMessage message) {
            // Incoming messages take the same path as the user's own sent ones and are inserted at
            // the head of the list.
            setListMessage(message);
        }
    };

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // After each edit, non-empty text shows the send button and hides the more button, and
            // empty text does the reverse. This way exactly one of the two is shown at the right
            // end of the bar.
            if (!TextUtils.isEmpty(s.toString())) {
                if (btnSend.getVisibility() == View.GONE) {
                    btnSend.setVisibility(View.VISIBLE);
                }
                if (layoutMore.getVisibility() == View.VISIBLE) {
                    layoutMore.setVisibility(View.GONE);
                }
            } else {
                if (btnSend.getVisibility() == View.VISIBLE) {
                    btnSend.setVisibility(View.GONE);
                }
                if (layoutMore.getVisibility() == View.GONE) {
                    layoutMore.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * 构造函数
     */
    public LiveLobbyChatHelp(View view, MeetingLiveChatFragment activity, int MeetingId, String mMeetingState) {
        // These fields are set before init because init reads view and MeetingId.
        this.view = view;
        this.activity = activity;
        this.MeetingId = MeetingId;
        this.mMeetingState = mMeetingState;
        init();
    }

    /**
     * 设置数据适配器
     *
     * @param adapter
     */
    public void configAdapter(MeetingChatAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 初始化
     */
    private void init() {
        // The IM layer is initialised and the listener registered before the meeting id is set.
        // The views are then looked up from the supplied root.
        ImManage.get().init();
        ImManage.get().addMessageListener(mOnHubMessageListener);
        ImManage.get().setMeetingId(MeetingId);

        mAudioRecorderButton = (AudioRecorderButton) view.findViewById(R.id.id_recorder_button);

        mSoftKeyboardSizeWatchLayout = (SoftKeyboardSizeWatchLayout) view.findViewById(R.id.mSoftKeyboardSizeWatchLayout);

        layoutVideoPhone = (FrameLayout) view.findViewById(R.id.layoutVideoPhone);
        layoutMoreMenu = (LinearLayout) view.findViewById(R.id.layoutMoreMenu);
        layoutGallery = (FrameLayout) view.findViewById(R.id.layoutGallery);
        layoutVideo = (FrameLayout) view.findViewById(R.id.layoutVideo);
        layoutAudio = (FrameLayout) view.findViewById(R.id.layoutAudio);
        layoutMore = (FrameLayout) view.findViewById(R.id.layoutMore);

        mEditText = (EditText) view.findViewById(R.id.et_pinglun);
        btnSend = (Button) view.findViewById(R.id.btnSend);

        mSmartRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSmartRefreshLayout);
        // Three colours cycle on the pull-to-refresh spinner.
        mSmartRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);

        setListener();
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        // Listeners are attached only after every view has been found; any id missing from the
        // layout would fail here.
        mEditText.addTextChangedListener(mTextWatcher);

        layoutVideoPhone.setOnClickListener(mBtnClickListener);
        layoutAudio.setOnClickListener(mBtnClickListener);
        layoutMore.setOnClickListener(mBtnClickListener);
        layoutVideo.setOnClickListener(mBtnClickListener);
        layoutGallery.setOnClickListener(mBtnClickListener);
        btnSend.setOnClickListener(mBtnClickListener);

        mSoftKeyboardSizeWatchLayout.setOnResizeListener(mOnResizeListener);
        mSmartRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        mAudioRecorderButton.setAudioFinishRecorderListener(mAudioFinishRecorderListener);
    }

    /**
     * 关闭更多菜单
     *
     * @return
     */
    public boolean closeMenu() {
        // Closing goes through layoutMore's click, so the same toggle code clears the flag and
        // hides the menu. The method returns true only when a menu was open and got closed.
        if (isOpenMoreMenu) {
            layoutMore.performClick();
            return true;
        }
        return false;
    }

    /**
     * 开始 或者 加入会议
     */
    private void startOrJoinMeeting() {
        // All five permissions are requested in one call. The consumer gets true only when every
        // one of them is granted; otherwise it shows a toast asking the user to enable them.
        mRxPermissions = new RxPermissions(activity.getActivity());
        mRxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {

                            // User type 0 starts the meeting as host, passing the host token and
                            // user id. Any other type joins with only the meeting number and user
                            // name. This helper's MeetingId is passed as a string in both cases.
                            if (mMeetingInfo.getUserType() == 0) {
                                MeetingManage.get().startMeeting(mMeetingInfo.getZhuMuMeetingId(), mMeetingInfo.getUserName(), mMeetingInfo.getZhuMuUserToken(), mMeetingInfo.getZhuMuUserId(), "" + MeetingId);
                            } else {
                                MeetingManage.get().joinMeeting(mMeetingInfo.getZhuMuMeetingId(), mMeetingInfo.getUserName(), "" + MeetingId);
                            }

                        } else {
                            ToastUtils.showToast("请开启必要的权限");
                        }
                    }
                });
    }

    /**
     * 获取会议信息
     */
    private void getMeetingInfo() {
        // The only field posted is this meeting's id.
        params.clear();
        params.put("Id", MeetingId);
        HttpRequest.getInstance().postRequest("http://www.meeting-service.example/WisdomBuildingServicesTwo/api/MeetingManager/GetUserStartMeetingInfo", params, new RequestCallBack<MeetingInfo>() {
            @Override
            public void onError(Request request, HttpException ex) {
                super.onError(request, ex);
                ToastUtils.showToast(ex.getMessage());
            }

            @Override
            public void onResponse(MeetingInfo obj) {
                // A null response is dropped with no message. Only non-null info is stored and
                // goes on to the permission request.
                if (obj != null) {
                    mMeetingInfo = obj;
                    startOrJoinMeeting();
                }
            }
        });
    }

    /**
     * 视频录 视频结束 并上传
     *
     * @param videoPath
     * @param thumbnailPath
     */
    public void setVideo(String videoPath, String thumbnailPath) {
        // Each call builds a new uploader, so several videos can be in flight at once, each
        // tracking its own placeholder message.
        new UploadVideoFile(videoPath, thumbnailPath).start();
    }

    /**
     * Puts a video message in the list marked Uploading before the upload starts. Once the upload
     * has finished and the send returns a message, the same entry is marked Complete.
     */
    private class UploadVideoFile {

        private String thumbnailUrl = "";
        private String videoUrl = "";

        public UploadVideoFile(String videoUrl, String thumbnailUrl) {
            this.videoUrl = videoUrl;
            this.thumbnailUrl = thumbnailUrl;
        }

        public void start() {
            // Before the upload the local path fills both the video field and the address field,
            // and the remote object name is left empty.
            final HubMessage mHubMessage = ImManage.get().createVideoHubMessage(videoUrl, thumbnailUrl, videoUrl, "");
            if (mHubMessage != null) {
                mHubMessage.setFileUploadState(HubMessage.FileUploadState.Uploading);
                setListMessage(mHubMessage);
            }

            uploadFile(videoUrl, new AppCallBack<OssFileInfo>() {
                @Override
                public void callback(OssFileInfo obj) {
                    // The sent message is not inserted again. Instead the placeholder already in
                    // the list is updated and the whole adapter refreshed.
                    HubMessage message = ImManage.get().sendVideoMessage(videoUrl, obj.getVoidCoverPictureSignedUrl(), obj.getObjectSignedUrl(), obj.getObjectName());
                    if (message != null && mHubMessage != null) {
                        mHubMessage.setFileUploadState(HubMessage.FileUploadState.Complete);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    System.out.print("");
                }
            });
        }
    }

    /**
     * 上传图片
     *
     * @param url
     */
    public void uploadImage(final String url) {
        // The dialog opened here is closed by uploadFile's onComplete.
        AppProgressDialog.showDialog(activity.getActivity(), "提交中...");
        uploadFile(url, new AppCallBack<OssFileInfo>() {
            @Override
            public void callback(final OssFileInfo obj) {
                // The local path plus the uploaded signed URL and object name form the image
                // message, which is added at the top only if ImManage returns one.
                HubMessage message = ImManage.get().sendImageMessage(url, obj.getObjectSignedUrl(), obj.getObjectName());
                if (message != null) {
                    setListMessage(message);
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * 销毁 回收
     */
    public void destroy() {
        // Shuts down the IM layer and drops the permission helper and text watcher references.
        // Nothing here detaches the view listeners.
        mRxPermissions = null;
        ImManage.get().destroy();
        mTextWatcher = null;
    }

    /**
     * 将消息添加到聊天列表
     *
     * @param mHubMessage
     */
    public void setListMessage(HubMessage mHubMessage) {
        // Each new message goes to index 0 of the adapter's data. History pages are added with
        // addData(list) without an index.
        adapter.addData(0, mHubMessage);
        adapter.notifyDataSetChanged();
    }

    /**
     * 上传文件
     *
     * @param url
     * @param mAppCallBack
     */
    private void uploadFile(final String url, final AppCallBack<OssFileInfo> mAppCallBack) {
        // Clearing first means the file is the only field posted.
        params.clear();
        params.put("file", new File(url));
        HttpRequest.getInstance().postFileRequest("http://www.meeting-service.example/WisdomBuildingServicesTwo/api/AliOssObject/UploadOssObject", params, new RequestCallBack<OssFileInfo>() {
            @Override
            public void onError(Request request, HttpException ex) {
                super.onError(request, ex);
                ToastUtils.showToast("上传失败!");
                // onError checks the callback for null, but onResponse calls it directly, so
                // callers must pass a non-null callback.
                if (mAppCallBack != null) {
                    mAppCallBack.onError("");
                }
            }

            @Override
            public void onResponse(OssFileInfo obj) {
                if (obj != null) {
                    mAppCallBack.callback(obj);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after success or failure, so any progress dialog opened before the upload
                // always closes. The video path never opens one.
                AppProgressDialog.onDismiss();
            }
        });
    }

    /**
     * 获取历史消息
     *
     * @param page
     */
    public void getHistoryMessage(final int page) {
        params.clear();
        // The meeting id goes into the query map, while the page index is set on the paging params
        // object that wraps it.
        RequestParams mParams = RequestParams.getNewRequestParams();
        params.put("MeetingId", MeetingId);
        mParams.setPageIndex(page);
        mParams.setQueryParam(params);
        HttpRequest.getInstance().postRequest("http://www.meeting-service.example/WisdomBuildingServicesTwo/api/AliOssObject/GetPagedMeetingComments", mParams, new RequestCallBack<List<HubMessage>>() {
            @Override
            public void onResponse(List<HubMessage> object) {
                if (object != null) {
                    LiveLobbyChatHelp.this.page = page;
                    adapter.addData(object);
                    // Scrolls only for page 2 or later with at least one item. For example, the
                    // first load of page 1 never scrolls, and an empty page 3 does not either.
                    if (page >= 2 && object.size() > 0) {
                        activity.smoothScroll();
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stopping the spinner in onComplete ends the refresh after both success and
                // failure.
                mSmartRefreshLayout.setRefreshing(false);
            }
        });
    }

}
