// Stand-in for the JAnalytics SDK (cn.jiguang.analytics.android.api.CountEvent): a counted event by id.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    private final String mEventId;

    public CountEvent(String eventId) {
        mEventId = eventId;
    }

    @Override
    public String toString() {
        return "CountEvent{" + mEventId + "}";
    }
}
