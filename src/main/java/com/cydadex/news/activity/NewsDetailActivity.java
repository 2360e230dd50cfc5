/*
 * Shows one news article in an X5 web view and drives its bottom bar of comment, collect, praise,
 * share and text size buttons. The activity builds a NewsDetailViewModel from the id passed to
 * start, and the model reports back through mNewsDetailViewModelCallBacks: the article body is
 * merged into an HTML template from assets and loaded, while praise, comment and collection states
 * update the counters and icons. Collect, praise and share act only once the article has loaded,
 * and collect and praise send logged-out users to login first. A comment count broadcast keeps the
 * counter in sync, and the web chrome client swaps the page for a full-screen video container and
 * rotates the screen.
 */
package com.cydadex.news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.jalderio.publics.share.ShareBoard;
import com.jalderio.publics.share.ShareBoardlistener;
import com.jalderio.publics.share.SnsPlatform;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.CommentDialog;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.http.HttpUtils;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.view.EmojiEditText;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsActivityDetailBinding;
import com.cydadex.news.dialogs.TextChangeSizeDialog;
import com.cydadex.news.entity.NewsDetail;
import com.cydadex.news.viewmodel.NewsDetailViewModel;
import com.cydadex.news.viewmodel.callbacks.NewsDetailViewModelCallBacks;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class NewsDetailActivity extends MTitleBaseActivity<NewsDetailViewModel, NewsActivityDetailBinding> {

    private final static String TAG = NewsDetailActivity.class.getSimpleName();

    //分享弹窗
    private ShareBoard mShareBoard = null;

    //字号设置
    private TextChangeSizeDialog mTextChangeSizeDialog = null;
    /**
     * Preference key under which the chosen text size step (0 to 6) is stored and read back on
     * each article load.
     */
    public final static String TEXT_ZOOM="zoom";

    /**
     * Passes the article id as the "key1" extra, which initViews reads back to build the view
     * model.
     */
    public static void start(Context mContext, String id) {
        Intent intent = new Intent();
        intent.setClass(mContext, NewsDetailActivity.class);
        intent.putExtra("key1", id);
        // The push receiver starts it from a non-activity context.
        if (!(mContext instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Starts the view model's loading; it relies on the model that initViews installs.
     */
    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_detail;
    }

    /**
     * Registers for comment count changes, then reads the id from the "key1" extra; getExtras is
     * used without a check, so the activity must be started with that extra, as start does.
     */
    @Override
    protected void initViews() {
        setToolBarTitle("信仰的力量");

        registerBroadcastAddAction("action.comment.num.change");

        String id = getIntent().getExtras().getString("key1");
        setViewModel(new NewsDetailViewModel(id));
        initWeb();
    }

    /**
     * Enables network images and a wide viewport with overview mode so the page is fitted to the
     * screen width; the normal text size set here is later overridden by the stored zoom step.
     */
    private void initWeb() {
        com.tencent.smtt.sdk.WebSettings settings = getBinding().mWebView.getSettings();
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    @Override
    protected void setListener() {
        getBinding().mWebView.setWebChromeClient(new MyWebChromeClient());

        getBinding().layoutChangeText.setOnClickListener(onClickListener);
        getBinding().layoutCollection.setOnClickListener(onClickListener);
        getBinding().layoutShare.setOnClickListener(onClickListener);
        getBinding().layoutPraise.setOnClickListener(onClickListener);
        getBinding().layoutComment.setOnClickListener(onClickListener);

        // Results from the model's loading reach the views only through this callback.
        getViewModel().setOnViewModelCallback(mNewsDetailViewModelCallBacks);
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent, Context mContext) {
        // The count comes from the broadcast's "key1" extra and is shown as is; a missing extra
        // shows 0.
        if (action.equals("action.comment.num.change")) {
            int commentNum = intent.getIntExtra("key1", 0);
            getBinding().textCommentNum.setText("" + commentNum);
        }
    }

    /**
     * 监听接口
     **/
    NewsDetailViewModelCallBacks mNewsDetailViewModelCallBacks = new NewsDetailViewModelCallBacks() {
        @Override
        public void onPraiseNum(int num) {
            // Counts of 1000 or more collapse to "999+": 999 shows "999", 1000 shows "999+".
            if (num >= 1000) {
                getBinding().textPraiseNum.setText("999+");
            } else {
                getBinding().textPraiseNum.setText("" + num);
            }
        }

        @Override
        public void onNewsDetail(NewsDetail newsDetail) {
            // Each reported detail re-renders the whole page.
            setWebNewsInfo(newsDetail);
        }

        @Override
        public void onComment(int commentNum) {
            // Same cap as onPraiseNum, so 1500 shows "999+".
            if (commentNum >= 1000) {
                getBinding().textCommentNum.setText("999+");
            } else {
                getBinding().textCommentNum.setText("" + commentNum);
            }
        }

        @Override
        public void onCollection(int status) {
            super.onCollection(status);
            // Status 0 shows the uncollected icon and 1 the collected one; any other value leaves
            // the icon as it was.
            if (status == 0) {
                getBinding().imageCollection.setImageResource(R.mipmap.icon_black_uncollection);
            } else if (status == 1) {
                getBinding().imageCollection.setImageResource(R.mipmap.icon_black_collection);
            }
        }

        @Override
        public void onPraise(int status) {
            // Status 0 means not yet praised: for a logged-in user the article is praised
            // automatically the first time this is seen, and isAutoPraise stops later 0 reports
            // from praising again.
            if (status == 0) {
                getBinding().imagePraise.setImageResource(R.mipmap.icon_black_unpraise);
                if (UserManage.getInstance().isLogin()) {
                    if (!isAutoPraise) {
                        getViewModel().praise();
                    }
                    isAutoPraise = true;
                }
            } else if (status == 1) {
                // An already praised article also sets the flag, so a later 0 report never
                // triggers an automatic praise.
                isAutoPraise = true;
                getBinding().imagePraise.setImageResource(R.mipmap.icon_black_praise);
            }
        }
    };

    /**
     * 按钮监听器
     **/
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Each branch matches one bottom bar layout by view id; the comment button opens this
            // article's comment list without waiting for the detail or a login.
            if (id == R.id.layoutComment) {

                CommentListActivity.start(getActivity(), getViewModel().getId() + "");

            } else if (id == R.id.layoutCollection) {

                // Ignored until the detail has loaded; logged-out users are routed to the face
                // login action instead of collecting.
                if (getViewModel().getNewsDetail() != null) {
                    if (UserManage.getInstance().isLogin()) {
                        getViewModel().collection();
                    } else {
                        RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.face_login, null, null);
                    }
                }

            } else if (id == R.id.layoutShare) {

                // The share board's listener reads title, id and image from the loaded detail, so
                // the board is shown only after loading.
                if (getViewModel().getNewsDetail() != null) {
                    showBroadView();
                }

            } else if (id == R.id.layoutChangeText) {

                // The size dialog is built once and reused, keeping its listener.
                if (mTextChangeSizeDialog == null) {
                    mTextChangeSizeDialog = new TextChangeSizeDialog(getActivity());
                    mTextChangeSizeDialog.setOnSelectClickListener(onScrollListener);
                }
                mTextChangeSizeDialog.show();

            } else if (id == R.id.layoutPraise) {

                // Same gating as collect: needs the loaded detail, then praises or routes to
                // login.
                if (getViewModel().getNewsDetail() != null) {
                    if (UserManage.getInstance().isLogin()) {
                        getViewModel().praise();
                    } else {
                        RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.face_login, null, null);
                    }
                }
            }
        }
    };

    /**
     * 字号设置监听
     **/
    TextChangeSizeDialog.OnScrollListener onScrollListener = new TextChangeSizeDialog.OnScrollListener() {
        @Override
        public void onScroll(int num) {
            com.tencent.smtt.sdk.WebSettings webSettings = getBinding().mWebView.getSettings();
            // Maps the dialog's step to a zoom percent: steps 0 to 6 give 50, 70, 90, 100, 110,
            // 130 and 150, so the default step 3 is 100 percent; other values leave the zoom
            // unchanged.
            if (num == 0) {
                webSettings.setTextZoom(50);
            } else if (num == 1) {
                webSettings.setTextZoom(70);
            } else if (num == 2) {
                webSettings.setTextZoom(90);
            } else if (num == 3) {
                webSettings.setTextZoom(100);
            } else if (num == 4) {
                webSettings.setTextZoom(110);
            } else if (num == 5) {
                webSettings.setTextZoom(130);
            } else if (num == 6) {
                webSettings.setTextZoom(150);
            }

            // The step, not the percent, is stored, even for values outside 0 to 6, and
            // setWebNewsInfo replays it on each load.
            PreferenceUtils.setPrefInt(getApplication(), TEXT_ZOOM, num);
        }
    };

    /**
     * 全屏切换逻辑
     **/
    @SuppressLint("SourceLockedOrientationActivity")
    private void fullScreen() {
        // Flips from the current orientation rather than setting a fixed one, so calling it from
        // both onShowCustomView and onHideCustomView rotates in and then back out.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }

    /**
     * 设置新闻信息
     **/
    private void setWebNewsInfo(NewsDetail newsDetail) {
        // Builds the page from the detail: "@/" prefixes in the body become absolute site paths,
        // then title, info line, subtitle and body replace the placeholder words in the assets
        // template.
        String body = newsDetail.getContent();
        // 注意此处md中的url
        body = body.replace("@/", "http://www.portal.example/website//");
        String title = newsDetail.getTitle();

        String subtitle = "";
        if (!TextUtils.isEmpty(newsDetail.getSubTtile())) {
            subtitle = newsDetail.getSubTtile();
        }

        String info;
        // Only the part of the add date before the first space is shown, so a value like "A B"
        // shows "A"; a value without spaces is shown whole.
        String sp[] = newsDetail.getAddDate().split(" ");
        // Without a source the info line is just date and view count; otherwise the source leads,
        // with three tabs between parts.
        if (TextUtils.isEmpty(newsDetail.getSource())) {
            info = sp[0] + "\t\t\t" + "浏览量：" + newsDetail.getBrowseCount();
        } else {
            info = newsDetail.getSource() + "\t\t\t" + sp[0] + "\t\t\t" + "浏览量：" + newsDetail.getBrowseCount();
        }

        String template = StringUtils.getFromAssets("news_content.html", getApplication());
        // If the template reads back empty, the raw body is loaded without title or info.
        if (!TextUtils.isEmpty(template)) {
            String html = template.replace("newstitle", title);
            html = html.replace("newsdate", info);
            html = html.replace("newssubtitle", subtitle);
            body = html.replace("newscontent", body);
        }

        // The base URL carries the current time, so each load gets a different base URL.
        String baseUrl = "androidwebdata://" + System.currentTimeMillis();
        getBinding().mWebView.loadDataWithBaseURL(baseUrl, body, "text/html", "utf-8", null);

        //默认记录上次设置字号
        int zoom = PreferenceUtils.getPrefInt(getApplication(),TEXT_ZOOM,3);
        // Replays the stored zoom step (default 3, that is 100 percent) after every load, which
        // also stores that step again.
        onScrollListener.onScroll(zoom);
    }

    /**
     * 分享结果监听
     **/
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            Log.d(TAG, "mShareListener 分享完成");
            if (UserManage.getInstance().isLogin()) {
                getViewModel().addShare(new ShareCallback() {
                    @Override
                    public void callback() {
                        ArrayMap<String, String> arrayMap = RouterManage.getMap();
                        arrayMap.put("key1", "http://www.portal.example/apphfive/#/integral");
                        RouterManage.get().startToWeb(getActivity(), ActionConfigs.WebAction.h5_web_action, null, arrayMap);
                    }
                });
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            // An error is only logged, with no retry or message to the user.
            Log.e(TAG, "mShareListener onError 分享异常" + error.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int action) {
            System.out.print("");
        }
    };

    /**
     * Passed to addShare in onComplete; its implementation there opens the H5 page.
     */
    public interface ShareCallback {
        void callback();
    }

    /**
     * 分享逻辑
     **/
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, final String platform) {

            // Builds a web page share for the platform picked on the board; titles of 30 or more
            // characters are cut to their first 29 and used as both title and text.
            final ShareParams shareParams = new ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            String title = getViewModel().getNewsDetail().getTitle();
            if (title.length() >= 30) {
                title = title.substring(0, 29);
            }
            shareParams.setTitle(title);
            shareParams.setText(title);
            shareParams.setUrl("http://www.portal.example/website/share.html?id=" + getViewModel().getNewsDetail().getId());

            // Without an image the share starts at once; otherwise the image is first downloaded
            // into the cache as share.jpg, and the share goes ahead whether the download succeeds,
            // with the image attached, or fails, without it.
            if (TextUtils.isEmpty(getViewModel().getNewsDetail().getImageUrl())) {
                JShareInterface.share(platform, shareParams, mShareListener);
            } else {
                File file = new File(FileUtils.getCacheFilesDir(getApplication(), "cache"), "share.jpg");
                DownloadManage.getInstance().download(HttpUtils.getImageUrl(getViewModel().getNewsDetail().getImageUrl()),
                        file.getPath(),
                        new DownloadManage.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(String path) {
                                shareParams.setImagePath(path);
                                JShareInterface.share(platform, shareParams, mShareListener);
                            }

                            @Override
                            public void onDownloading(int progress) {
                            }

                            @Override
                            public void onDownloadFailed() {
                                Log.e("TAG", "..onDownloadFailed......  ");
                                JShareInterface.share(platform, shareParams, mShareListener);
                            }
                        });
            }
        }
    };

    /**
     * Creates the board and its platform list on first use and reuses it afterwards.
     */
    private void showBroadView() {
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(getActivity());
            mShareBoard.createPlatformList();
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the base cleanup has run.
        getBinding().mWebView.destroy();
    }

    /**
     * Set once an automatic or existing praise has been seen, so onPraise praises automatically at
     * most once per activity.
     */
    private boolean isAutoPraise = false;

    /**
     * Plays web video full screen by moving the player view into flVideoContainer and hiding the
     * page body and title bar.
     */
    private class MyWebChromeClient extends WebChromeClient {

        IX5WebChromeClient.CustomViewCallback mCallback;

        @Override
        public View getVideoLoadingProgressView() {
            return super.getVideoLoadingProgressView();
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // Rotates, hides body and title, then adds the player view and keeps its callback in
            // mCallback.
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();
            getBinding().layoutWebBody.setVisibility(View.GONE);
            mActionbarLayoutBinding.layoutTitleView.setVisibility(View.GONE);
            getBinding().flVideoContainer.setVisibility(View.VISIBLE);
            getBinding().flVideoContainer.addView(view);
            mCallback = customViewCallback;
            super.onShowCustomView(view, customViewCallback);

        }

        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView: rotates back, restores body and title and removes the
            // player view from the container.
            Log.i("ToVmp", "onHideCustomView");
            fullScreen();
            mActionbarLayoutBinding.layoutTitleView.setVisibility(View.VISIBLE);
            getBinding().layoutWebBody.setVisibility(View.VISIBLE);
            getBinding().flVideoContainer.setVisibility(View.GONE);
            getBinding().flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }

    /**
     * 输入监听器
     **/
    EmojiEditText.OnCallListener onCallListener = new EmojiEditText.OnCallListener() {
        @Override
        public void onCall() {

        }
    };
    /**
     * 回调监听器
     **/
    CommentDialog.OnCommentSubmitListener onCommentSubmitListener = new CommentDialog.OnCommentSubmitListener() {
        @Override
        public void onSubmit(String content, List<String> resultList) {
            // Forwards the comment text and its result list straight to the view model's
            // publishComment.
            getViewModel().publishComment(content, resultList);
        }
    };
}
