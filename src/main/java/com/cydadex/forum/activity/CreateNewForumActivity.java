/*
 * Screen for writing a new post with text and images, which it sends through
 * CreateNewForumViewModel. The add tile of the image grid opens a dialog. Its first option takes a
 * photo into a cache file once the camera permission is granted, and its second opens a content
 * picker. Each result arrives in onActivityResult, is compressed with Tiny and handed to
 * uploadImage. The view model reports each uploaded URL through onImageUploading, which appends it
 * to the grid. The publish text in the toolbar submits the content with the grid's images, and
 * onSuccess returns RESULT_OK and closes the screen.
 */
package com.cydadex.forum.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ForumActivityCreateForumBinding;
import com.cydadex.forum.viewmodel.CreateNewForumViewModel;
import com.cydadex.forum.viewmodel.callbacks.CreateNewForumViewCallBacks;
import com.cydadex.library.adapter.ImageSelectGridAdapter;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.ImageSelectDialog;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

public class CreateNewForumActivity extends MTitleBaseActivity<CreateNewForumViewModel, ForumActivityCreateForumBinding> {

    /**
     * Opened for a result so the caller can react when RESULT_OK comes back after a successful
     * post.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CreateNewForumActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Request codes that onActivityResult tells apart. The picker uses SELECT_PIC_KITKAT on
     * Android 4.4 or later and IMAGE_REQUEST_CODE before that, and both results are handled the
     * same way.
     */
    public final int IMAGE_REQUEST_CODE = 0;
    public final int SELECT_PIC_KITKAT = 1;// android 4.4以上
    public final int CAMERA_REQUEST_CODE = 2;
    /**
     * Image currently being handled: set to the cache file before the camera starts or to the
     * picked file after a picker result, then read back for compression.
     */
    private File mImageFile = null;
    private RxPermissions mRxPermissions = null;

    @Override
    protected int getLayoutId() {
        return R.layout.forum_activity_create_forum;
    }

    @Override
    protected void initViews() {
        // Tiny has to be initialised before compress uses it.
        Tiny.getInstance().init(getApplication());
        if (getIntent() != null) {
            // An int extra "key1" equal to 1 gives an empty title; any other value, or no intent
            // at all, gives the default title.
            if (getIntent().getIntExtra("key1", 0) == 1) {
                setToolBarTitle("");
            } else {
                setToolBarTitle("发布心得");
            }
        } else {
            setToolBarTitle("发布心得");
        }
        setViewModel(new CreateNewForumViewModel());
        // The publish text is white in shu_nian_theme and text_E03325 in every other theme.
        if (ThemeManage.getInstance().getThemeEnum(getApplication()) == ThemeEnum.shu_nian_theme) {
            addRigthText("发布", R.color.white);
        } else {
            addRigthText("发布", R.color.text_E03325);
        }
        ImageSelectGridAdapter adapterGroup = new ImageSelectGridAdapter(true);
        adapterGroup.setShowText(false);
        // The adapter is given a limit of six images and the forum_add_new_image tile for adding
        // more.
        adapterGroup.setMaxNum(6);
        adapterGroup.setAddResourseId(R.mipmap.forum_add_new_image);

        getBinding().mImageGridView.setAdapter(adapterGroup);
        // The view model keeps the adapter so that its upload callback and submit can add and read
        // images.
        getViewModel().mImageSelectGridAdapter = adapterGroup;
    }

    @Override
    protected void setListener() {
        // getRightView(0) is the publish text added in initViews, so initViews has to have run
        // before this.
        getRightView(0).setOnClickListener(mRightTextClickListener);
        getViewModel().setOnViewModelCallback(mCreateNewForumViewCallBacks);
        getViewModel().mImageSelectGridAdapter.setOnAddImageListener(onAddImageListener);

        getBinding().editTitle.addTextChangedListener(mTextTitleWatcher);
        getBinding().editContent.addTextChangedListener(mTextContentWatcher);
    }


    private ImageSelectDialog mImageSelectDialog = null;
    private View.OnClickListener mRightTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String title = getBinding().editTitle.getText().toString();
            String content = getBinding().editContent.getText().toString();

