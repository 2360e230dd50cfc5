// Stand-in for the JPush SDK (cn.jpush.android.api.JPushMessage): the result of an alias/tag operation.
package cn.jpush.android.api;

public class JPushMessage {
    private final int mErrorCode;
    private final String mAlias;

    public JPushMessage(int errorCode, String alias) {
        mErrorCode = errorCode;
        mAlias = alias;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getAlias() {
        return mAlias;
    }
}
