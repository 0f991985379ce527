// Stand-in for the com.elnoro.mds sensor SDK (Movesense-style "Mds" whiteboard API, not served): only the members the app calls.
package com.elnoro.mds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whiteboard client: connect to sensors by MAC address, subscribe to their resources
 * ({"Uri": "serial/Meas/Hr"}), get and put values. Answers arrive on the main thread.
 * <p>
 * The sensors are hosts. Their side is played through the static device-side methods: a sensor in
 * range ({@link #addSensor}), its resource values ({@link #setResource}) and its notifications
 * ({@link #notify(String, String)}).
 */
public class Mds {

    private static final String CONNECTED_DEVICES = "MDS/ConnectedDevices";

    /** Sensors in range: MAC address to serial. */
    private static final Map<String, String> sensors = new ConcurrentHashMap<>();
    /** Values answered to get, by resource path ("serial/System/Energy/Level"). */
    private static final Map<String, String> resources = new ConcurrentHashMap<>();
    /** Subscribers by resource path. */
    private static final Map<String, List<MdsNotificationListener>> subscribers = new ConcurrentHashMap<>();
    /** Connected sensors: MAC address to the listener of the connect call. */
    private static final Map<String, MdsConnectionListener> connections = new ConcurrentHashMap<>();

    private final Handler handler;

    private Mds(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Logger.LogLevel logLevel = Logger.LogLevel.ERROR;

        public Builder logLevel(Logger.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Mds build(Context context) {
            return new Mds(context);
        }
    }

    // ------------------------------------------------------------------ app side

    public void connect(String macAddress, MdsConnectionListener listener) {
        handler.post(() -> {
            String serial = sensors.get(macAddress);
            if (serial == null) {
                listener.onError(new MdsException("Device not found: " + macAddress, 404));
                return;
            }
            connections.put(macAddress, listener);
            listener.onConnect(macAddress);
            listener.onConnectionComplete(macAddress, serial);
            deliver(CONNECTED_DEVICES, connectedDevicesEvent(macAddress, serial, true));
        });
    }

    public void disconnect(String macAddress) {
        handler.post(() -> {
            MdsConnectionListener listener = connections.remove(macAddress);
            String serial = sensors.get(macAddress);
            if (listener == null || serial == null) {
                return;
            }
            listener.onDisconnect(macAddress);
            deliver(CONNECTED_DEVICES, connectedDevicesEvent(macAddress, serial, false));
        });
    }

    /**
     * Follows the resource named by the contract's "Uri".
     */
    public MdsSubscription subscribe(String uri, String contract, MdsNotificationListener listener) {
        String resource;
        try {
            resource = path(JsonParser.parseString(contract).getAsJsonObject().get("Uri").getAsString());
        } catch (RuntimeException e) {
            handler.post(() -> listener.onError(new MdsException("Invalid contract: " + contract, 400)));
            return () -> {
            };
        }
        subscribers.computeIfAbsent(resource, k -> new CopyOnWriteArrayList<>()).add(listener);
        return () -> {
            List<MdsNotificationListener> list = subscribers.get(resource);
            if (list != null) {
                list.remove(listener);
            }
        };
    }

    public void get(String uri, String contract, MdsResponseListener listener) {
        String resource = path(uri);
        handler.post(() -> {
            String value = connectedResource(resource) ? resources.get(resource) : null;
            if (value == null) {
                listener.onError(new MdsException("Not found: " + resource, 404));
            } else {
                listener.onSuccess(value, new MdsHeader(200));
            }
        });
    }

    public void put(String uri, String contract, MdsResponseListener listener) {
        String resource = path(uri);
        handler.post(() -> {
            if (!connectedResource(resource)) {
                listener.onError(new MdsException("Not found: " + resource, 404));
                return;
            }
            resources.put(resource, contract == null ? "" : contract);
            listener.onSuccess("", new MdsHeader(200));
        });
    }

    // --------------------------------------------------------------- device side

    /**
     * A sensor with this MAC address and serial is in range.
     */
    public static void addSensor(String macAddress, String serial) {
        sensors.put(macAddress, serial);
    }

    /**
     * The value a sensor answers for a resource, e.g. ("ABC/System/Energy/Level", "{\"Content\":80}").
     */
    public static void setResource(String resource, String json) {
        resources.put(resource, json);
    }

    /**
     * A sensor sends a notification on a resource, e.g. ("ABC/Meas/Hr", "{\"Body\":{...}}").
     */
    public static void notify(String resource, String json) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(resource, json));
    }

    // ------------------------------------------------------------------ helpers

    private static void deliver(String resource, String json) {
        List<MdsNotificationListener> list = subscribers.get(resource);
        if (list == null) {
            return;
        }
        for (MdsNotificationListener l : new ArrayList<>(list)) {
            l.onNotification(json);
        }
    }

    /** "scheme://serial/Meas/Hr" and "serial/Meas/Hr" both give "serial/Meas/Hr". */
    private static String path(String uri) {
        int i = uri.indexOf("://");
        return i >= 0 ? uri.substring(i + 3) : uri;
    }

    /** A resource of a sensor answers only while that sensor is connected. */
    private static boolean connectedResource(String resource) {
        for (String mac : connections.keySet()) {
            String serial = sensors.get(mac);
            if (serial != null && resource.startsWith(serial + "/")) {
                return true;
            }
        }
        return false;
    }

    private static String connectedDevicesEvent(String macAddress, String serial, boolean connected) {
        JsonObject address = new JsonObject();
        address.addProperty("name", "BLE");
        address.addProperty("address", macAddress.replace(":", "-"));
        JsonArray addressInfo = new JsonArray();
        addressInfo.add(address);
        JsonObject deviceInfo = new JsonObject();
        deviceInfo.addProperty("Serial", serial);
        deviceInfo.add("addressInfo", addressInfo);
        JsonObject body = new JsonObject();
        body.addProperty("Serial", serial);
        if (connected) {
            JsonObject connection = new JsonObject();
            connection.addProperty("Type", "BLE");
            connection.addProperty("UUID", macAddress);
            body.add("Connection", connection);
        }
        body.add("DeviceInfo", deviceInfo);
        JsonObject event = new JsonObject();
        event.addProperty("Method", connected ? "POST" : "DEL");
        event.add("Body", body);
        return event.toString();
    }
}
