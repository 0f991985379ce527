/*
 * Exposes the user profile's last device address as a string.
 */
package de.lorletec.interfaces;

public interface IUserProfileData {

    String getLastDeviceAddress();
}
