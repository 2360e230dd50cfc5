// Stand-in for GiraffePlayer (tcking.github.com.giraffeplayer): no video is decoded; it keeps the
// address and title it was given and the play state, and answers back presses as the player does
// (false: it never holds the screen in full-screen mode).
package tcking.github.com.giraffeplayer;

import android.app.Activity;
import android.content.res.Configuration;

public class GiraffePlayer {

    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    private final Activity activity;
    private String url, title;
    private boolean playing;
    private Runnable onComplete;
    private OnInfoListener onInfo;
    private OnErrorListener onError;

    public GiraffePlayer(Activity activity) {
        this.activity = activity;
    }

    public GiraffePlayer onComplete(Runnable onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    public GiraffePlayer onInfo(OnInfoListener onInfo) {
        this.onInfo = onInfo;
        return this;
    }

    public GiraffePlayer onError(OnErrorListener onError) {
        this.onError = onError;
        return this;
    }

    public void play(String url) {
        this.url = url;
        playing = url != null && !url.isEmpty();
    }

    public GiraffePlayer setTitle(String title) {
        this.title = title;
        return this;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        playing = false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public boolean onBackPressed() {
        return false;
    }
}
