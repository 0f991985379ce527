/*
 * Normalises device info from either payload layout into mac and serial, rewriting dashes in the
 * address to colons.
 */
package de.lorletec.elnoro.model;

public class MdsDeviceInfo {
    public String mac;
    public String serial;

    public MdsDeviceInfo(Object o) {
        if (o instanceof MdsDeviceInfoNewSw) {
            MdsDeviceInfoNewSw newSw = (MdsDeviceInfoNewSw) o;
            // The new layout holds a list of addresses and only its first entry is used; e.g.
            // "AA-BB" becomes "AA:BB".
            MdsAddressModel addr = newSw.getAddressInfoNew().get(0);
            mac = addr.getAddress().replace("-", ":");
            serial = newSw.serial;
        } else if (o instanceof MdsDeviceInfoOldSw) {
            MdsDeviceInfoOldSw oldSw = (MdsDeviceInfoOldSw) o;
            mac = oldSw.getAddressInfoOld().replace("-", ":");
            serial = oldSw.serial;
        }
    }
}
