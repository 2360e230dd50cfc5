// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a share target and the parameters of one
// share; the app only names the types, sharing itself is not available.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    /** The fields of one share (title, text, url, image...). */
    public static class ShareParams extends HashMap<String, Object> {
    }
}
