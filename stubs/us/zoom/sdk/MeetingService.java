// Stand-in for the Zoom/Zhumu meeting SDK (us.zoom.sdk): starting or joining a meeting opens the
// meeting screen the app names in the string resource zm_config_conf_activity, as the SDK does.
package us.zoom.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MeetingService {
    public static final int USER_TYPE_API_USER = 99;
    public static final int MEETING_ERROR_SUCCESS = 0;
    public static final int MEETING_ERROR_INVALID_ARGUMENTS = 99;

    public int startMeetingWithParams(Context context, StartMeetingParamsWithoutLogin params) {
        return open(context, params.meetingNo);
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params) {
        return open(context, params.meetingNo);
    }

    private int open(Context context, String meetingNo) {
        if (meetingNo == null || meetingNo.isEmpty()) {
            return MEETING_ERROR_INVALID_ARGUMENTS;
        }
        int id = context.getResources().getIdentifier("zm_config_conf_activity", "string", context.getPackageName());
        Intent intent = new Intent();
        intent.setClassName(context, id != 0 ? context.getString(id) : MeetingActivity.class.getName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ZoomSDK.getInstance().getInMeetingService().connected = true;
        context.startActivity(intent);
        return MEETING_ERROR_SUCCESS;
    }
}
