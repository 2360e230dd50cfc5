// Stand-in for the app's backend (not part of the app): the handler table, one handler per API path.
package stub.server;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Routes {

    /** Answers one request; runs under the store's lock. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    /** Registers a handler by key: the path after the last "/api/" (e.g. "News/GetNewsList"), any case. */
    public Routes add(String key, Handler handler) {
        if (handlers.put(norm(key), handler) != null) throw new IllegalStateException("two handlers for " + key);
        return this;
    }

    Handler get(String key) {
        Handler h = handlers.get(norm(key));
        return h == null && key.startsWith(OLD) ? handlers.get(norm(key.substring(OLD.length()))) : h;
    }

    /**
     * The older module (prefix /WisdomXNBuildingServices/api/) shares many paths with the current ones but
     * answers in its own envelope: its keys start with OLD; a path of that prefix without such a handler
     * falls back to the plain key.
     */
    static final String OLD = "old:";

    /** The key of a path: what follows the last "/api/", else the whole path without its leading "/". */
    static String key(String path) {
        int i = path.toLowerCase(Locale.ROOT).lastIndexOf("/api/");
        String k = i >= 0 ? path.substring(i + 5) : path.replaceFirst("^/+", "");
        k = k.replaceFirst("^/+", "").replaceFirst("/+$", "");
        return path.toLowerCase(Locale.ROOT).startsWith("/wisdomxnbuildingservices/api/") ? OLD + k : k;
    }

    private static String norm(String key) {
        return key.toLowerCase(Locale.ROOT);
    }
}
