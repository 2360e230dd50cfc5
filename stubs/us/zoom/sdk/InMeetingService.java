// Stand-in for the Zoom/Zhumu meeting SDK (us.zoom.sdk): the state of the meeting this user is in.
package us.zoom.sdk;

public class InMeetingService {
    boolean connected;
    private boolean audioMuted;

    public boolean isMeetingConnected() {
        return connected;
    }

    public void muteMyAudio(boolean mute) {
        audioMuted = mute;
    }

    public boolean isMyAudioMuted() {
        return audioMuted;
    }

    public boolean removeUser(long userId) {
        return connected;
    }

    public void leaveCurrentMeeting(boolean end) {
        connected = false;
    }
}
