/*
 * Callbacks the BLE layer invokes to connect, disconnect, send or cancel on a platform device, and
 * to map between device ids and whiteboard address strings.
 */
package com.elnoro.mds;

public interface BLEDelegate {
  boolean connectCb(String address);

  boolean disconnectCb(String address);

  boolean sendCb(final String address, byte[] data, int size, long sendId);

  boolean cancelSendCb(long sendId);

  boolean cancelConnectCb(String address);

  BLEWrapper.ConnectedDevices getConnectedBleDevicesCb();

  BLEWrapper.WbAddress deviceToWhiteboardCb(int deviceId);

  int whiteboardToDevice(String address);

}
