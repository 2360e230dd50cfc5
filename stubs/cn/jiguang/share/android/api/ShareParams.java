// Stand-in for the JShare SDK (cn.jiguang.share.android.api.ShareParams): what is to be shared.
package cn.jiguang.share.android.api;

/**
 * Values are only stored: no getters, so this stub's share ignores them.
 */
public class ShareParams {
    private int mShareType;
    private String mTitle;
    private String mText;
    private String mUrl;
    private String mImagePath;
    private String mImageUrl;

    public void setShareType(int shareType) {
        mShareType = shareType;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }
}
