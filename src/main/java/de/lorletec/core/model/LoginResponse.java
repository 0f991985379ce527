/*
 * Holds a login result: ids, tokens, the user and the profile. It has getters for each field, and
 * profile is the only one with a setter.
 */
package de.lorletec.core.model;

import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;

public class LoginResponse {
	public String userId;
	public String profileId;
	public User user;
	public String authentication;
	public String token;
	public String refreshToken;
	public Profile profile;

	public String getUserId() {
		return userId;
	}

	public String getProfileId() {
		return profileId;
	}

	public User getUser() {
		return user;
	}

	public String getAuthentication() {
		return authentication;
	}

	public String getToken() {
		return token;
	}
	
	public String getRefreshToken() {
		return refreshToken;
	}
	
	public Profile getProfile() {
		return profile;
	}
	public void setProfile(Profile p) {
		profile = p;
	}

    /**
     * Falls back to a new empty User when user is null. That User is not stored, so each such call
     * returns a fresh instance.
     */
    public User getSafeUser() {
        return this.user != null?this.user:new User();
    }
}
