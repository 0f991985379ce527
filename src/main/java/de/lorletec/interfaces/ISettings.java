/*
 * Gives access to the user profile data and the configuration objects.
 */
package de.lorletec.interfaces;

public interface ISettings {
    IUserProfileData getUserProfile();
    IConfiguration configuration();
}
