/*
 * Account settings screen. On each resume the view model is asked to init, and its onUserInfo
 * callback fills in the avatar, name, ID number, phone and sex. Taps open the phone and password
 * screens, confirm a logout, or start an avatar change. The avatar path runs the camera or the
 * picker, then a 1:1 crop to 412×412 written to a cache file. The decoded bitmap is then shown and
 * the file is handed to the view model. mImageFile, outFile and outUri carry state between these
 * steps, so cropImageUri must run before the crop result arrives.
 */
package com.ixmelio.information.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.ImageSelectDialog;
import com.cydadex.library.exceptions.AppException;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.service.BaseDataManage;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityAccountSettingBinding;
import com.ixmelio.information.entity.AccountInfo;
import com.ixmelio.information.viewmodel.AccountSettingViewModel;
import com.ixmelio.information.viewmodel.callbacks.AccountSettingViewModelCallBacks;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 账号设置
 */
public class AccountSettingActivity extends MTitleBaseActivity<AccountSettingViewModel, ActivityAccountSettingBinding> {
    /**
     * Created anew on every openCamera call and dropped in onDestroy.
     */
    private RxPermissions mRxPermissions = null;
    /**
     * Built on the first avatar tap and reused afterwards, so its select listener is attached only
     * once.
     */
    private ImageSelectDialog mImageSelectDialog = null;
    /**
     * 从相册选取照片标志（KitKat以下）
     */
    public final int IMAGE_REQUEST_CODE = 0;
    /**
     * 从相册选取照片标志
     */
    public final int SELECT_PIC_KITKAT = 1;
    /**
     * 开启摄像机标志
     */
    public final int CAMERA_REQUEST_CODE = 2;
    /**
     * 裁剪图片大图标志
     */
    public final int CROP_BIG_PICTURE = 4;

    /**
     * 修改手机号码返回标示
     */
    public final int MODIFY_BUNDLE_CODE = 5;
    /**
     * 修改登录密码
     */
    public final int MODIFY_PASSWORD_CODE = 6;

