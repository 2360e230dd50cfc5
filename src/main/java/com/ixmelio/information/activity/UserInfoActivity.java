/*
 * Shows the signed-in user's profile from the shared UserManage user info, lets the user change
 * birthday, party join date, name and head image, and submits the edit through UserInfoViewModel.
 * Edits collect in mUpdateUserInfo, which superUserInfo seeds from the stored user info and which
 * the date pickers, the name field and the head image URL callback then fill in. The head image
 * passes through a chain of activity results: a camera or gallery pick, then a square crop into a
 * cache file, then a decode for display and a loadHead call on the view model. On a successful
 * submit the edited fields are copied back into UserManage and the screen closes.
 */
package com.ixmelio.information.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.ImageSelectDialog;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.view.CustomDatePicker;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityUserinfoBinding;
import com.ixmelio.information.entity.UpdateUserInfo;
import com.ixmelio.information.viewmodel.UserInfoViewModel;
import com.ixmelio.information.viewmodel.callbacks.UserInfoViewModelCallBacks;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

/**
 * 个人信息
 */

public class UserInfoActivity extends MTitleBaseActivity<UserInfoViewModel, ActivityUserinfoBinding> {

    /**
     * Pending edit sent by submit. Fields the user never touches are submitted with the stored
     * values copied in by superUserInfo.
     */
    private UpdateUserInfo mUpdateUserInfo = new UpdateUserInfo();

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Distinct request codes let onActivityResult tell the two gallery paths, the camera and the
     * crop apart. Every image source ends in a crop launched with CROP_BIG_PICTURE.
     */
    public final int IMAGE_REQUEST_CODE = 0;
    public final int SELECT_PIC_KITKAT = 1;
    public final int CAMERA_REQUEST_CODE = 2;
    public final int CROP_BIG_PICTURE = 4;
    /**
     * Source image for the crop. openCamera sets it to the camera output file, and
     * onActivityResult sets it to the resolved gallery path. From Nougat on, cropImageUri reads it
     * to build a content URI.
     */
    private File mImageFile = null;
    private Bitmap mBitmap = null;
    private RxPermissions mRxPermissions = null;
    private CustomDatePicker mCustomDatePicker = null;

