// Stand-in for the Zoom/Zhumu meeting SDK (us.zoom.sdk): the meeting screen an app may extend; it
// shows the layout getLayout() names (the video itself is the SDK's and is not drawn here).
package us.zoom.sdk;

import android.app.Activity;
import android.os.Bundle;

public class MeetingActivity extends Activity {

    protected int getLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZoomSDK.getInstance().getInMeetingService().leaveCurrentMeeting(false);
    }
}
