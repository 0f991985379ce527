/*
 * Wraps a single Mds client in an enum singleton that builds device resource URIs, opens
 * notification subscriptions and issues get and put requests. initialize must run first, since
 * every request dereferences mMds, which only initialize creates. Typed subscriptions and gets
 * hand the shared Gson to MdsSubscribeValueCallback or MdsGetValueCallback, which parse each
 * payload into the subclass's type argument. Connection changes are exposed as an Observable that
 * parses each connected-devices notification in a newer layout, with fallback to an older one.
 */
package de.lorletec.elnoro.ble.mds;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elnoro.mds.Logger;
import com.elnoro.mds.Mds;
import com.elnoro.mds.MdsConnectionListener;
import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsNotificationListener;
import com.elnoro.mds.MdsResponseListener;
import com.elnoro.mds.MdsSubscription;
import com.elnoro.mds.internal.connectivity.BleManager;
import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.RxBleClient;

import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.elnoro.model.Acceleration;
import de.lorletec.elnoro.model.AngularVelocity;
import de.lorletec.elnoro.model.BatteryInfo;
import de.lorletec.elnoro.model.GyroInfo;
import de.lorletec.elnoro.model.HRData;
import de.lorletec.elnoro.model.MagneticField;
import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfoNewSw;
import de.lorletec.elnoro.model.MdsDeviceInfoOldSw;
import de.lorletec.elnoro.model.MdsResponse;
import de.lorletec.elnoro.model.MdsUri;
import de.lorletec.elnoro.utils.MdsLog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public enum MDS {

    Instance;

    /**
     * Prepended by get and put: for example, get("D", "/System/Energy/Level", ...) calls mMds.get
     * with ROOT_URI + "D/System/Energy/Level".
     */
    private static final String ROOT_URI = "selrozo://";
    private BleManager bleManager;
    /**
     * Public so that callers can reuse it; it is created in the constructor and created again in
     * initialize.
     */
    public Gson gson;
    private Context context;

    private Mds mMds;
    /**
     * Guards initialize against running twice; isInit() instead reports whether mMds exists.
     */
    private boolean isInit;
    private CompositeDisposable mConnectionChangesSubscription;

    MDS() {
        gson = new GsonBuilder().create();
    }

    /**
     * Only the first call takes effect; a later call with another Context is ignored, and the
     * first Context is kept.
     */
    public void initialize(Context context) {

        if (isInit) {
            return;
        }
        isInit = true;

        this.context = context;

        //debug
        MdsLog.debugEnabled = false;

        // A log level of Integer.MAX_VALUE is above any message level, so RxAndroidBle's own
        // logging is silenced.
        RxBleClient.updateLogOptions(new LogOptions.Builder()
                .setLogLevel(Integer.MAX_VALUE)
                .build());

        // The Mds client logs only errors, and its Logger output is not piped to the OS log.
        mMds = Mds.builder().logLevel(Logger.LogLevel.ERROR).build(context);
        Logger.setPipeToOSLoggingEnabled(false);

        bleManager = BleManager.INSTANCE;
        gson = new GsonBuilder().create();

    }

    /**
     * Reports whether the client was built, not the value of the isInit flag.
     */
    public boolean isInit() {
        return mMds != null;
    }

    public void connect(String url, MdsConnectionListener connection) {
        mMds.connect(url, connection);
    }

    public void disconnect(String uriConnectedDevices) {
        mMds.disconnect(uriConnectedDevices);
    }

    public String formatUri(String deviceId, String resource) {
        // Builds the JSON subscription body by plain concatenation; for example, formatUri("D",
        // "/Meas/Hr") gives {"Uri": "D/Meas/Hr"}.
        return "{\"Uri\": \"" + deviceId + resource + "\"}";
    }

    public MdsSubscription subscribeHR(String deviceId, MdsSubscribeValueCallback<HRData> callback) {
        // Each typed subscribe first hands the shared Gson to the callback, which reports onError
        // when it has none.
        callback.gson = gson;
        return subscribe("selrozo://MDS/EventListener", formatUri(deviceId, "/Meas/Hr"), callback);
    }

    public MdsSubscription subscribeAccel(String deviceId, int sampleRate, MdsSubscribeValueCallback<Acceleration> callback) {
        callback.gson = gson;
        // The sample rate becomes the last path segment; for example, 26 gives /Meas/Acc/26.
        return subscribe("selrozo://MDS/EventListener", formatUri(deviceId, "/Meas/Acc/" + sampleRate), callback);
    }

    public MdsSubscription subscribeGyro(String deviceId, int sampleRate, MdsSubscribeValueCallback<AngularVelocity> callback) {
        callback.gson = gson;
        return subscribe("selrozo://MDS/EventListener", formatUri(deviceId, "/Meas/Gyro/" + sampleRate), callback);
    }

    public MdsSubscription subscribeGyro(String deviceId, int sampleRate, MdsNotificationListener callback) {
        // This overload passes the raw notification listener, so the caller parses the JSON text
        // itself.
        return subscribe("selrozo://MDS/EventListener", formatUri(deviceId, "/Meas/Gyro/" + sampleRate), callback);
    }

    public MdsSubscription subscribeMagnetic(String deviceId, int sampleRate, MdsSubscribeValueCallback<MagneticField> callback) {
        callback.gson = gson;
        return subscribe("selrozo://MDS/EventListener", formatUri(deviceId, "/Meas/Magn/" + sampleRate), callback);
    }

    public void subscribeToConnectionChanges(SimpleValueCallback<MdsConnectedDevice> valueCallback) {
        // Each call puts one connection-change subscription into a fresh CompositeDisposable that
        // replaces the field; unsubscribeToConnectionChanges disposes whichever is current.
        mConnectionChangesSubscription = new CompositeDisposable();
        Observable<MdsConnectedDevice> getConnectedDevices = MDS.Instance.addConnectionChangeListener();
        Disposable disposable = getConnectedDevices
                .subscribe(valueCallback::onValueReceived);
        mConnectionChangesSubscription.add(disposable);
    }

    public void unsubscribeToConnectionChanges() {
        if (mConnectionChangesSubscription != null) {
            mConnectionChangesSubscription.dispose();
            mConnectionChangesSubscription = null;
        }
    }

    public Observable<MdsConnectedDevice> addConnectionChangeListener() {
        // Each subscriber opens its own Mds subscription to the connected-devices resource when it
        // subscribes. Disposing it calls unsubscribe on that subscription through setCancellable.
        // mMds is read at subscribe time, so initialize must have run by then.
        return Observable.<MdsConnectedDevice>create(emitter ->
                emitter.setCancellable(
                        mMds.subscribe("selrozo://MDS/EventListener",
                                gson.toJson(new MdsUri("selrozo://MDS/ConnectedDevices")),
                                new MdsNotificationListener() {
                                    @Override
                                    public void onNotification(String s) {
                                        MdsLog.logDebug("URI_CONNECTEDDEVICES.onNotification: " + s);
                                        MdsConnectedDevice mdsConnectedDevice;

                                        // The newer layout is tried first; a parse failure or a
                                        // missing deviceInfo falls through to the older layout,
                                        // whose body is used as is.
                                        try {
                                            //try get new format
                                            Type type = new TypeToken<MdsResponse<MdsConnectedDevice<MdsDeviceInfoNewSw>>>() {
                                            }.getType();
                                            MdsResponse<MdsConnectedDevice<MdsDeviceInfoNewSw>> response = gson.fromJson(s, type);
                                            MdsDeviceInfoNewSw deviceInfo = response.getBody().deviceInfo;
                                            // A body with no device info is parsed with the
                                            // older layout instead.
                                            if (deviceInfo == null) {
                                                //no device info: use the old format
                                                throw new IllegalArgumentException("No device info in new format");
                                            }
                                            mdsConnectedDevice = response.getBody();

                                        } catch (Exception e) {
                                            //try get old format
                                            Type type = new TypeToken<MdsResponse<MdsConnectedDevice<MdsDeviceInfoOldSw>>>() {
                                            }.getType();
                                            MdsResponse<MdsConnectedDevice<MdsDeviceInfoOldSw>> response = gson.fromJson(s, type);
                                            mdsConnectedDevice = response.getBody();
                                        }
                                        emitter.onNext(mdsConnectedDevice);
                                    }

                                    @Override
                                    public void onError(MdsException e) {
                                        MdsLog.logDebug("URI_CONNECTEDDEVICES.onError: " + e);
                                        // An MDS error ends the stream for this subscriber, and no
                                        // further connection changes reach it.
                                        emitter.onError(e);
                                    }
                                }
                        )::unsubscribe
                )).filter(device -> device != null);
    }

    public MdsSubscription subscribe(String uriEventlistener, String uri, MdsNotificationListener mdsNotificationListener) {
        // Returns the client's MdsSubscription handle; unsubscribing is left to the caller.
        return mMds.subscribe(uriEventlistener, uri, mdsNotificationListener);
    }

    public void get(String deviceId, String resource, String payload, MdsResponseListener mdsResponseListener) {
        mMds.get(ROOT_URI + deviceId + resource, payload, mdsResponseListener);
    }

    public void put(String deviceId, String resource, String payload, MdsResponseListener mdsResponseListener) {
        mMds.put(ROOT_URI + deviceId + resource, payload, mdsResponseListener);
    }

    public void getGyroInfo(String deviceId, MdsGetValueCallback<GyroInfo> gyroInfoCallback) {
        // The /Meas/Gyro/Info response is requested with a null payload and parsed into GyroInfo
        // using the Gson set here.
        gyroInfoCallback.gson = gson;
        get(deviceId, "/Meas/Gyro/Info", null, gyroInfoCallback);
    }

    public void getBattery(String deviceId, MdsGetValueCallback<BatteryInfo> gyroInfoCallback) {
        // The energy level is fetched the same way, and the response is parsed into BatteryInfo.
        gyroInfoCallback.gson = gson;
        get(deviceId, "/System/Energy/Level", null, gyroInfoCallback);
    }
}