    private ImageSelectDialog mImageSelectDialog = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUpdateUserInfo = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("设置");
        setViewModel(new UserInfoViewModel());
        superUserInfo();
    }

    /**
     * 显示用户信息等
     */
    private void superUserInfo() {
        // Expects the stored birthday, join time and create time to be non-null. Each shows only
        // the text before the first space, so a value of the form yyyy-MM-dd HH:mm shows as
        // yyyy-MM-dd, and a value with no space shows whole.
        UserInfo userInfo = UserManage.getInstance().getUserInfo();
        ImageLoader.displayImage(getBinding().civPhoto, userInfo.getHeadImage(), R.mipmap.default_head);
        getBinding().etRegusername.setText(userInfo.getAccountName());
        getBinding().etRegcompare.setText(userInfo.getUnitName());
        getBinding().etRegidtype.setText(userInfo.getPoliticalName());

        getBinding().etRegname.setText(userInfo.getUserName());
        getBinding().etBirthday.setText(userInfo.getBirthday().split(" ")[0]);

        getBinding().etRegadddang.setText(userInfo.getJoinPartyTime().split(" ")[0]);

        getBinding().editRegisterTime.setText(userInfo.getCreateTime().split(" ")[0]);

        //初始化一些属性
        mUpdateUserInfo.setBirthday(userInfo.getBirthday());
        // These dates are copied in full, time part included, whereas the pickers store only the
        // yyyy-MM-dd part.
        mUpdateUserInfo.setHeadImage(userInfo.getHeadImage());
        mUpdateUserInfo.setJoinPartyTime(userInfo.getJoinPartyTime());
        mUpdateUserInfo.setUserGuid(userInfo.getUserGuid());
        mUpdateUserInfo.setUserName(userInfo.getUserName());
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(mUserInfoViewModelCallBacks);

        getBinding().civPhoto.setOnClickListener(onClickListener);
        getBinding().etBirthday.setOnClickListener(onClickListener);
        getBinding().etRegadddang.setOnClickListener(onClickListener);
        getBinding().btnUpdate.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves all four clickable views and dispatches on the view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_birthday://生日
                    showBirthdayDialog();
                    break;
                case R.id.et_regadddang://入党时间
                    showEnterPartyTimeDialog();
                    break;
                case R.id.civ_photo:
                    // The dialog is created on the first head image tap and reused after that.
                    if (mImageSelectDialog == null) {
                        mImageSelectDialog = new ImageSelectDialog(getActivity());
                        mImageSelectDialog.setOnSelectClickListener(onSelectClickListener);
                    }
                    mImageSelectDialog.show();
                    break;
                case R.id.btn_update:
                    //提交
                    String realname = getBinding().etRegname.getText().toString();
                    // An empty name blocks the submit by moving focus to the field and showing its
                    // error. Text of only spaces is not empty, so it passes and is submitted as
                    // typed.
                    if (TextUtils.isEmpty(realname)) {
                        getBinding().etRegname.requestFocus();
                        getBinding().etRegname.setError("姓名不能为空");
                    } else {
                        mUpdateUserInfo.setUserName(realname);
                        getViewModel().submit(mUpdateUserInfo);
                    }
                    break;
            }
        }
    };

    UserInfoViewModelCallBacks mUserInfoViewModelCallBacks = new UserInfoViewModelCallBacks() {

        @Override
        public void onHeadImageUrl(String url) {
            // The next submit sends this URL as the head image.
            mUpdateUserInfo.setHeadImage(url);
            ImageLoader.displayImage(getBinding().civPhoto, url, R.mipmap.default_head);
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            ToastUtils.showToast("更新成功!");
            // The four editable fields are written into the shared user info and stored back, so
            // screens that read UserManage see the update.
            UserInfo userInfo = UserManage.getInstance().getUserInfo();

            userInfo.setHeadImage(mUpdateUserInfo.getHeadImage());
            userInfo.setJoinPartyTime(mUpdateUserInfo.getJoinPartyTime());
            userInfo.setBirthday(mUpdateUserInfo.getBirthday());
            userInfo.setUserName(mUpdateUserInfo.getUserName());

            UserManage.getInstance().setUserInfo(userInfo);
            finish();
        }
    };

    /**
     * The allowed range runs from 1946-01-01 to today at 00:00, and the picker opens at
     * 2000-01-01. A birthday must be chosen first. The picked date is cut to yyyy-MM-dd and kept
     * only when it is after the birthday.
     */
    private void showEnterPartyTimeDialog() {
        // A new picker is built on each click, so the upper bound is recomputed from the current
        // day.
        mCustomDatePicker = null;
        mCustomDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                String temp = time.split(" ")[0];
                // The birthday is seeded from the stored user info, so this toast appears only
                // when that stored birthday was empty and none has been picked since.
                if (TextUtils.isEmpty(mUpdateUserInfo.getBirthday())) {
                    ToastUtils.showToast("请先选择生日!");
                } else {
                    if (DateUtils.dataBefore("yyyy-MM-dd", mUpdateUserInfo.getBirthday(), temp)) {
                        mUpdateUserInfo.setJoinPartyTime(temp);
                        getBinding().etRegadddang.setText(temp);
                    } else {
                        ToastUtils.showToast("入党时间不能小于出生日期");
                    }
                }
            }
        }, "1946-01-01 00:00", DateUtils.getDate(new Date(), "yyyy-MM-dd") + " 00:00");

        mCustomDatePicker.showSpecificTime(false);
        mCustomDatePicker.show("2000-01-01");
    }

    /**
     * Uses the same range and start date as the party date picker. The picked day is cut to
     * yyyy-MM-dd and kept only when dataBefore reports it before today's date.
     */
    private void showBirthdayDialog() {
        mCustomDatePicker = null;
        mCustomDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                String temp = time.split(" ")[0];
                if (DateUtils.dataBefore("yyyy-MM-dd", temp, DateUtils.getDate(new Date(), "yyyy-MM-dd"))) {
                    mUpdateUserInfo.setBirthday(temp);
                    getBinding().etBirthday.setText(temp);
                } else {
                    ToastUtils.showToast("生日不能选择未来时间");
                }
            }
        }, "1946-01-01 00:00", DateUtils.getDate(new Date(), "yyyy-MM-dd") + " 00:00");

        mCustomDatePicker.showSpecificTime(false);
        mCustomDatePicker.show("2000-01-01");
    }

    /**
     * 打开系统相机
     */
    private void openCamera() {
        // The capture intent is built only after the camera permission is granted. A refusal shows
        // the settings hint instead.
        mRxPermissions = new RxPermissions(this);
        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if (granted) {
                    try {
                        //调用系统相机
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The photo is named after the account, so each capture overwrites the
                        // last one for that account.
                        mImageFile = new File(FileUtils.getCacheFilesDir(getApplication(), "cache"), UserManage.getInstance().getUserInfo().getAccountName() + ".jpg");
                        // From Nougat on, the platform refuses file URIs shared with other apps,
                        // so a FileProvider content URI is used there and a plain file URI before
                        // that.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                AndroidUtil.isNougatOrLater() ? FileProvider.getUriForFile(getActivity(), "com.zalranex.dangjiang.xiningzhihuidangjian.fileprovider", mImageFile) : Uri.fromFile(mImageFile));
                        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
                    } catch (Exception e) {
                        ToastUtils.showToast(getString(R.string.not_camera));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.permission_setting_hint));
                }
            }
        });
    }

    ImageSelectDialog.OnSelectClickListener onSelectClickListener = new ImageSelectDialog.OnSelectClickListener() {
        @Override
        public void onDissmiss() {
        }

        @Override
        public void onItemClick(int position) {
            if (position == 0) {
                openCamera();
            } else if (position == 1) {
                //相册
                Intent m_Intent = new Intent(Intent.ACTION_GET_CONTENT);
                m_Intent.addCategory(Intent.CATEGORY_OPENABLE);
                m_Intent.setType("image/*");

                // Both branches send the same GET_CONTENT intent. Only the request code differs,
                // and it selects how onActivityResult turns the result into a crop source.
                if (AndroidUtil.isKitKatOrLater()) {
                    startActivityForResult(m_Intent, SELECT_PIC_KITKAT);
                } else {
                    startActivityForResult(m_Intent, IMAGE_REQUEST_CODE);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel at any step ends the pick, crop and upload chain.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == IMAGE_REQUEST_CODE) {
            mImageFile = new File(FileUtils.getPath(getApplication(), data.getData()));
            cropImageUri(data.getData(), 412, 412, CROP_BIG_PICTURE);
        } else if (requestCode == SELECT_PIC_KITKAT) {
            String path = FileUtils.getPath(getApplication(), data.getData());
            mImageFile = new File(path);
            cropImageUri(Uri.fromFile(mImageFile), 412, 412, CROP_BIG_PICTURE);
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // The camera wrote into mImageFile, set in openCamera, so the result intent's data is
            // not used here.
            cropImageUri(Uri.fromFile(mImageFile), 412, 412, CROP_BIG_PICTURE);
        } else if (requestCode == CROP_BIG_PICTURE) {
            try {
                if (mBitmap != null && mBitmap.isRecycled() == false) {
                    mBitmap.recycle();
                }
                // Reads the crop written to outUri, and the finally block closes the stream even
                // if decoding throws. Any failure is only printed, and loadHead is then not
                // called.
                InputStream in = getContentResolver().openInputStream(outUri);
                try {
                    mBitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                getBinding().civPhoto.setImageBitmap(mBitmap);
                getViewModel().loadHead(outFile);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * cropImageUri sets these, and the CROP_BIG_PICTURE branch reads them, so a crop must be
     * started before its result arrives.
     */
    Uri outUri;
    File outFile = null;

    /**
     * 剪切图片
     */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From Nougat on, the uri argument is ignored in favour of a content URI built from
        // mImageFile, so mImageFile must already point at the source image.
        if (AndroidUtil.isNougatOrLater()) {
            intent.setDataAndType(FileUtils.getImageContentUri(mImageFile, getActivity()), "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);

        // Any earlier crop.jpg is deleted before the crop app writes a new one. return-data false
        // asks for the image in this file as JPEG rather than in the result intent.
        outFile = new File(FileUtils.getSystemDir("cache"), "crop.jpg");
        outFile.delete();
        outUri = Uri.fromFile(outFile);
        intent.putExtra("output", outUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }

}
