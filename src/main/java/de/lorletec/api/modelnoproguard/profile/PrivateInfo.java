/*
 * Holds a record id and the list of bank accounts that Gson reads from the private profile data.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivateInfo {

    @SerializedName("_id")
    public String id;
    @SerializedName("bank_accounts")
    public List<BankAccount> bankAccounts;
}
