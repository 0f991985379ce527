/*
 * Gson body with poi, member_id, email, birthdate and a confirmation flag, all filled by its only
 * constructor. Birthdate is passed as an already formatted String, and the constructor checks none
 * of the fields.
 */
package de.lorletec.api.modelnoproguard.lucy;

import com.google.gson.annotations.SerializedName;

public class LucyRegisterBody {

    @SerializedName("poi")
    public String poi;

    @SerializedName("member_id")
    public String member_id;

    @SerializedName("email")
    public String email;

    @SerializedName("birthdate")
    public String birthdate;

    @SerializedName("is_confirm")
    public boolean is_confirm;

    public LucyRegisterBody(String poi, String member_id, String email, String birthdate, boolean is_confirm) {
        this.poi = poi;
        this.member_id = member_id;
        this.email = email;
        this.birthdate = birthdate;
        this.is_confirm = is_confirm;
    }
}
