/*
 * Hosts a meeting's live chat. initViews builds a MeetingLiveChatViewModel from the int id and
 * state in the arguments, creates a LiveLobbyChatHelp over the root view, and attaches a
 * reverse-layout RecyclerView with a MeetingChatAdapter before requesting history page 1. Images
 * picked from the gallery or taken with the camera come back through onActivityResult, are
 * compressed with Tiny, and are handed to the helper's uploadImage. Recorded videos reach the
 * helper's setVideo with a video path and a thumbnail path. onDestroy releases MediaManager,
 * destroys the helper and clears the references.
 */
package com.ixmelio.information.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.dialogs.ImageSelectDialog;
import com.cydadex.library.media.MediaManager;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.ChatHistoryMessageActivity;
import com.ixmelio.information.activity.VideoCameraActivity;
import com.ixmelio.information.adapter.MeetingChatAdapter;
import com.ixmelio.information.databinding.ActivityMeetingLiveChatInputBinding;
import com.ixmelio.information.meeting.LiveLobbyChatHelp;
import com.ixmelio.information.viewmodel.MeetingLiveChatViewModel;
import com.ixmelio.information.viewmodel.callbacks.MeetingLiveChatViewModelCallBacks;
import com.ixmelio.information.views.SpacesItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

@SuppressWarnings("ALL")
public class MeetingLiveChatFragment extends BaseFragment<MeetingLiveChatViewModel, ActivityMeetingLiveChatInputBinding> {

    /**
     * Stores the id as an int under "key1" and the state under "key2". initViews reads them back
     * with the same keys and types.
     */
    public static MeetingLiveChatFragment getNewFragment(int id, String meetingState){
        MeetingLiveChatFragment fragment = new MeetingLiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key1",id);
        bundle.putString("key2",meetingState);
        fragment.setArguments(bundle);
        return fragment;
    }

    public MeetingLiveChatFragment() {
    }

    /**
     * Request codes that onActivityResult uses to tell apart the picker before KitKat, the picker
     * on KitKat or later, camera capture and video recording.
     */
    private final int IMAGE_REQUEST_CODE = 0x00;
    private final int SELECT_PIC_KITKAT = 0x01;
    private final int CAMERA_REQUEST_CODE = 0x02;
    private final int VIDEO_RECORD_CODE = 0x03;
    /**
     * Created by initMeeting during initViews. Uploads, setVideo, backPressed and onDestroy all
     * call it without a null check, and onDestroy clears it.
     */
    private LiveLobbyChatHelp mLiveLobbyChatHelp = null;
    private MeetingChatAdapter mMeetingChatAdapter;
    private ImageSelectDialog mImageSelectDialog = null;
    private RxPermissions mRxPermissions = null;
    /**
     * The file of the latest picked or captured image. onActivityResult rebuilds it for each
     * result before compressing.
     */
    private File mImageFile = null;



    /**
     * Opens the chat history screen for this meeting and passes the id as a string.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layoutSearch:
                    ChatHistoryMessageActivity.start(getActivity(), getViewModel().getId()+"");
                    break;
            }

        }
    };

    /**
     * An implementation with no overrides. setListener registers it on the view model and
     * onDestroy clears the field.
     */
    MeetingLiveChatViewModelCallBacks mMeetingLiveChatViewModelCallBacks = new MeetingLiveChatViewModelCallBacks() {

    };




    /**
     * Choice 0 opens the camera and choice 1 opens a content picker limited to image types. Any
     * other index does nothing.
     */
    ImageSelectDialog.OnSelectClickListener onSelectClickListener = new ImageSelectDialog.OnSelectClickListener() {
        @Override
        public void onItemClick(int which) {
            if(which == 0){
                openCamera();
            }else if(which == 1){
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // On KitKat or later the result goes to SELECT_PIC_KITKAT. Both branches resolve
                // the URI through FileUtils.getPath.
                if(AndroidUtil.isKitKatOrLater()){
                    startActivityForResult(intent, SELECT_PIC_KITKAT);
                }else {
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                }
            }
        }

        @Override
        public void onDissmiss() {

        }
    };


