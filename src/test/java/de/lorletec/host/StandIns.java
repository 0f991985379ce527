package de.lorletec.host;

import org.junit.rules.ExternalResource;

import apiserver.ApiServer;
import apiserver.MessagesRoutes;
import de.lorletec.core.pusher.PusherClient;

/**
 * A test's stand-in servers and the end of the app's process: before each test the API stand-in starts on a free
 * port from its seed and the realtime (Pusher) stand-in beside it, the app's `api.url` and `pusher.port` pointed at
 * them; after it the process ends ({@link AppProcess#end}) and the servers stop. Use as {@code @Rule}.
 */
public final class StandIns extends ExternalResource {

    private ApiServer server;

    public ApiServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        System.setProperty("apiserver.pusherPort", "0");
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
        System.setProperty(PusherClient.PUSHER_PORT_PROPERTY, String.valueOf(MessagesRoutes.realtime(server).port()));
    }

    @Override
    protected void after() {
        try {
            AppProcess.end();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            MessagesRoutes.realtime(server).shutdown();
            server.stop();
        }
    }
}
