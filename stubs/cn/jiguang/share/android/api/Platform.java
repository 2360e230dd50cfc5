// Stand-in for the JShare SDK (cn.jiguang.share.android.api.Platform): a share platform by name.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int SHARE_WEBPAGE = 3;
    public static final int ACTION_SHARE = 9;

    private final String mName;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
