/*
 * Represents one scanned sensor, known by MAC and serial, and drives its session through the MDS
 * singleton: connect or connectHr opens the link and stores the serial reported on completion, the
 * subscribe methods forward to MDS addressed by that serial, and disconnect drops the link and
 * cancels the held subscriptions. subscribeMovement feeds each gyroscope notification into a
 * Measurer whose callback increments movesCounter and reports the repetition. The last
 * DeviceCallback passed to connect, subscribeHr or subscribeMovement is kept in mCallback and read
 * by every listener when it fires, so a later call redirects events of earlier listeners too.
 */
package de.lorletec.elnoro.model;

import com.elnoro.mds.MdsConnectionListener;
import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsHeader;
import com.elnoro.mds.MdsNotificationListener;
import com.elnoro.mds.MdsResponseListener;
import com.elnoro.mds.MdsSubscription;

import de.ixreno.scanner.ScanBeacon;
import de.lorletec.common.utils.Empty;
import de.lorletec.elnoro.ble.DeviceCallback;
import de.lorletec.elnoro.ble.mds.MDS;
import de.lorletec.elnoro.ble.mds.MdsGetValueCallback;
import de.lorletec.elnoro.ble.mds.MdsSubscribeValueCallback;
import de.lorletec.elnoro.measure.MeasureCallback;
import de.lorletec.elnoro.measure.Measurer;
import de.lorletec.elnoro.utils.MdsLog;

public class ElnoroDevice extends ScanBeacon {

    /**
     * Name prefixes; parse only accepts names starting with DEVICE_TAG_ELNORO.
     */
    public static final String DEVICE_TAG_ZFN = "zfn";
    /**
     * Used both to filter names in parse and to give the prefix length that parseName skips.
     */
    public static final String DEVICE_TAG_ELNORO = "Elnoro";
    public static final String DEVICE_TAG_DFU = "dfutarg";

    // Gyroscope sampling rate used for the movement measurement
    public static final int MEASURE_RATE = 104;

    /**
     * Parses the advertised device name which could look like
     * <p><code>
     * Elnoro 000000000000
     * </code></p>
     */
    public static ElnoroDevice parse(String mac, String name) {
        // Names that Empty.isStringEmpty rejects yield null instead of a device, so callers must
        // check the result.
        if (Empty.isStringEmpty(name)) {
            return null;
        }

        // Needs exactly one space, so "Elnoro 123" is accepted but "Elnoro" or "Elnoro 1
        // 2" are not.
        if (name.startsWith(DEVICE_TAG_ELNORO) && name.split(" ").length == 2) {
            return new ElnoroDevice(mac, name);
        }
        return null;
    }

    /**
     * Starts as the serial cut from the advertised name, then is replaced by the serial reported
     * when a connection completes or by setDeviceId; every MDS call is addressed with it.
     */
    public String mSerial;

    /**
     * Incremented once per repetition the Measurer reports; this class never resets it.
     */
    public int movesCounter;

    /**
     * Kept so that disconnect and a repeated subscribeMovement can unsubscribe it before it is
     * dropped.
     */
    private MdsSubscription mMeasurementSubscription;
    private MdsSubscription mHRSubscription;

    /**
     * False until the first gyroscope response arrives; that first response counts as the
     * subscription confirmation and is not fed to the Measurer.
     */
    private boolean mIsMeasureSubscribed;
    private Measurer mMeasurer;

    /**
     * Shared by all listeners this device creates; each connect, subscribeHr or subscribeMovement
     * call overwrites it.
     */
    private DeviceCallback mCallback;

    public boolean mConnected = false;

    public ElnoroDevice(String mac, String name) {
        super(mac);
        parseName(name);
    }

    /**
     * Leaves mSerial null until setDeviceId or a completed connection supplies it.
     */
    public ElnoroDevice(String mac) {
        super(mac);
    }

    // the serial follows the "Elnoro " prefix of the name
    private void parseName(String advertisement) {
        // The serial starts after "Elnoro ", so "Elnoro 123" gives "123".
        mSerial = advertisement.substring(DEVICE_TAG_ELNORO.length() + 1);
    }

