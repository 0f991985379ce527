/*
 * A normal connection goes connecting, discoveringServices, connected.
 */
package de.ixreno.model;

/**
 * Connection states a GattDevice reports through onStatusChanged.
 */
public enum DeviceStatus {
    connecting,
    discoveringServices,
    connected,
    disconnected,
    error
}
