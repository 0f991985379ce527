/*
 * Drives one beacon's connect, subscribe and disconnect steps through a single background handler
 * thread that runs one queued command, then blocks on a shared lock until something wakes it.
 * Public calls and connection-change events from the MDS singleton enqueue integer-coded commands.
 * When a connection event reports the tracked address as connected, the movement subscription is
 * queued next. Status codes and repetition counts from the device go to the GymWorkoutCallbacks
 * passed in. The constructor initializes the BLE manager and starts the thread and listener, and
 * onDestroy must be called to stop the thread and release the manager.
 */
package de.lorletec.elnoro;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import de.lorletec.common.utils.Empty;
import de.lorletec.interfaces.BLEManagerInterface;
import de.lorletec.elnoro.ble.DeviceCallback;
import de.lorletec.elnoro.ble.mds.MDS;
import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfo;
import de.lorletec.elnoro.model.ElnoroDevice;
import de.lorletec.elnoro.utils.MdsLog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ElnoroBeaconsManager {

    /**
     * Holds the connection-change subscription; onDestroy disposes it and sets it to null.
     */
    private CompositeDisposable subscriptions;
    private ElnoroDevice elnoroDevice;
    private Handler commandHandler;
    private HandlerThread handlerThread;
    private BLEManagerInterface bleManager;

    private GymWorkoutCallbacks callbacks;
    private String deviceAddress;
    /**
     * Monitor the handler thread waits on after each command; it is notified by connection
     * changes, by queueBeacon when nothing is pending, and by onDestroy.
     */
    private final Object lock = new Object();
    /**
     * Set under the lock in onDestroy, so the handler either skips its wait or is woken from it,
     * which lets join return.
     */
    private boolean destroyed;

    public ElnoroBeaconsManager(BLEManagerInterface bleManager, GymWorkoutCallbacks callbacks) {

        this.bleManager = bleManager;
        bleManager.initialize();
        this.callbacks = callbacks;

        // The handler must exist before connection events arrive, since onConnectionChanged queues
        // commands on it.
        startHandlerThread();
        subscribeToConnectionChanges();
    }

    // step 1
    private void connectMovementBeacon() {
        // Runs on the handler thread for command 0 and reads the deviceAddress field; an empty
        // address does nothing, and the thread then just waits.
        MdsLog.logDebug("connectMovementBeacon: " + deviceAddress);
        if (Empty.isEmpty(deviceAddress)) {
            return;
        }

        // Status codes reported while connecting go straight to callbacks.onStatusChanged.
        elnoroDevice = new ElnoroDevice(deviceAddress);
        elnoroDevice.connect(new DeviceCallback() {
            @Override
            public void onStatus(int code) {
                callbacks.onStatusChanged(code);
            }
        });
    }

    private void startHandlerThread() {
        // The looper of this named thread serves commandHandler, so all commands run one at a time
        // off the caller's thread.
        handlerThread = new HandlerThread("Elnoro-connections", Thread.MAX_PRIORITY);
        handlerThread.start();
        commandHandler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // msg.obj is a BLECommand because queueBeacon is the only sender. The codes are 0
                // for connect, 1 for force disconnect and 2 for subscribe movement. A silent
                // command, or any other code, skips the action but still reaches the wait below.
                BLECommand bleCommand = (BLECommand) msg.obj;
                switch (msg.what) {
                    case 0:
                        if (!bleCommand.silent) connectMovementBeacon();
                        break;
                    case 1:
                        if (!bleCommand.silent) disconnectMovementBeaconForce();
                        break;
                    case 2:
                        if (!bleCommand.silent) subscribeMovementForce();
                        break;
                }

                //wait
                synchronized (lock) {
                    try{
                        MdsLog.logDebug("Looper.Wait");
                        if (!destroyed) {
                            lock.wait();
                        }
                        MdsLog.logDebug("Looper.Resume");
                    } catch (InterruptedException e) {
                    }
                }
            }
        };

    }

    /**
     * Runs for each connected-devices notification. An event without device info returns before
     * the lock is notified, so it does not release the handler thread.
     */
    private void onConnectionChanged(MdsConnectedDevice connectedDevice) {
        MdsDeviceInfo deviceInfo = connectedDevice.getCompatDeviceInfo();
        if (deviceInfo == null) {
            return;
        }
        String address = deviceInfo.mac;
        String serial = deviceInfo.serial;

        // A null connection means the event reports a disconnect.
        boolean connected = connectedDevice.getConnection() != null;

        if (connected) {
            MdsLog.logDebug("Device connected: " + address);
        } else {
            MdsLog.logDebug("Device disconnected: " + address);
        }

        //continue thread
        synchronized (lock) {
            // Releases the handler thread, so the next queued command runs once a connect or
            // disconnect has been reported.
            lock.notifyAll();
        }

        // step 2
        if (connected && address.equals(deviceAddress) && elnoroDevice != null) {
            elnoroDevice.mSerial = serial;
            queueBeacon(2, deviceAddress, false);
        }
    }

    /**
     * Empty addresses are dropped. If no command with code 0, 1 or 2 is pending, the handler
     * thread is woken before sending, so a thread parked after its previous command picks this one
     * up. When commands are already pending, it stays parked until the next connection event.
     */
    private void queueBeacon(int type, String addr, boolean silent) {
        if (Empty.isEmpty(addr)) {
            return;
        }
        MdsLog.logDebug("queueBeacon: " + type + " " + addr + " " + silent);
        Message msg = commandHandler.obtainMessage(type, new BLECommand(addr, silent));
        if (!commandHandler.hasMessages(0) && !commandHandler.hasMessages(1) && !commandHandler.hasMessages(2)) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
        commandHandler.sendMessage(msg);

    }

    /**
     * Runs for command 2 after the connection event; each detected repetition reports the device's
     * movesCounter to callbacks.onRepetition.
     */
    private void subscribeMovementForce() {
        MdsLog.logDebug("subscibeMovementForce: " + elnoroDevice);
        if (elnoroDevice == null) {
            return;
        }

        elnoroDevice.subscribeMovement(new DeviceCallback() {
            @Override
            public void onRepeatFound(ElnoroDevice device) {
                callbacks.onRepetition(device.movesCounter);
                MdsLog.logDebug("onRepeatFound: " + device.movesCounter);
            }

            @Override
            public void onStatus(int code) {
                callbacks.onStatusChanged(code);
            }
        });
    }

    /**
     * Order matters. The connection listener is dropped and pending commands are cleared. Then the
     * looper is quit, and destroyed is set and notified so that a handler blocked in wait returns
     * and join can finish. Only afterwards is the device disconnected on the caller's thread and
     * the BLE manager released.
     */
    public void onDestroy() {
        MdsLog.logDebug("onDestroy: ");
        if (subscriptions != null) {
            subscriptions.dispose();
            subscriptions = null;
        }
        if (handlerThread != null) {
            commandHandler.removeCallbacksAndMessages(null);

            try {
                handlerThread.quit();
                synchronized (lock) {
                    destroyed = true;
                    lock.notifyAll();
                }
                // join blocks the caller until the handler thread ends; if it is interrupted, the
                // thread and handler fields keep their values.
                handlerThread.join();
                handlerThread = null;
                commandHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        disconnectMovementBeaconForce();
        bleManager.release();
    }

    private void subscribeToConnectionChanges() {
        subscriptions = new CompositeDisposable();
        Observable<MdsConnectedDevice> getConnectedDevices = MDS.Instance.addConnectionChangeListener();
        // Each emission goes to onConnectionChanged. Errors are only logged, and an error ends the
        // stream, so no later connection changes arrive.
        Disposable sub = getConnectedDevices
                .subscribe(connectedDevice -> onConnectionChanged(connectedDevice),
                        ElnoroBeaconsManager::onConnectionError);

        subscriptions.add(sub);
    }

    private static void onConnectionError(Throwable e) {
        MdsLog.logDebug("subsctibeToConnectionChanges throwable: " + e);
    }


    public void connectBeacon(String address) {
        // The address is stored before queuing because the connect step reads deviceAddress, not
        // the command's address.
        deviceAddress = address;
        queueBeacon(0, deviceAddress, false);
    }

    public void disconnectBeacon() {
        // Does nothing when no address is tracked, since queueBeacon drops empty addresses.
        queueBeacon(1, deviceAddress, false);
    }

    /**
     * Calling this again is harmless, because elnoroDevice is null after the first call.
     */
    public void disconnectMovementBeaconForce() {
        // Runs on the handler thread for command 1 and directly from onDestroy. Clearing
        // deviceAddress stops later connect events from queuing a subscription, since equals
        // against null is false.
        MdsLog.logDebug("disconnectMovementBeaconForce: " + elnoroDevice);

        if (elnoroDevice == null) {
            return;
        }
        elnoroDevice.disconnect();
        elnoroDevice = null;
        deviceAddress = null;
    }
}
