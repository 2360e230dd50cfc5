// Stand-in for the Zoom/Zhumu meeting SDK (us.zoom.sdk): what joining a meeting takes.
package us.zoom.sdk;

public class JoinMeetingParams {
    public String meetingNo;
    public String displayName;
    public String password;
}