    /**
     * Opens the screen with an explicit intent and no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, AccountSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setToolBarTitle("帐号设置");
        setViewModel(new AccountSettingViewModel());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so init runs again after returning from the
        // phone or password screen.
        getViewModel().init();
    }

    @Override
    protected void setListener() {
        // All four rows share one click listener that switches on the view id.
        getViewModel().setOnViewModelCallback(mAccountSettingViewModelCallBacks);
        getBinding().btnExit.setOnClickListener(mBtnClickListener);
        getBinding().layoutBundlePhone.setOnClickListener(mBtnClickListener);
        getBinding().linearPassword.setOnClickListener(mBtnClickListener);
        getBinding().linearItemHead.setOnClickListener(mBtnClickListener);
    }

    AccountSettingViewModelCallBacks mAccountSettingViewModelCallBacks = new AccountSettingViewModelCallBacks() {
        @Override
        public void onUserInfo(AccountInfo userInfo) {
            // Most fields are filled directly from the account; sex is passed to BaseDataManage,
            // and the String it returns is what gets shown.
            ImageLoader.displayImage(getBinding().imageAvatar, userInfo.getHeadImage());
            getBinding().textName.setText(userInfo.getName());
            getBinding().textIdentity.setText(userInfo.getIdCard());
            getBinding().textBundlePhone.setText(userInfo.getPhoneNumber());
            // Skipped when sex is null or empty, which leaves the previous text; a lookup error is
            // ignored in the same way.
            if (!TextUtils.isEmpty(userInfo.getSex()))
                BaseDataManage.get().getSex(userInfo.getSex(), new AppResultCallback<String>() {
                    @Override
                    public void onSuccess(String sex) {
                        getBinding().textSex.setText(sex);
                    }

                    @Override
                    public void onError(AppException e) {

                    }
                });
        }
    };

    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnExit:
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    dialog.setMessage("确定退出当前登录帐号?");
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Logout order: call UserManage exit, close the main and user-center
                            // screens by their simple class names, open login, then finish this
                            // screen.
                            UserManage.getInstance().exit();
                            AppManager.getInstance().finishActivity(MainActivity.class.getSimpleName());
                            AppManager.getInstance().finishActivity(UserCenterActivity.class.getSimpleName());
                            LoginActivity.start(getActivity());
                            finish();
                        }
                    });

                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    dialog.show();
                    break;
                case R.id.layoutBundlePhone:
                    // Both child screens are started with their own request codes;
                    // onActivityResult below acts only on the image request codes.
                    ModifyPhoneActivity.start(getActivity(), MODIFY_BUNDLE_CODE);
                    break;
                case R.id.linearPassword:
                    ModifyPasswordActivity.start(getActivity(), MODIFY_PASSWORD_CODE);
                    break;
                case R.id.linearItemHead:
                    if (mImageSelectDialog == null) {
                        mImageSelectDialog = new ImageSelectDialog(AccountSettingActivity.this.getActivity());
                        mImageSelectDialog.setOnSelectClickListener(onSelectClickListener);
                    }
                    mImageSelectDialog.show();
                    break;
            }
        }
    };

    ImageSelectDialog.OnSelectClickListener onSelectClickListener = new ImageSelectDialog.OnSelectClickListener() {
        @Override
        public void onItemClick(int position) {
            // Position 0 opens the camera and 1 opens the picker; any other position does nothing.
            if (0 == position) {
                //相机拍照
                openCamera();
            } else if (1 == position) {
                //相册选取
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // The request code records which branch started the picker, because
                // onActivityResult resolves the returned URI differently for each.
                if (AndroidUtil.isKitKatOrLater()) {//大于等于19
                    AccountSettingActivity.this.startActivityForResult(intent, SELECT_PIC_KITKAT);
                } else {//小于19
                    AccountSettingActivity.this.startActivityForResult(intent, IMAGE_REQUEST_CODE);
                }
            }
        }

        @Override
        public void onDissmiss() {

        }
    };

    private void openCamera() {
        mRxPermissions = new RxPermissions(this);
        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                // True only when camera permission is granted; otherwise a permission hint toast
                // is shown and nothing starts.
                if (aBoolean) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The photo goes to a fixed cache file, so each capture overwrites the
                        // last. mImageFile is kept because the capture result carries no image and
                        // the crop step reads this file.
                        mImageFile = new File(FileUtils.getCacheFilesDir(getApplication(), "cache"), "cm.jpg");
                        // Nougat and later need a FileProvider content URI, whose authority must
                        // match the provider the app declares; older versions take a plain file
                        // URI.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, AndroidUtil.isNougatOrLater() ? FileProvider.getUriForFile(AccountSettingActivity.this.getActivity(), "com.zalranex.dangjiang.xiningzhihuidangjian.fileprovider", mImageFile) : Uri.fromFile(mImageFile));
                        AccountSettingActivity.this.startActivityForResult(intent, CAMERA_REQUEST_CODE);
                    } catch (Exception e) {
                        ToastUtils.showToast(getString(R.string.not_camera));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.permission_setting_hint));
                }
            }
        });
    }


    /**
     * Crop target file and its URI; both are set in cropImageUri and read when the crop result
     * arrives.
     */
    File outFile = null;
    Uri outUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so the file fields keep their earlier
        // values.
        if (resultCode == Activity.RESULT_OK) {
            // The cases match the request codes declared above, so those codes must stay distinct.
            switch (requestCode) {
                case IMAGE_REQUEST_CODE://小于19
                    // FileUtils.getPath resolves the returned URI to a file path. mImageFile must
                    // be set because cropImageUri builds its content URI from it on Nougat and
                    // later.
                    mImageFile = new File(FileUtils.getPath(getApplication(), data.getData()));
                    cropImageUri(data.getData(), 412, 412, CROP_BIG_PICTURE);
                    break;
                case SELECT_PIC_KITKAT://大于等于19
                    String path = FileUtils.getPath(getApplication(), data.getData());
                    mImageFile = new File(path);
                    // Here the crop gets a file URI built from the resolved path instead of the
                    // returned URI.
                    cropImageUri(Uri.fromFile(mImageFile), 412, 412, CROP_BIG_PICTURE);
                    break;
                case CAMERA_REQUEST_CODE:
                    // The capture result carries no data, so the file chosen in openCamera is the
                    // source.
                    cropImageUri(Uri.fromFile(mImageFile), 412, 412, CROP_BIG_PICTURE);
                    break;
                case CROP_BIG_PICTURE:
                    InputStream in = null;
                    // Reads the crop from outUri because return-data is false, so the result
                    // intent holds no bitmap.
                    try {
                        in = this.getContentResolver().openInputStream(outUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        getBinding().imageAvatar.setImageBitmap(bitmap);
                        // The previous avatar bitmap is recycled after the new crop is shown,
                        // which frees its pixel memory.
                        if (mBitmap != null && !mBitmap.isRecycled()) {
                            mBitmap.recycle();
                        }
                        mBitmap = bitmap;
                        // Reached only if nothing above threw; any exception just prints its
                        // trace, keeps the old avatar and skips loadHead. The file passed is the
                        // cropped copy, not the original image.
                        getViewModel().loadHead(outFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed whether or not decoding failed; errors on close are
                        // ignored.
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Starts the system crop activity with a 1:1 aspect ratio and the given output size; callers
     * pass 412×412 and CROP_BIG_PICTURE. On Nougat and later the uri argument is not used and the
     * content URI is built from mImageFile, so that field must be set first.
     */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (AndroidUtil.isNougatOrLater()) {
            intent.setDataAndType(FileUtils.getImageContentUri(mImageFile, this.getActivity()), "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // 裁剪结果写入缓存文件，不通过 Intent 返回数据
        outFile = new File(FileUtils.getSystemDir("cache"), "crop.jpg");
        // Removes any crop left from an earlier run; the return value is ignored, so a missing
        // file does not matter.
        outFile.delete();
        outUri = Uri.fromFile(outFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // Together with EXTRA_OUTPUT, this makes the cropper write to outFile instead of returning
        // the bitmap inside the intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * Source image for the crop, set by openCamera or by a picker result.
     */
    private File mImageFile = null;
    /**
     * Bitmap currently shown as the avatar; it is kept so it can be recycled when replaced or when
     * the screen is destroyed.
     */
    private Bitmap mBitmap = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the last shown bitmap and clears the references this screen holds.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
        mRxPermissions = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }
}