            // Only the content is required. An empty content field takes focus, shows an error,
            // and nothing is submitted.
            if (TextUtils.isEmpty(content)) {
                getBinding().editContent.requestFocus();
                getBinding().editContent.setError("请输入内容");
                return;
            }
            getViewModel().submit(content, getViewModel().mImageSelectGridAdapter.getImages());
        }
    };


    TextWatcher mTextTitleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String number = editable.toString();
            // Shows the current length against 200; for example, 12 characters gives "12/200". The
            // count is only displayed here, not enforced.
            getBinding().textTitleNum.setText(number.length() + "/200");
        }
    };

    TextWatcher mTextContentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String number = editable.toString();
            // Same counter for the content field, against 500.
            getBinding().textContentNum.setText(number.length() + "/500");
        }
    };


    ImageSelectDialog.OnSelectClickListener onSelectClickListener = new ImageSelectDialog.OnSelectClickListener() {
        @Override
        public void onItemClick(int position) {
            // Position 0 is the camera and position 1 the picker; any other position does nothing.
            if (position == 0) {
                openCamera();
            } else if (position == 1) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                if (AndroidUtil.isKitKatOrLater()) {
                    startActivityForResult(intent, SELECT_PIC_KITKAT);
                } else {
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                }
            }
        }

        @Override
        public void onDissmiss() {

        }
    };

    CreateNewForumViewCallBacks mCreateNewForumViewCallBacks = new CreateNewForumViewCallBacks() {
        @Override
        public void onImageUploading(String imageUrl) {
            // Each URL reported by the view model is appended to the grid, and the grid's images
            // are what submit sends.
            getViewModel().mImageSelectGridAdapter.addUrl(imageUrl);
        }

        @Override
        public void onSuccess() {
            // Closes with RESULT_OK so the opening screen can refresh its list.
            super.onSuccess();
            setResult(RESULT_OK);
            finish();
        }
    };

    ImageSelectGridAdapter.OnAddImageListener onAddImageListener = new ImageSelectGridAdapter.OnAddImageListener() {
        @Override
        public void addImage() {
            // The dialog is built on first use and reused after that.
            if (mImageSelectDialog == null) {
                mImageSelectDialog = new ImageSelectDialog(getActivity());
                mImageSelectDialog.setOnSelectClickListener(onSelectClickListener);
            }
            mImageSelectDialog.show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_REQUEST_CODE) {
                // The URI is resolved to a file path.
                mImageFile = new File(FileUtils.getPath(getApplication(), data.getData()));
                compress(mImageFile.getPath());
            } else if (requestCode == SELECT_PIC_KITKAT) {
                String path = FileUtils.getPath(getApplication(), data.getData());
                mImageFile = new File(path);

                compress(mImageFile.getPath());
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                // The camera wrote its photo into mImageFile, which was passed as EXTRA_OUTPUT, so
                // the data intent is not read here.
                compress(mImageFile.getPath());
            }
        }
    }

    private void openCamera() {
        mRxPermissions = new RxPermissions(this);
        // Emits true once the camera permission is granted and false when it is refused.
        mRxPermissions.request(Manifest.permission.CAMERA).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            try {
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The photo always goes to cm.jpg in the cache directory, so each
                                // shot replaces the previous one; the compressed copy is what gets
                                // uploaded.
                                mImageFile = new File(FileUtils.getCacheFilesDir(getApplication(), "cache"), "cm.jpg");
                                Uri imgUri = null;
                                // From Android 7, a content URI from FileProvider is needed for
                                // the camera app to write to the file; earlier versions accept a
                                // plain file URI.
                                if (AndroidUtil.isNougatOrLater()) {
                                    imgUri = FileProvider.getUriForFile(getActivity(), "com.zalranex.dangjiang.xiningzhihuidangjian.fileprovider", mImageFile);
                                } else {
                                    imgUri = Uri.fromFile(mImageFile);
                                }
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri); // 设置存放位置
                                startActivityForResult(openCameraIntent, CAMERA_REQUEST_CODE);
                            } catch (Exception e) {
                                ToastUtils.showToast(getString(R.string.not_camera));
                            }
                        } else {
                            ToastUtils.showToast(getString(R.string.permission_setting_hint));
                        }
                    }
                });
    }


    private void compress(String path) {
        // Default compression options are used, and the path of the compressed output file reaches
        // the callback.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean success, String outfile) {
                //return the compressed file path
                if (success) {
                    // When compression fails, nothing is uploaded and no message is shown.
                    getViewModel().uploadImage(outfile);
                }
            }
        });
    }
}
