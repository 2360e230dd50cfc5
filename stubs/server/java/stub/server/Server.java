// Stand-in for the app's backend (not part of the app): the HTTP server the app's *.example hosts point at.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs on 127.0.0.1 (or -Dstub.server.host); the hosts file stubs/server/hosts maps every host the app names there.
 * Manual run from the project folder: java -cp <test classes>:<gson> stub.server.Server [port]
 */
public final class Server {

    /** Set while a server runs in this JVM, whichever class loader started it. */
    static final String RUNNING = "stub.server.running";
    private static HttpServer http;
    private static ExecutorService pool;
    private static boolean log = Boolean.getBoolean("stub.server.log");

    private Server() {
    }

    static Routes routes() {
        Routes routes = new Routes();
        LibraryApi.register(routes);
        NewsApi.register(routes);
        HubApi.register(routes);
        MeetingApi.register(routes);
        ForumApi.register(routes);
        OldApi.register(routes);
        WebApi.register(routes);
        StudyApi.register(routes);
        AccountApi.register(routes);
        InformationApi.register(routes);
        FilesApi.register(routes);
        return routes;
    }

    /** Starts the server once per JVM; waits up to -Dstub.server.wait seconds (default 300) for a busy port. */
    public static synchronized void start(int port) throws IOException {
        if (System.getProperty(RUNNING) != null) return;
        Store.reset();
        final Routes routes = routes();
        String host = System.getProperty("stub.server.host", "127.0.0.1");
        long until = System.currentTimeMillis() + 1000L * Integer.getInteger("stub.server.wait", 300);
        while (true) {
            try {
                http = HttpServer.create(new InetSocketAddress(host, port), 50);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > until) throw new IOException("port " + port + " stays busy", e);
                System.err.println("stub server: port " + port + " busy, waiting");
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
        http.createContext("/", ex -> handle(routes, ex));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        System.setProperty(RUNNING, host + ":" + port);
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        System.clearProperty(RUNNING);
    }

    private static void handle(Routes routes, HttpExchange ex) throws IOException {
        Reply reply;
        Req req = null;
        try {
            req = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), readAll(ex.getRequestBody()));
            Routes.Handler h = routes.get(req.key);
            if (h == null) h = FilesApi::atPath; // no API path: a kept file, else 404
            synchronized (Store.class) {
                reply = h.handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, String.valueOf(e));
        }
        if (log || reply.status != 200) {
            System.err.println("stub server: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status
                    + (log && req != null && !req.body.isEmpty() ? " body " + req.body : ""));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone (port 80 unless given) until the process is ended; logs every request. */
    public static void main(String[] args) throws IOException {
        log = true;
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        start(port);
        System.err.println("stub server on " + System.getProperty(RUNNING) + ", data in "
                + new java.io.File(Store.ROOT, "stubs/server/data").getAbsolutePath());
    }
}
