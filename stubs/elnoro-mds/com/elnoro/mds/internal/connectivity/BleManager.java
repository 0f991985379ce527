// Stand-in for the com.elnoro.mds sensor SDK (Movesense-style "Mds" whiteboard API, not served): only the members the app calls.
package com.elnoro.mds.internal.connectivity;

/**
 * The SDK's BLE connection holder.
 */
public enum BleManager {
    INSTANCE
}
