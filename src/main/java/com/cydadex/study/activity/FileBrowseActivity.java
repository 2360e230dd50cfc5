/*
 * Shows one media resource, either an image or a PDF, picked by the type passed in the intent, and
 * lets the user toggle a collect mark. The view model loads the resource info, and its callback
 * builds a download address from it. DownloadManage then saves the file, and the download listener
 * shows it in whichever body initViews made visible. The resource type, read once in initViews,
 * steers every later branch; a type that is neither image nor e-book shows no body and downloads
 * nothing.
 */
package com.cydadex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyActivityPdfBrowseBinding;
import com.cydadex.study.entity.MediaResoureInfo;
import com.cydadex.study.enums.MediaResourseEnum;
import com.cydadex.study.viewmodel.PDFBrowseViewModel;
import com.cydadex.study.viewmodel.callbacks.PDFBrowseViewModelCallbacks;

import java.io.File;

public class FileBrowseActivity extends MTitleBaseActivity<PDFBrowseViewModel, StudyActivityPdfBrowseBinding> {


    /**
     * Media type from the "key2" extra, compared with MediaResourseEnum values in initViews and in
     * both callbacks.
     */
    private int type = 0;

    public static void start(Activity activity, String resourceId, int type) {
        Intent intent = new Intent();
        intent.setClass(activity, FileBrowseActivity.class);
        intent.putExtra("key1", resourceId);
        intent.putExtra("key2", type);
        activity.startActivity(intent);
    }

    @Override
    public void onInit(Intent savedInstanceState) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_activity_pdf_browse;
    }


    @Override
    protected void initViews() {
        setBackIcon(R.mipmap.study_white_left_arrows);
        // getExtras is called directly, so the activity expects to be opened through start, which
        // always puts both extras.
        type = getIntent().getExtras().getInt("key2");
        setToolbarBackgroundColor(R.color.blue_actionbar);
        String resourceId = getIntent().getStringExtra("key1");
        setViewModel(new PDFBrowseViewModel(resourceId));
        // The collect icon is the first right-side view, so setListener and onCollect reach it
        // through getRightView(0).
        addRigthImage(R.mipmap.study_red_collection_select);
        if (type == MediaResourseEnum.hot_image.getType()) {
            getBinding().layoutImageBody.setVisibility(View.VISIBLE);
        } else if (type == MediaResourseEnum.e_book.getType()) {
            getBinding().layoutPDFBody.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(mPDFBrowseViewModelCallbacks);
        getRightView(0).setOnClickListener(mCollectBtnClickListener);
    }


    /**
     * On success, displays the saved file according to type; progress and failure only print an
     * empty string.
     */
    DownloadManage.OnDownloadListener listener = new DownloadManage.OnDownloadListener() {
        @Override
        public void onDownloadSuccess(String path) {
            if (type == MediaResourseEnum.hot_image.getType()) {
                ImageLoader.displayImage(getBinding().imagePic, path);
            } else if (type == MediaResourseEnum.e_book.getType()) {
                // Opens the PDF at page 0 and wires the page counter listeners.
                getBinding().mPDFView.fromFile(new File(path))
                        .defaultPage(0)
                        .onPageChange(mOnPageChangeListener)
                        .onLoad(mOnLoadCompleteListener)
                        .load();
            }
        }

        @Override
        public void onDownloading(int progress) {
            System.out.print("");
        }

        @Override
        public void onDownloadFailed() {
            System.out.print("");
        }
    };


    /**
     * The resource's flv url field is appended as the id query value of the download address.
     */
    PDFBrowseViewModelCallbacks mPDFBrowseViewModelCallbacks = new PDFBrowseViewModelCallbacks() {
        @Override
        public void onMediaResoureInfo(MediaResoureInfo mediaResoureInfo) {
            if (mediaResoureInfo != null) {
                String inputUrl = "http://files.example/file/download?project=LyProduct&id=" + mediaResoureInfo.getFlvUrl();
                if (type == MediaResourseEnum.hot_image.getType()) {
                    // Each type always downloads to the same fixed file name in the "file" system
                    // directory.
                    File file = new File(FileUtils.getSystemDir("file"), "102.jpg");
                    DownloadManage.getInstance().download(inputUrl, file.getPath(), true, listener);
                } else if (type == MediaResourseEnum.e_book.getType()) {
                    File file = new File(FileUtils.getSystemDir("file"), "101.pdf");
                    DownloadManage.getInstance().download(inputUrl, file.getPath(), true, listener);
                }
            }
        }

        @Override
        public void onCollect(boolean isCollect) {
            // The icon view sits inside the right-side view; the flag picks which of the two
            // collection images it shows.
            ImageView imageView = (ImageView) getRightView(0).findViewById(R.id.imageIcon);
            if (!isCollect) {
                imageView.setImageResource(R.mipmap.study_red_collection_select);
            } else {
                imageView.setImageResource(R.mipmap.study_red_collection_unselect);
            }
        }
    };


    OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageChanged(int page, int pageCount) {
            // Pages arrive zero-based, so the counter adds one: page 0 of 12 shows "1/12".
            getBinding().textPager.setText((page + 1) + "/" + pageCount);
        }
    };

    OnLoadCompleteListener mOnLoadCompleteListener = new OnLoadCompleteListener() {
        @Override
        public void loadComplete(int pageCount) {
            // After loading, the counter starts at the first page, matching defaultPage(0).
            getBinding().textPager.setText("1/" + pageCount);
        }
    };

    View.OnClickListener mCollectBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view model toggles the collected state and reports the result back through
            // onCollect.
            getViewModel().updateCollect();
        }
    };

}
