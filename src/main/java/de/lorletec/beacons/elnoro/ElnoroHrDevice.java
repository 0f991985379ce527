/*
 * Adapts an ElnoroDevice to the GattDevice interface by delegating to it and to the shared MDS
 * instance. connect initializes MDS, registers a listener for connection changes and then asks the
 * device to connect. When a connection event carries this device's mac, the listener stores the
 * reported serial as the device ID and reports success. read and subscribe route fixed service IDs
 * to the device's battery query and heart-rate stream, and hand each result to the caller as an
 * Object.
 */
package de.lorletec.beacons.elnoro;

import android.content.Context;

import de.ixreno.model.GattDevice;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.elnoro.ble.DeviceCallback;
import de.lorletec.elnoro.ble.mds.MDS;
import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfo;
import de.lorletec.elnoro.model.ElnoroDevice;
import de.lorletec.elnoro.utils.MdsLog;

/**
 * Herzratenmessender Elnoro Sensor
 */
public class ElnoroHrDevice extends GattDevice {

    private ElnoroDevice device;


    public ElnoroHrDevice(ElnoroDevice d) {
        // The base class gets only the mac and a null BluetoothDevice; connecting goes through
        // ElnoroDevice.connectHr instead of the base class.
        super(d.mac, null);
        this.device = d;
    }


    @Override
    public void connect(Context ctx, SimpleCallback callback) {
        MDS mds = MDS.Instance;
        mds.initialize(ctx);
        // The listener is registered before connectHr is called, so an event raised by that
        // connection attempt already has a receiver.
        mds.subscribeToConnectionChanges(new SimpleValueCallback<MdsConnectedDevice>() {
            @Override
            public void onValueReceived(MdsConnectedDevice mdsConnectedDevice) {

                MdsDeviceInfo info = mdsConnectedDevice.getCompatDeviceInfo();
                // Events that carry no compat device info are dropped without logging.
                if (info == null) {
                    return;
                }

                // A null connection counts as a disconnect.
                boolean connected = mdsConnectedDevice.getConnection() != null;

                if (connected) {

                    // UPDATE DEVICE ID
                    if (device != null && device.mac.equals(info.mac)) {
                        // Runs only for this device, matched by mac.
                        device.setDeviceId(info.serial);
                    }

                    String text = "Device connected: " + info.mac;
                    MdsLog.logDebug(text);

                    // our device is connected
                    if (device != null && device.mac.equals(info.mac)) {
                        // Only a connected event for this mac reaches the callback; disconnects
                        // are logged but never reported to it.
                        callback.onSuccess();
                    }

                } else {

                    String text = "Device disconnected: " + info.mac;
                    MdsLog.logDebug(text);
                }
            }
        });
        device.connectHr();
    }

    @Override
    public String getDeviceId() {
        return device.getDeviceId();
    }

    @Override
    public void disconnect() {
        device.disconnect();
    }


    @Override
    public void read(int serviceId, final SimpleValueCallback<Object> callback) {

        // Only service 6159 is served; any other value leaves the callback uncalled.
        if (serviceId == 6159) {
            // The int code is boxed to Integer before it reaches the Object callback.
            device.getBattery(new DeviceCallback() { @Override public void onCode(int code) {callback.onValueReceived(code);} });
        }
    }

    @Override
    public void subscribe(int serviceId, final SimpleValueCallback<Object> callback) {

        // Only service 6157 starts a subscription; other values do nothing.
        if (serviceId == 6157) {
            // Every float from the heart-rate subscription is boxed to Float and forwarded.
            device.subscribeHr(new DeviceCallback() { @Override public void onValue(float value) {callback.onValueReceived(value);} });
        }
    }

}
