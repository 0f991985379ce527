package com.selrozo.komposti;

/**
 * Callbacks the native layer makes on the object handed to it through setDelegate; the results
 * go back to native code unchanged.
 */
public interface NGBLEDelegate {

    boolean connectCb(String address);

    boolean disconnectCb(String address);

    boolean cancelConnectCb(String address);

    boolean sendCb(String address, byte[] data, int size, long sendId);

    boolean cancelSendCb(long sendId);

    Object getConnectedBleDevicesCb();

    Object deviceToWhiteboardCb(int deviceId);

    int whiteboardToDevice(String address);
}
