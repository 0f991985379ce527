package de.lorletec.api.modelnoproguard.qr;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.utils.Empty;

public class Qr {

    @SerializedName("id")
    public String id;

    @SerializedName("facility")
    public String facility;

    @SerializedName("type")
    public String type;

    @SerializedName("token")
    public String token;

    /**
     * Side effect: a valid solarium code overwrites facility with "solarium", so read facility
     * only after this call.
     */
    public boolean isValidAccess() {
        // we need id for both types
        if (Empty.isStringEmpty(id)) {
            return false;
        }

        if ("facility_access".equals(type)) {
            // we need facility id for that type
            return !Empty.isStringEmpty(facility);
        }
        if ("solarium_access".equals(type)) {
            // add "solarium" as facility type
            facility = "solarium";
            return true;
        }

        // unknown or empty type
        return false;
    }

    public boolean isShopCartRedirect() {
        // Requires a non-empty id; a null or empty id gives false even when the type matches.
        return "shop-cart-redirect".equals(type) && id != null && !id.isEmpty();
    }

    public boolean isQrLogin() {
        // Requires a non-empty token, as in isShopCartRedirect.
        return "qr-login".equals(type) && token != null && !token.isEmpty();
    }
}
