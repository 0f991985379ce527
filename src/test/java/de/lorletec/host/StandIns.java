/*
 * Gives each test its own API server and realtime server, publishes their addresses as system
 * properties for the app, and tears both down afterwards. before() and restart() go through
 * start(), which sets the server's input properties, starts it and then writes api.url and the
 * realtime port. after() runs the queued atEnd jobs, ends the app's process and finally calls
 * stop(), which shuts the realtime side before the API server.
 */
package de.lorletec.host;

import org.junit.rules.ExternalResource;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.MessagesRoutes;
import de.lorletec.core.pusher.PusherClient;

/**
 * A test's stand-in servers and the end of the app's process: before each test the API stand-in starts on a free
 * port from its seed and the realtime (Pusher) stand-in beside it, the app's `api.url` and `pusher.port` pointed at
 * them; after it the process ends ({@link AppProcess#end}) and the servers stop. Use as {@code @Rule}.
 * The app reads `pusher.port` as it starts, before the rule: a test whose app uses the realtime stand-in lets
 * Robolectric start the app on first use ({@code @LazyApplication(LazyApplication.LazyLoad.ON)}).
 */
public final class StandIns extends ExternalResource {

    private final long tokenTtlMs;
    private final List<Runnable> atEnd = new ArrayList<>();
    private ApiServer server;

    public StandIns() {
        this(0);
    }

    /** With the API stand-in's access tokens lasting tokenTtlMs (0: its default). */
    public StandIns(long tokenTtlMs) {
        // A value of 0 or below leaves apiserver.tokenTtlMs unset, because start() only writes it
        // when it is positive.
        this.tokenTtlMs = tokenTtlMs;
    }

    public ApiServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        start(0);
    }

    private void start(int port) throws Exception {
        System.setProperty("apiserver.pusherPort", "0");
        if (tokenTtlMs > 0) System.setProperty("apiserver.tokenTtlMs", String.valueOf(tokenTtlMs));
        server = ApiServer.start(port);
        // The property is cleared as soon as the server has started, so it never outlives the
        // start call.
        System.clearProperty("apiserver.tokenTtlMs");
        System.setProperty("api.url", server.url());
        System.setProperty(PusherClient.PUSHER_PORT_PROPERTY, String.valueOf(MessagesRoutes.realtime(server).port()));
    }

    /** Runs the job at the test's end, before the process ends (a second client that leaves, say). */
    public void atEnd(Runnable job) {
        atEnd.add(job);
    }

    /** The backend restarts on its port from its seed: the sessions it gave out are gone. */
    public void restart() throws Exception {
        stop();
        // The new server comes up on the port read back from the old URL, so an address the app
        // already holds still reaches it.
        start(URI.create(server.url()).getPort());
    }

    private void stop() {
        MessagesRoutes.realtime(server).shutdown();
        server.stop();
    }

    @Override
    protected void after() {
        // If a job or AppProcess.end throws, stop() still runs in finally, and the failure is
        // rethrown wrapped in IllegalStateException.
        try {
            atEnd.forEach(Runnable::run);
            AppProcess.end();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            stop();
        }
    }
}
