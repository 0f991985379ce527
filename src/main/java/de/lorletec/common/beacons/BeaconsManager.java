/*
 * Contract for a manager that scans for beacons and streams heart rate. It covers the lifecycle
 * (initialize, release), scan control, heart-rate subscription with consumers, streaming and
 * removal of devices by identifier, and a list of beacons. SearchHrActivity calls startListening
 * only after subscribeHr reports success, and calls release when done.
 */
package de.lorletec.common.beacons;

import de.lorletec.common.model.BeaconJson;
import de.lorletec.interfaces.SimpleCallback;

public interface BeaconsManager {
    void initialize(SimpleCallback callback);

    void release();

    void startListening();

    void stopScanning();

    void startScanning();

    void setScanEnabled(boolean enabled);

    void setHrType(int hrType);

    void setBluetoothEnabled(boolean enabled);

    @Deprecated
    void subscribeHrLegacy(SimpleCallback callback, HrConsumerInterface... consumers);

    /**
     * Consumers are varargs and may be left empty, as SearchHrActivity does.
     */
    void subscribeHr(SimpleCallback callback, HrConsumerInterface... consumers);

    void startStream(String ident, int type, int channel, boolean forceReset);

    void disconnectDevice(String ident);

    void forgetDevice(String ident);

    void removeDevice(String ident);

    void reset();

    void registerConsumer(HrConsumerInterface consumer);

    void unregisterConsumer(HrConsumerInterface consumer);

    void addBeacon(BeaconJson beaconJson);

    void clearBeacons();
}
