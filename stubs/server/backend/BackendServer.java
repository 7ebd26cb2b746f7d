/*
 * Back-end stand-in (test class path) for the app's server: one in-process HTTP + WebSocket
 * server on a free port of 127.0.0.1, state in memory. start() sets the system property that
 * BasicsDataSource reads, so the app's test URLs point here.
 */
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

public class BackendServer {
    /** Read by BasicsDataSource.SERVER_PROPERTY. */
    public static final String SERVER_PROPERTY = "middlegolds.server";

    private static MockWebServer server;
    private static BackendState state;
    private static StompFeed feed;
    private static Router router;

    /**
     * Starts the stand-in once per JVM (later calls return the running one) and returns its base
     * URL, e.g. http://127.0.0.1:41234. The app's REST API is under /api/.
     */
    public static synchronized String start() {
        if (server == null) {
            BackendState newState = new BackendState();
            StompFeed newFeed = new StompFeed(newState.quotes);
            Router newRouter = new Router(newState);
            AccountRoutes.register(newRouter);
            HelperRoutes.register(newRouter, newFeed);
            RealNameRoutes.register(newRouter);
            IncomingRoutes.register(newRouter);
            ExpressRoutes.register(newRouter);
            MortgageRoutes.register(newRouter);
            MockWebServer newServer = new MockWebServer();
            newServer.setDispatcher(newRouter);
            try {
                newServer.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            newState.baseUrl = "http://127.0.0.1:" + newServer.getPort();
            MyselfRoutes.register(newRouter, newState);
            server = newServer;
            state = newState;
            feed = newFeed;
            router = newRouter;
            System.setProperty(SERVER_PROPERTY, newState.baseUrl);
            System.out.println("[backend] listening on " + newState.baseUrl);
        }
        return state.baseUrl;
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
            System.clearProperty(SERVER_PROPERTY);
        }
    }

    public static BackendState state() {
        return state;
    }

    /** Where later features register their handlers. */
    public static Router router() {
        return router;
    }

    public static StompFeed feed() {
        return feed;
    }
}
