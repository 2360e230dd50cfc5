// Stand-in for the JAnalytics SDK (cn.jiguang.analytics.android.api.LoginEvent): a login and its outcome.
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {
    private final String mMethod;
    private final boolean mSuccess;

    public LoginEvent(String method, boolean success) {
        mMethod = method;
        mSuccess = success;
    }

    @Override
    public String toString() {
        return "LoginEvent{" + mMethod + ", " + mSuccess + "}";
    }
}
