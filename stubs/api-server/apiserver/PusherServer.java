/*
 * Runs a local WebSocket server that speaks the Pusher channels protocol: onOpen gives each
 * connection a socket id, and onMessage handles ping, subscribe, unsubscribe and client- events.
 * publish pushes server events to a channel. Private and presence subscriptions must carry the
 * HMAC-SHA256 signature that authorize or authorizeSocket produce. Presence members are kept per
 * channel and announced to the other subscribers, and onClose unsubscribes a closing connection
 * from every channel. start blocks until onStart, or an onError with no connection, releases the
 * latch.
 */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for Pusher's realtime server (the host behind PusherClient): a WebSocket server on a
 * local port speaking the Pusher channels protocol that pusher-java-client uses. It gives each
 * connection a socket id, subscribes it to public, private and presence channels (private and
 * presence ones with the signature from {@link #authorize}, which the API stand-in's auth endpoint
 * hands out), tracks presence members, passes "client-" events on to the channel's other
 * subscribers and delivers the events the API stand-in publishes.
 */
public class PusherServer extends WebSocketServer {

    /**
     * One fixed secret signs for every app key, whereas Pusher checks each app's signatures with
     * that app's own secret.
     */
    private final String secret = "stand-in-secret";
    private final AtomicLong socketIds = new AtomicLong(1000);
    private final CountDownLatch started = new CountDownLatch(1);
    /** Subscribed connections by channel name. */
    private final Map<String, Set<WebSocket>> channels = new ConcurrentHashMap<>();
    /** Open connections by socket id. */
    private final Map<String, Client> sockets = new ConcurrentHashMap<>();
        /** Presence members by channel name: user id to user info. */
    private final Map<String, Map<String, JsonElement>> members = new ConcurrentHashMap<>();

    /** What the server knows of one connection. */
    private static class Client {
        String socketId;
        String key;
        final Map<String, String> presenceUser = new ConcurrentHashMap<>();
    }

    private PusherServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts the server and waits until it listens; port 0 takes a free port, see {@link #port()}. */
    public static PusherServer start(int port) {
        PusherServer s = new PusherServer(port);
        s.start();
        try {
            if (!s.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("realtime stand-in did not start on port " + port);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public int port() {
        return getPort();
    }

    public void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The signature that lets the given socket subscribe to a private or presence channel. */
    public String authorize(String key, String socketId, String channel, String channelData) {
        String toSign = socketId + ":" + channel + (channelData != null ? ":" + channelData : "");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return key + ":" + hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The signature for the connection with the given socket id, signed with the key it connected
     * with; null for an unknown socket.
     */
    public String authorizeSocket(String socketId, String channel, String channelData) {
        Client c = sockets.get(socketId);
        return c == null ? null : authorize(c.key, socketId, channel, channelData);
    }

    /** Sends an event to every subscriber of the channel; data is sent as the JSON text given. */
    public void publish(String channel, String event, String data) {
        Set<WebSocket> subscribers = channels.get(channel);
        if (subscribers == null) {
            return;
        }
        String message = message(event, channel, new JsonPrimitive(data));
        for (WebSocket ws : subscribers) {
            if (ws.isOpen()) {
                ws.send(message);
            }
        }
    }

    private static String message(String event, String channel, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        if (channel != null) {
            o.addProperty("channel", channel);
        }
        o.add("data", data);
        return o.toString();
    }

    private static JsonObject dataObject(JsonObject msg) {
        JsonElement d = msg.get("data");
        if (d == null || d.isJsonNull()) {
            return new JsonObject();
        }
        if (d.isJsonPrimitive()) {
            JsonElement parsed = JsonParser.parseString(d.getAsString());
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    private static void error(WebSocket ws, String event, String channel, int code, String text) {
        JsonObject d = new JsonObject();
        d.addProperty("code", code);
        d.addProperty("message", text);
        ws.send(message(event, channel, event.equals("pusher:error") ? d : new JsonPrimitive(d.toString())));
    }

    // ---- WebSocketServer ----

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake handshake) {
        // the path is /app/<key>?protocol=..&client=..
        String path = handshake.getResourceDescriptor();
        Client c = new Client();
        // Any key in the path is accepted and kept for signing, whereas Pusher refuses a key that
        // names no app and closes the connection.
        c.key = path.replaceFirst("^/app/", "").replaceFirst("\\?.*$", "");
        c.socketId = socketIds.incrementAndGet() + "." + socketIds.incrementAndGet();
        ws.setAttachment(c);
        sockets.put(c.socketId, c);
        JsonObject d = new JsonObject();
        d.addProperty("socket_id", c.socketId);
        d.addProperty("activity_timeout", 120);
        ws.send(message("pusher:connection_established", null, new JsonPrimitive(d.toString())));
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        Client c = ws.getAttachment();
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            error(ws, "pusher:error", null, 4200, "Invalid message");
            return;
        }
        String event = msg.has("event") ? msg.get("event").getAsString() : "";
        switch (event) {
            case "pusher:ping":
                ws.send(message("pusher:pong", null, new JsonPrimitive("{}")));
                break;
            case "pusher:subscribe":
                subscribe(ws, c, dataObject(msg));
                break;
            case "pusher:unsubscribe":
                JsonObject d = dataObject(msg);
                if (d.has("channel")) {
                    unsubscribe(ws, c, d.get("channel").getAsString());
                }
                break;
            default:
                if (event.startsWith("client-") && msg.has("channel")) {
                    relay(ws, c, event, msg.get("channel").getAsString(), msg.get("data"));
                }
                break;
        }
    }

    private void subscribe(WebSocket ws, Client c, JsonObject d) {
        String channel = d.has("channel") ? d.get("channel").getAsString() : null;
        if (channel == null) {
            return;
        }
        boolean presence = channel.startsWith("presence-");
        String channelData = d.has("channel_data") ? d.get("channel_data").getAsString() : null;
        if (presence || channel.startsWith("private-")) {
            String auth = d.has("auth") ? d.get("auth").getAsString() : null;
            if (auth == null || !auth.equals(authorize(c.key, c.socketId, channel, presence ? channelData : null))) {
                error(ws, "pusher:subscription_error", channel, 4009, "Invalid signature for " + channel);
                return;
            }
        }
        channels.computeIfAbsent(channel, k -> ConcurrentHashMap.newKeySet()).add(ws);
        JsonObject result = new JsonObject();
        if (presence) {
            JsonObject member = JsonParser.parseString(channelData).getAsJsonObject();
            String userId = member.get("user_id").getAsString();
            JsonElement info = member.has("user_info") ? member.get("user_info") : new JsonObject();
            Map<String, JsonElement> present = members.computeIfAbsent(channel, k -> new ConcurrentHashMap<>());
            boolean isNew = !present.containsKey(userId);
            present.put(userId, info);
            c.presenceUser.put(channel, userId);

            com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
            JsonObject hash = new JsonObject();
            present.forEach((id, i) -> {
                ids.add(id);
                hash.add(id, i);
            });
            JsonObject p = new JsonObject();
            p.add("ids", ids);
            p.add("hash", hash);
            p.addProperty("count", present.size());
            result.add("presence", p);
            if (isNew) {
                JsonObject added = new JsonObject();
                added.addProperty("user_id", userId);
                added.add("user_info", info);
                sendToOthers(ws, channel, message("pusher_internal:member_added", channel, new JsonPrimitive(added.toString())));
            }
        }
        ws.send(message("pusher_internal:subscription_succeeded", channel, new JsonPrimitive(result.toString())));
    }

    private void unsubscribe(WebSocket ws, Client c, String channel) {
        Set<WebSocket> subscribers = channels.get(channel);
        if (subscribers != null) {
            subscribers.remove(ws);
        }
        String userId = c.presenceUser.remove(channel);
        Map<String, JsonElement> present = members.get(channel);
        if (userId == null || present == null) {
            return;
        }
        // the member stays while another connection of the same user is still there
        if (subscribers != null) {
            for (WebSocket other : subscribers) {
                Client oc = other.getAttachment();
                if (userId.equals(oc.presenceUser.get(channel))) {
                    return;
                }
            }
        }
        present.remove(userId);
        JsonObject removed = new JsonObject();
        removed.addProperty("user_id", userId);
        sendToOthers(ws, channel, message("pusher_internal:member_removed", channel, new JsonPrimitive(removed.toString())));
    }

    private void relay(WebSocket ws, Client c, String event, String channel, JsonElement data) {
        Set<WebSocket> subscribers = channels.get(channel);
        if (subscribers == null || !subscribers.contains(ws)) {
            error(ws, "pusher:error", null, 4301, "Client event on a channel not subscribed: " + channel);
            return;
        }
        if (!channel.startsWith("private-") && !channel.startsWith("presence-")) {
            error(ws, "pusher:error", null, 4301, "Client events need a private or presence channel");
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        o.addProperty("channel", channel);
        o.add("data", data == null ? new JsonPrimitive("") : data);
        String userId = c.presenceUser.get(channel);
        if (userId != null) {
            o.addProperty("user_id", userId);
        }
        sendToOthers(ws, channel, o.toString());
    }

    private void sendToOthers(WebSocket sender, String channel, String message) {
        Set<WebSocket> subscribers = channels.get(channel);
        if (subscribers == null) {
            return;
        }
        for (WebSocket ws : subscribers) {
            if (ws != sender && ws.isOpen()) {
                ws.send(message);
            }
        }
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        Client c = ws.getAttachment();
        if (c == null) {
            return;
        }
        sockets.remove(c.socketId);
        for (String channel : channels.keySet()) {
            if (channels.get(channel).contains(ws)) {
                unsubscribe(ws, c, channel);
            }
        }
    }

    @Override
    public void onError(WebSocket ws, Exception e) {
        if (ws == null) {
            // the server itself failed, e.g. the port is taken
            started.countDown();
        }
    }
}
