/*
 * Carries a device address and a silent flag for one queued beacon command.
 */
package de.lorletec.elnoro;

public class BLECommand {

    public String address;
    public boolean silent;

    public BLECommand(String address, boolean silent) {
        this.address = address;
        this.silent = silent;
    }
}
