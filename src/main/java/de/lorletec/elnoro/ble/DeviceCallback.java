/*
 * Empty default handlers for device events, so callers override only the events they need.
 */
package de.lorletec.elnoro.ble;

import de.lorletec.elnoro.model.ElnoroDevice;

public class DeviceCallback {

    public void onStatus(int code) {}

    public void onName(String name) {}

    public void onCode(int code) {}

    public void onValue(float value) {}

    public void onRepeatFound(ElnoroDevice device) {}

}
