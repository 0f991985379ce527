/*
 * Describes one connected device entry: its serial, connection and a device info payload of type
 * T. getCompatDeviceInfo converts that payload into MdsDeviceInfo, which reads mac and serial only
 * from the new or old software layouts; any other payload leaves both null.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class MdsConnectedDevice<T> {

    @SerializedName("Serial")
    private String serial;

    @SerializedName("Connection")
    private MdsConnection connection;

    @SerializedName("DeviceInfo")
    public T deviceInfo;

    public MdsDeviceInfo getCompatDeviceInfo() {
        // A new MdsDeviceInfo is built on every call.
        return new MdsDeviceInfo(deviceInfo);
    }

    public MdsConnection getConnection() {
        return connection;
    }

    public String getSerial() {
        return serial;
    }

    public void setConnection(MdsConnection connection) {
        this.connection = connection;
    }

    public void setDeviceInfo(T deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "MdsConnectedDevice{" +
                ", serial='" + serial + '\'' +
                ", connection=" + connection +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
