// Stand-in for the Zoom/Zhumu meeting SDK (us.zoom.sdk): what starting a meeting as its host takes.
package us.zoom.sdk;

public class StartMeetingParamsWithoutLogin {
    public String userId;
    public String zoomToken;
    public int userType;
    public String displayName;
    public String meetingNo;
}
