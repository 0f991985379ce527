/*
 * Receives the outcome reported by BlePermissionsManager: success, or an error message.
 */
package de.ixreno.permissions;

public interface BlePermissionsCallback {

    void onSuccess();

    void onError(String error);
}
