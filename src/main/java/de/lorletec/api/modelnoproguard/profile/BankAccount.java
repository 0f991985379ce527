/*
 * Holds one bank account of a profile as read by Gson, with a clone method that returns a separate
 * copy.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

public class BankAccount implements Cloneable {

    @SerializedName("bank_account_owner")
    public String bankAccountOwner;

    @SerializedName("iban")
    public String iban;

    @SerializedName("bank_name")
    public String bankName;

    @SerializedName("bic")
    public String bic;

    @SerializedName("is_default")
    public boolean isDefault;

    @Override
    public BankAccount clone() {
        // Object.clone copies every field, and since the class implements Cloneable it does not
        // throw here. The field-by-field copy below is the fallback. All fields are Strings or a
        // boolean, so the copy shares no mutable state.
        try {
            return (BankAccount) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        BankAccount b = new BankAccount();
        b.bankAccountOwner = bankAccountOwner;
        b.iban = iban;
        b.bankName = bankName;
        b.bic = bic;
        b.isDefault = isDefault;
        return b;
    }


}
