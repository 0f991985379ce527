/*
 * Adds username and email, read from JSON through the SerializedName keys and exposed only through
 * getters.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

/**
 * Account data shared by the user types: login name and e-mail on top of the BaseModel fields.
 */
public class BaseUser extends BaseModel {

    @SerializedName("username")
    protected String username;

    @SerializedName("email")
    protected String email;

    /**
     * Used by Gson and by subclasses.
     */
    public BaseUser() {
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the BaseModel fields; the Parcel constructor reads them back in this
        // order.
        dest.writeString(this.username);
        dest.writeString(this.email);
    }

    /**
     * Protected, since BaseUser declares no creator; only subclasses unparcel through it.
     */
    protected BaseUser(Parcel in) {
        super(in);
        this.username = in.readString();
        this.email = in.readString();
    }
}
