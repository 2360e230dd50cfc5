// Stand-in for the JAnalytics SDK (cn.jiguang.analytics.android.api.Event): an analytics event.
package cn.jiguang.analytics.android.api;

public abstract class Event {
}
