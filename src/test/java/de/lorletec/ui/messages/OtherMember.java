/*
 * Plays a second member's app in the tests. The constructor signs in over the server's HTTP login
 * route to get a token, then opens a Pusher connection that authorizes private and presence
 * channels at the server's pusher auth route with that token. subscribe and join attach listeners
 * that append every bound event to received, and join also keeps present current with member ids.
 * first reads those events back, and post sends a message with the same token. leave is handed to
 * the StandIns rule in the constructor, so a test only builds the object and subscribes.
 */
package de.lorletec.ui.messages;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PresenceChannel;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;
import com.pusher.client.util.HttpAuthorizer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;
import apiserver.MessagesRoutes;
import de.lorletec.host.StandIns;

/**
 * Another member's app on the realtime stand-in, as a second client: signed in with its own token, keeping the
 * events that reach it on the channels it subscribes.
 */
final class OtherMember {

    /**
     * Pusher's listener threads fill this while test threads poll it through first, so a
     * copy-on-write list lets first iterate while events still arrive; it holds events of every
     * channel subscribed, in arrival order.
     */
    final List<PusherEvent> received = new CopyOnWriteArrayList<>();
    /** Who is on the presence channel it joined. */
    final Set<String> present = Collections.synchronizedSet(new HashSet<>());
    private final Pusher pusher;
    private final ApiServer server;
    private final String token;

    /** Its app connects now and leaves at the test's end. */
    OtherMember(StandIns standIns, String username, String password) throws Exception {
        server = standIns.server();
        standIns.atEnd(this::leave);
        JsonObject login = new JsonObject();
        login.addProperty("username", username);
        login.addProperty("password", password);
        // Login takes the credentials as a JSON body; a non-2xx reply makes getInputStream throw,
        // so a failed sign-in surfaces as the constructor's exception.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "auth/login").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(login.toString().getBytes(StandardCharsets.UTF_8));
        // The reply must be a JSON object with a string token field, or Gson throws here.
        token = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("token").getAsString();
        // Pusher calls this route when it subscribes a private or presence channel, and the
        // x-access-token header tells the server which member is asking.
        HttpAuthorizer authorizer = new HttpAuthorizer(server.url() + "api/pusher/auth");
        authorizer.setHeaders(Collections.singletonMap("x-access-token", token));
        // TLS is off because the local realtime server that MessagesRoutes.realtime returns for
        // this ApiServer speaks plain websocket on 127.0.0.1.
        pusher = new Pusher("stand-in", new PusherOptions().setUseTLS(false).setHost("127.0.0.1")
                .setWsPort(MessagesRoutes.realtime(server).port()).setAuthorizer(authorizer));
        // connect does not wait for the socket, so tests wait on received or present rather than
        // on this call.
        pusher.connect();
    }

    /** Posts a message to the conversation, as its app does. */
    void post(String conversationId, String text) throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("body_str", text);
        // The conversation id goes into the path unencoded, and body_str carries the text.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/conversation/" + conversationId + "/messages").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("x-access-token", token);
        c.setDoOutput(true);
        c.getOutputStream().write(message.toString().getBytes(StandardCharsets.UTF_8));
        // Only 200 counts as success; any other status, 201 included, fails the caller with the
        // code in the message.
        if (c.getResponseCode() != 200) {
            throw new IllegalStateException("post: " + c.getResponseCode());
        }
    }

    /**
     * Subscribes a private channel and binds only the named events. Authentication failures are
     * ignored, so a refused channel leaves received without its events and a test waiting on them
     * times out.
     */
    PrivateChannel subscribe(String channel, String... events) {
        return pusher.subscribePrivate(channel, new PrivateChannelEventListener() {
            @Override
            public void onEvent(PusherEvent event) {
                received.add(event);
            }

            @Override
            public void onAuthenticationFailure(String message, Exception e) {
            }

            @Override
            public void onSubscriptionSucceeded(String channelName) {
            }
        }, events);
    }

    /**
     * Like subscribe, but for a presence channel: present is filled from the initial member list
     * and then kept current from join and leave notices, so a test can wait for another member to
     * arrive or go.
     */
    PresenceChannel join(String channel, String... events) {
        return pusher.subscribePresence(channel, new PresenceChannelEventListener() {
            @Override
            public void onEvent(PusherEvent event) {
                received.add(event);
            }

            @Override
            public void onUsersInformationReceived(String channelName, Set<User> users) {
                users.forEach(u -> present.add(u.getId()));
            }

            @Override
            public void userSubscribed(String channelName, User user) {
                present.add(user.getId());
            }

            @Override
            public void userUnsubscribed(String channelName, User user) {
                present.remove(user.getId());
            }

            @Override
            public void onAuthenticationFailure(String message, Exception e) {
            }

            @Override
            public void onSubscriptionSucceeded(String channelName) {
            }
        }, events);
    }

    /** The data of the first event of that name that reached it, or null. */
    JsonObject first(String event) {
        // Scans in arrival order, so the earliest matching event wins over later ones with the
        // same name; its data must be a JSON object, or Gson throws.
        for (PusherEvent e : received) {
            if (event.equals(e.getEventName())) {
                return JsonParser.parseString(e.getData()).getAsJsonObject();
            }
        }
        // Returns null when nothing of that name has arrived yet, which waiting callers poll on.
        return null;
    }

    void leave() {
        pusher.disconnect();
    }
}
