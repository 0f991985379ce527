/*
 * Adapts a BLEDelegate onto the NGBLEWrapper held in the field, and passes platform BLE events
 * back to that wrapper. Outbound requests go from ngbleWrapper into the delegate's callbacks
 * through the anonymous NGBLEDelegate. Results such as finished connects, sends and disconnects,
 * and received bytes, go the other way through the one-line forwarding methods.
 */
package com.elnoro.mds;

import com.selrozo.komposti.NGBLEDelegate;
import com.selrozo.komposti.NGBLEWrapper;

public class BLEWrapper {

  private final NGBLEWrapper ngbleWrapper = new NGBLEWrapper();

  public static class WbAddress {
    public final String wbAddress;

    public WbAddress(String wbAddr) {
      this.wbAddress = wbAddr;
    }
  }

  /**
   * Wraps the device list returned by getConnectedBleDevicesCb. A null array is replaced by an
   * empty one, so the field is never null.
   */
  public static class ConnectedDevices {
    public final String[] connectedDevices;

    public ConnectedDevices(String[] connDevices) {

      if (connDevices == null) {
        this.connectedDevices = new String[0];
      } else {
        this.connectedDevices = connDevices;
      }
    }
  }


  public void connectCompleted(String address, boolean success) {
    this.ngbleWrapper.connectCompleted(address, success);
  }

  public void setDelegate(final BLEDelegate delegate) {

    // Each callback forwards to the given delegate and returns its result unchanged. The two
    // object-returning callbacks hand back WbAddress or ConnectedDevices typed as Object.
    this.ngbleWrapper.setDelegate(new NGBLEDelegate() {

      @Override
      public boolean connectCb(String address) {
        return delegate.connectCb(address);
      }

      @Override
      public boolean disconnectCb(String address) {
        return delegate.disconnectCb(address);
      }

      @Override
      public boolean cancelConnectCb(String address) {
        return delegate.cancelConnectCb(address);
      }

      @Override
      public boolean sendCb(String address, byte[] data, int size, long sendId) {
        return delegate.sendCb(address, data, size, sendId);
      }

      @Override
      public boolean cancelSendCb(long sendId) {
        return delegate.cancelSendCb(sendId);
      }

      @Override
      public Object getConnectedBleDevicesCb() {
        return delegate.getConnectedBleDevicesCb();
      }

      @Override
      public Object deviceToWhiteboardCb(int deviceId) {
        return delegate.deviceToWhiteboardCb(deviceId);
      }

      @Override
      public int whiteboardToDevice(String address) {
        return delegate.whiteboardToDevice(address);
      }
    });
  }


  public void sendCompleted(long sendId, boolean success) {
    this.ngbleWrapper.sendCompleted(sendId, success);
  }

  public void dataReceived(String address, byte[] data, int size) {
    this.ngbleWrapper.dataReceived(address, data, size);
  }

  public void bypassConnect(String address) {
    this.ngbleWrapper.bypassConnect(address);
  }

  public void disconnectCompleted(String address, boolean success) {
    this.ngbleWrapper.disconnectCompleted(address, success);
  }

  public void bypassDisconnect(String address) {
    this.ngbleWrapper.bypassDisconnect(address);
  }

  /**
   * Only calls connectWb on the wrapped instance. No delegate is installed here, so setDelegate is
   * a separate call.
   */
  public void startService()
  {
    this.ngbleWrapper.connectWb();
  }
}
