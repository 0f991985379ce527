/*
 * Bridges Java and a native BLE layer in both directions. setDelegate stores an NGBLEDelegate and
 * registers it through wbSetDelegate, so native code can call back for connects, disconnects and
 * sends. The public methods pass connection results, received data, disconnect results and send
 * completions to matching native methods with their arguments unchanged. close clears the handle
 * and is run again from finalize, and connectWb only writes a log line.
 */
package com.selrozo.komposti;

import com.elnoro.mds.Logger;

public class NGBLEWrapper {

    private Long handle = null;
    private NGBLEDelegate delegate;

    public void close()
    {
        Logger.d("NGBLEWrapper", "close() called");
        handle = null;
    }

    /**
     * Runs close on garbage collection; any Throwable from the superclass finalizer is swallowed.
     */
    @Override
    protected void finalize()
    {
        Logger.d("NGBLEWrapper", "finalize() called");
        close();
        try {
            super.finalize();
        } catch (Throwable e) {

        }
    }


    public void sendCompleted(long id, boolean status)
    {
        // Only the log text uses the id masked to its low 32 bits, so id 0x1000000FF prints as ff;
        // the full 64-bit id still goes to wbSendCompleted.
        Logger.d("NGBLEWrapper","sendCompleted: calling wbSendCompleted("+Long.toHexString((int)(id & 0xFFFFFFFFL))+", "+status+")");
        wbSendCompleted(id, status);
    }

    public void setDelegate(NGBLEDelegate stub)
    {
        delegate = stub;
        Logger.d("NGBLEWrapper", "Calling wbSetDelegate(delegate)");
        wbSetDelegate(stub);
    }

    // Native methods
    private native void wbSendCompleted(long id, boolean status);
    private native void wbSetDelegate(Object delegate);

    private native void wbBypassConnect(String addr);
    private native void wbBypassDisconnect(String addr);
    private native void wbConnectCompleted(String addr, boolean status);
    private native void wbDataReceived(String addr, byte[] msg, int size);
    private native void wbDisconnectCompleted(String addr, boolean status);

    public void bypassConnect(String addr)
    {
        wbBypassConnect(addr);
    }

    public void bypassDisconnect(String addr)
    {
        wbBypassDisconnect(addr);
    }

    public void connectCompleted(String addr, boolean status)
    {
	wbConnectCompleted(addr, status);
    }

    public void dataReceived(String addr, byte[] msg, int size)
    {
	wbDataReceived(addr, msg, size);
    }

    public void disconnectCompleted(String addr, boolean status)
    {
	wbDisconnectCompleted(addr, status);
    }

    /**
     * Logs and returns; calls no native method.
     */
    public void connectWb()
    {
	Logger.d("NGBLEWrapper", "Calling connectWb(). ");
    }
}