    @Override
    public void initViews() {
        // Tiny is initialised with the application here, before any compress call can run in this
        // fragment.
        Tiny.getInstance().init(getActivity().getApplication());
        Bundle bundle = getArguments();
        int id = bundle.getInt("key1");
        String meetingState = bundle.getString("key2");
        setViewModel(new MeetingLiveChatViewModel(id, meetingState));
        // initMeeting reads the id and state back from the view model, so it must follow
        // setViewModel.
        initMeeting();
        //listview配置适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplication());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout lays items out from the bottom, with adapter position 0 at the bottom
        // edge.
        linearLayoutManager.setReverseLayout(true);
        getBinding().mChatList.setLayoutManager(linearLayoutManager);
        // Item spacing is 11dp converted to pixels for the device density.
        getBinding().mChatList.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(getActivity().getApplication(),11)));
        mMeetingChatAdapter = new MeetingChatAdapter(UserManage.getInstance().getUserInfo().getUserGuid(),getActivity());
        getBinding().mChatList.setAdapter(mMeetingChatAdapter);
        // The adapter is handed to the helper before getHistoryMessage is called with page 1.
        mLiveLobbyChatHelp.configAdapter(mMeetingChatAdapter);
        mLiveLobbyChatHelp.getHistoryMessage(1);
    }

    private void initMeeting(){
        mLiveLobbyChatHelp  = new LiveLobbyChatHelp(getBinding().getRoot(), this, getViewModel().getId(),getViewModel().getMeetingState());
    }

    @Override
    public void setListener() {
        getBinding().layoutSearch.setOnClickListener(onClickListener);
        getViewModel().setOnViewModelCallback(mMeetingLiveChatViewModelCallBacks);
    }

    /**
     * Animates the chat list 200 pixels in the negative vertical direction.
     */
    public void smoothScroll() {
        getBinding().mChatList.smoothScrollBy(0,-200);
    }





    /**
     * Creates the dialog and wires its listener only on the first call, then reuses it.
     */
    public void showSelectImageDialog(){
        if(mImageSelectDialog == null){
            mImageSelectDialog = new ImageSelectDialog(getActivity());
            mImageSelectDialog.setOnSelectClickListener(onSelectClickListener);
        }
        mImageSelectDialog.show();
    }

    /**
     * Asks for the camera permission on every call. If it is granted, the system capture intent is
     * started with the cache file as its output, and any exception shows the not_camera toast. If
     * it is refused, the permission hint toast is shown.
     */
    public void openCamera(){
        mRxPermissions = new RxPermissions(getActivity());
        mRxPermissions.request(Manifest.permission.CAMERA)//权限
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            try {
                                //跳转到调用系统相机
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//设置Action为拍照
                                // The same cache file is reused, so each photo overwrites the
                                // last. The same path is rebuilt when CAMERA_REQUEST_CODE
                                // returns.
                                mImageFile = new File(FileUtils.getCacheFilesDir(getActivity().getApplication(), "cache"), "ca.jpg");

                                // On Nougat or later a FileProvider content URI is used, because
                                // plain file URIs handed to another app are rejected there. Older
                                // versions use Uri.fromFile.
                                Uri imageUri = AndroidUtil.isNougatOrLater() ? FileProvider.getUriForFile(getActivity(), "com.zalranex.dangjiang.xiningzhihuidangjian.fileprovider", mImageFile)
                                        : Uri.fromFile(mImageFile); //将File对象转换为Uri
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); //拍照结果写入该Uri
                                startActivityForResult(intent, CAMERA_REQUEST_CODE);//启动照相

                            } catch (Exception ex) {
                                ToastUtils.showToast(getString(R.string.not_camera));
                            }

                        } else {
                            ToastUtils.showToast(getString(R.string.permission_setting_hint));
                        }
                    }
                });
    }

    /**
     * Requests camera, audio and storage permissions together. RxPermissions emits true only when
     * all of them are granted, and only then is VideoCameraActivity started under
     * VIDEO_RECORD_CODE.
     */
    public void openVideoRecord(){
        mRxPermissions = new RxPermissions(getActivity());
        mRxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), VideoCameraActivity.class);
                            startActivityForResult(intent, VIDEO_RECORD_CODE);
                        } else {
                            ToastUtils.showToast(getString(R.string.permission_setting_hint));
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker or camera, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_REQUEST_CODE) {
                // Gallery results turn the returned content URI into a file path through
                // FileUtils.getPath before compressing.
                mImageFile = new File(FileUtils.getPath(getActivity().getApplication(), data.getData()));
                compress(mImageFile.getPath());
            }else if(requestCode == SELECT_PIC_KITKAT)  {
                Uri selectedImage = data.getData();
                String imagePath = FileUtils.getPath(getActivity().getApplication(),selectedImage);
                mImageFile = new File(imagePath);
                compress(mImageFile.getPath());
            }else  if(requestCode == CAMERA_REQUEST_CODE){
                // The camera image is read from the same cache path that openCamera passed as
                // EXTRA_OUTPUT, not from data.
                mImageFile = new File(FileUtils.getCacheFilesDir(getActivity().getApplication(), "cache"), "ca.jpg");
                compress(mImageFile.getPath());
            }else  if(requestCode == VIDEO_RECORD_CODE){
                // The recorder's result carries the video path under "key1" and the thumbnail path
                // under "key2".
                String videoPath = data.getExtras().getString("key1");
                String thumbPath = data.getExtras().getString("key2");
                mLiveLobbyChatHelp.setVideo(videoPath, thumbPath);
            }
        }
    }

    /**
     * 压缩图片
     */
    private void compress(String path){

        // Uses the default compression options. On success the compressed output path is uploaded
        // instead of the source path, and a failed compression uploads nothing.
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(path).asFile().withOptions(compressOptions).compress(new FileCallback() {

            @Override
            public void callback(boolean isSuccess, String outfile) {
                if(isSuccess) {
                    mLiveLobbyChatHelp.uploadImage(outfile);
                }
            }
        });
    }

    /**
     * Returns exactly what closeMenu returns, so the helper's menu state decides how the caller
     * treats the back press.
     */
    public boolean backPressed(){
        if(!mLiveLobbyChatHelp.closeMenu()){
            return false;
        }
        return true;
    }

    /**
     * Releases shared media playback first, then destroys the helper and drops the adapter, helper
     * and callback references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaManager.release();
        mMeetingChatAdapter = null;
        mLiveLobbyChatHelp.destroy();
        mLiveLobbyChatHelp = null;
        mMeetingLiveChatViewModelCallBacks = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_live_chat_input;
    }
}