    /**
     * Stores the callback and reports status 10 before connecting, 30 on onConnect and 75 on
     * onConnectionComplete; status 100 comes later from subscribeMovement. An error reports its
     * message through onName and disconnects, but only while a callback is set.
     */
    public void connect(final DeviceCallback callback) {
        this.mCallback = callback;

        MdsLog.logDebug("Connecting to BLE device: " + mac + " ");
        // Initiate device connection
        if (mCallback != null) {
            mCallback.onStatus(10);
        }

        MDS.Instance.connect(mac, new MdsConnectionListener() {
            @Override
            public void onConnect(String s) {
                if (mCallback != null) {
                    mCallback.onStatus(30);
                }
            }

            @Override
            public void onConnectionComplete(String macAddress, String serial) {
                MdsLog.logDebug("onConnectionComplete: " + macAddress + " " + serial);
                // The serial reported by the connection replaces the one parsed from the name, so
                // all later MDS calls use it.
                mConnected = true;
                mSerial = serial;
                if (mCallback != null) {
                    mCallback.onStatus(75);
                }
            }

            @Override
            public void onError(MdsException e) {
                MdsLog.logError("onError:" + e);
                if (mCallback != null) {
                    mCallback.onName(e.getMessage());
                    // Disconnecting here also cancels any subscriptions already held.
                    disconnect();
                }
            }

            @Override
            public void onDisconnect(String bleAddress) {
                MdsLog.logDebug("Movement.onDisconnect: " + bleAddress);
            }
        });
    }

    /**
     * Opens the same kind of connection as connect but reports no status values, and relies on
     * whatever mCallback is already set for error reporting.
     */
    public void connectHr() {
        MdsLog.logDebug("Hr.mMds.connectHr");

        MDS.Instance.connect(mac, new MdsConnectionListener() {
            @Override
            public void onConnect(String s) {
            }

            @Override
            public void onConnectionComplete(String macAddress, String serial) {
                mConnected = true;
                mSerial = serial;
            }

            @Override
            public void onError(MdsException e) {
                MdsLog.logDebug("Hr.onError1: " + e);
                if (mCallback != null) {
                    mCallback.onName(e.getMessage());
                    disconnect();
                }
            }

            @Override
            public void onDisconnect(String bleAddress) {
                MdsLog.logDebug("Hr.onDisconnect: " + bleAddress);
            }
        });
    }

    /**
     * Drops the link first, then unsubscribes each held subscription and nulls its field, so a
     * repeated call skips it.
     */
    public void disconnect() {
        MdsLog.logDebug("disconnect: " + mac);

        // Disconnect
        MDS.Instance.disconnect(mac);

        if (mMeasurementSubscription != null) {
            MdsLog.logDebug("mMeasurementSubscription.unsubscribe: ");
            // Unsubscribe
            mMeasurementSubscription.unsubscribe();
            mMeasurementSubscription = null;
        }

        if (mHRSubscription != null) {
            MdsLog.logDebug("mHRSubscription.unsubscribe: ");
            mHRSubscription.unsubscribe();
            mHRSubscription = null;
        }
    }

    public void getGyroInfo() {
    }

    /**
     * Uses only the callback argument, not mCallback; the level from BatteryInfo.content goes to
     * onCode, while a null info or an error is only logged or ignored.
     */
    public void getBattery(final DeviceCallback callback) {
        MDS.Instance.getBattery(mSerial, new MdsGetValueCallback<BatteryInfo>() {
            @Override
            public void onSuccess(BatteryInfo info) {
                if (callback != null && info != null) {
                    callback.onCode(info.content);
                    MdsLog.logDebug("getBattery.onSuccess: " + info.content);
                }
            }

            @Override
            public void onError(MdsException e) {
                MdsLog.logDebug("getBattery.onError: " + e);
            }
        });
    }

    /**
     * Each heart rate notification passes the average from getHR to onValue, which yields 0 when
     * the body is missing; mCallback is read on every notification, so a later callback change
     * redirects the values.
     */
    public void subscribeHr(final DeviceCallback callback) {
        this.mCallback = callback;
        MdsLog.logDebug("Subscribing.Hr");

        mHRSubscription = subscribeHR(new MdsSubscribeValueCallback<HRData>() {
            @Override
            public void onSuccess(HRData data) {
                mCallback.onValue(data.getHR());
            }

            @Override
            public void onError(MdsException e) {
                MdsLog.logError("onError: " + e);
            }
        });
    }

