// Stand-in for the Zoom/Zhumu meeting SDK (us.zoom.sdk): no video meeting service is reachable here;
// it keeps the meeting state the app reads and opens the app's meeting screen.
package us.zoom.sdk;

import android.content.Context;

public class ZoomSDK {
    private static final ZoomSDK INSTANCE = new ZoomSDK();
    private Context context;
    private final MeetingService meetingService = new MeetingService();
    private final InMeetingService inMeetingService = new InMeetingService();

    public static ZoomSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appKey, String appSecret, String webDomain) {
        this.context = context.getApplicationContext();
    }

    public boolean isInitialized() {
        return context != null;
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingService;
    }
}
