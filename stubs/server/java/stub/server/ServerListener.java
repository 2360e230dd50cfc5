// Stand-in for the app's backend (not part of the app): starts the server for a test run (surefire listener).
package stub.server;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/** Starts the server on port 80 before the first test, puts the store back to its seed before each test, stops it after the run. */
public class ServerListener extends RunListener {

    private boolean started;

    @Override
    public void testRunStarted(Description description) throws Exception {
        ensureStarted();
    }

    @Override
    public void testStarted(Description description) throws Exception {
        ensureStarted();
        if (started) Store.reset();
    }

    @Override
    public void testRunFinished(Result result) {
        if (started) Server.stop();
    }

    private synchronized void ensureStarted() throws Exception {
        if (started || System.getProperty(Server.RUNNING) != null) return;
        Server.start(Integer.getInteger("stub.server.port", 80));
        started = true;
    }
}