    /**
     * A new Measurer is built on each call, which discards any detection state, and an existing
     * movement subscription is cancelled before subscribing again at MEASURE_RATE.
     */
    public void subscribeMovement(DeviceCallback callback) {
        this.mCallback = callback;

        // Counts the repetitions found in the gyroscope data
        mMeasurer = new Measurer(new MeasureCallback() {
            @Override
            public void onMeasure() {
                movesCounter++;
                if (mCallback != null) {
                    mCallback.onRepeatFound(ElnoroDevice.this);
                }
            }
        });

        MdsLog.logDebug("Subscribing.Movement");
        if (mMeasurementSubscription != null) {
            mMeasurementSubscription.unsubscribe();
            mMeasurementSubscription = null;
        }
        // Reset so the first response of the new subscription is again taken as the confirmation.
        mIsMeasureSubscribed = false;
        mMeasurementSubscription = subscribeGyro(MEASURE_RATE, new MdsSubscribeValueCallback<AngularVelocity>() {

            // Confirmation response
            @Override
            public void onSuccess(AngularVelocity value) {
                if (!mIsMeasureSubscribed) {
                    mIsMeasureSubscribed = true;
                    if (mCallback != null) {
                        // Reports status 100 once per subscription, on its first response only.
                        mCallback.onStatus(100);
                    }
                    MdsLog.logDebug("subscribeMovement.Subscribed");
                } else {
                    // Notification on a new data item
                    mMeasurer.update(value);
                }
            }

            @Override
            public void onError(MdsException e) {
                MdsLog.logError("onError: " + e);
            }
        });
    }

    /////////////////
    // Subscriptions
    /////////////////

    public MdsSubscription subscribeSample(final MdsSubscribeValueCallback<String> callback) {
        // monitor jump counter
        return MDS.Instance.subscribe("selrozo://MDS/EventListener",
                MDS.Instance.formatUri(mSerial, "/Sample/JumpCounter/JumpCount"), new MdsNotificationListener() {
                    // Jump count notifications are only logged.
                    @Override
                    public void onNotification(String data) {
                        MdsLog.logDebug("onNotification: " + data);
                    }

                    @Override
                    public void onError(MdsException e) {
                        MdsLog.logDebug("onError: " + e);
                    }
                });
    }

    /**
     * Both overloads subscribe at the given rate using the current serial; this one delivers
     * parsed AngularVelocity values, the next delivers notifications to a plain listener.
     */
    public MdsSubscription subscribeGyro(int nSamplingRate, MdsSubscribeValueCallback<AngularVelocity> callback) {
        return MDS.Instance.subscribeGyro(mSerial, nSamplingRate, callback);
    }

    public MdsSubscription subscribeGyro(int nSamplingRate, MdsNotificationListener listener) {
        return MDS.Instance.subscribeGyro(mSerial, nSamplingRate, listener);
    }

    public MdsSubscription subscribeHR(MdsSubscribeValueCallback<HRData> callback) {
        return MDS.Instance.subscribeHR(mSerial, callback);
    }

    /**
     * Like subscribeGyro, the accelerometer and magnetometer variants forward to MDS with the
     * current serial and return the subscription for the caller to cancel.
     */
    public MdsSubscription subscribeAccel(int nSamplingRate, MdsSubscribeValueCallback<Acceleration> callback) {
        return MDS.Instance.subscribeAccel(mSerial, nSamplingRate, callback);
    }

    public MdsSubscription subscribeMagnetic(int nSamplingRate, MdsSubscribeValueCallback<MagneticField> callback) {
        return MDS.Instance.subscribeMagnetic(mSerial, nSamplingRate, callback);
    }

    //////////////
    // Gets
    //////////////

    public void get() {
        // Reads this settings resource once from the device addressed by mSerial.
        String path = "/Comm/Ble/Adv/Settings";

        MDS.Instance.get(mSerial, path, null, new MdsResponseListener() {
            @Override
            public void onSuccess(String data, MdsHeader header) {
                MdsLog.logDebug("onSuccess2: " + data);
                // The device is disconnected as soon as the response arrives, so this is a
                // one-shot read.
                disconnect();
            }

            @Override
            public void onError(MdsException e) {
                MdsLog.logDebug("onError: " + e);
            }

            @Override
            public void onSuccess(String s) {
                // Defers the plain-string response to the interface's default handling.
                MdsResponseListener.super.onSuccess(s);
            }
        });
    }

    /**
     * Device id and serial are the same value for this device.
     */
    @Override
    public void setDeviceId(String serial) {
        this.mSerial = serial;
    }

    @Override
    public String getDeviceId() {
        return mSerial;
    }

    @Override
    public String toString() {
        // Rebuilds a name in the advertised format from the current serial, e.g. serial 123 gives
        // "Elnoro 123".
        return "Elnoro " + mSerial;
    }

    /**
     * Two devices are equal when both MAC and serial match, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ElnoroDevice)) return false;

        ElnoroDevice that = (ElnoroDevice) o;

        return (mac != null ? mac.equals(that.mac) : that.mac == null) &&
                (mSerial != null ? mSerial.equals(that.mSerial) : that.mSerial == null);
    }
}
