/*
 * Edits the user's bank account as four rows: owner, IBAN, bank name and BIC. buildItems loads the
 * account from the auth data store, so it must run after injection. Every row edit writes into the
 * shared bankAccount, which is created on demand when none was stored. The IBAN row drives an
 * autocomplete helper that checks the IBAN, looks up the bank name and BIC through the IBAN API,
 * and refreshes those two rows.
 */
package de.lorletec.ui.profile.edit.adapters;

import android.content.Context;

import de.lorletec.api.interfaces.IbanApi;
import de.lorletec.api.modelnoproguard.profile.BankAccount;
import de.lorletec.api.modelnoproguard.profile.IbanInfo;
import de.lorletec.api.utils.IbanAutocompleteManager;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.utils.Validate;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class PaymentMethodAdapter extends BasicEditListAdapter {

    @Inject
    IbanApi ibanApi;
    @Inject
    AuthDataStore authDataStore;

    public PaymentMethodAdapter(Context context, Configuration configuration, Prefs prefs, UserProfile profile) {
        super(context, configuration, prefs, profile);
        AndroidInjectionSupport.injectWithContext(this, context);
        buildItems();
    }

    @Override
    protected void onTextChanged(RecyclerWrapper.RecyclerViewHolder holder, EditProfileListItem item, String value) {
        // Each case creates the account on its first edit, so typing works in any row even when no
        // account was stored; other row types are ignored.
        switch (item.type) {
            case bank_account_owner:
                if (bankAccount == null) {
                    bankAccount = new BankAccount();
                }
                bankAccount.bankAccountOwner = value;
                break;
            case bank_iban:
                if (bankAccount == null) {
                    bankAccount = new BankAccount();
                }
                bankAccount.iban = value;
                break;
            case bank_bank:
                if (bankAccount == null) {
                    bankAccount = new BankAccount();
                }
                bankAccount.bankName = value;
                break;
            case bank_bic:
                if (bankAccount == null) {
                    bankAccount = new BankAccount();
                }
                bankAccount.bic = value;
                break;
        }
    }

    @Override
    protected void onBindEditable(EditableLineHolder holder, EditProfileListItem item, int position) {
        // With no account, every row shows empty text. The IBAN row also attaches autocomplete,
        // which needs its holder to be an EditableAutoLineHolder.
        switch (item.type) {
            case bank_bic:
                if (bankAccount != null) {
                    holder.bindText(bankAccount.bic);
                } else {
                    holder.bindText("");
                }
                break;
            case bank_bank:
                if (bankAccount != null) {
                    holder.bindText(bankAccount.bankName);
                } else {
                    holder.bindText("");
                }
                break;
            case bank_account_owner:
                if (bankAccount != null) {
                    holder.bindText(bankAccount.bankAccountOwner);
                } else {
                    holder.bindText("");
                }
                break;
            case bank_iban:
                if (bankAccount != null) {
                    holder.bindText(bankAccount.iban);
                } else {
                    holder.bindText("");
                }
                setupIbanAutocomplete((EditableAutoLineHolder) holder);
                break;
        }
    }

    @Override
    protected Object getItemValue(EditProfileListItem item) {
        // A null account gives null for every row, including types not handled here, before super
        // is consulted.
        if (bankAccount == null) {
            return null;
        }
        switch (item.type) {
            case bank_bic:
                return bankAccount.bic;
            case bank_bank:
                return bankAccount.bankName;
            case bank_account_owner:
                return bankAccount.bankAccountOwner;
            case bank_iban:
                return bankAccount.iban;
        }

        return super.getItemValue(item);
    }

    private IbanAutocompleteManager ibanAutocompleteManager;

    private void setupIbanAutocomplete(EditableAutoLineHolder holder) {
        // The first bind builds the helper around the row's text view; later binds, such as after
        // view recycling, only move it to the current text view.
        if (ibanAutocompleteManager == null) {
            ibanAutocompleteManager = new IbanAutocompleteManager(holder.value_editable_auto, ibanApi, new IbanAutocompleteManager.IbanAutocomplete() {
                // Returns true when the entered IBAN is valid enough to look up its bank
                @Override
                public boolean shouldLookup(String value) {
                    if (bankAccount == null) {
                        bankAccount = new BankAccount();
                    }
                    // The typed value is stored even when it fails the checks below, so the IBAN
                    // row keeps what was entered.
                    bankAccount.iban = value;
                    // A lookup happens only for a non-empty value of at least five characters that
                    // passes IBAN validation. For example, a four-character value like "DE12"
                    // clears the bank name and BIC and returns false.
                    if (Empty.isStringEmpty(value) || value.length() < 5 || !Validate.isValidIbanNumber(value)) {
                        setBankName(null);
                        setBic(null);
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onIbanInfoLoaded(IbanInfo info) {
                    if (bankAccount == null) {
                        bankAccount = new BankAccount();
                    }
                    // A null result clears both derived fields; otherwise they take the name and
                    // BIC from the lookup.
                    if (info == null) {
                        setBankName(null);
                        setBic(null);
                    } else {
                        setBankName(info.name);
                        setBic(info.bic);
                    }
                }
            });
        } else {
            ibanAutocompleteManager.attachTextView(holder.value_editable_auto);
        }
    }

    /**
     * Writes to bankAccount, so it expects a non-null account, as both callbacks above ensure. It
     * then refreshes only the BIC row, and only if that row is in the list.
     */
    private void setBic(String bic) {
        bankAccount.bic = bic;
        int bicIndex = indexOfType(EditProfileListTypes.bank_bic);
        if (bicIndex >= 0) {
            notifyItemChanged(bicIndex);
        }
    }

    /**
     * Same pattern for the bank name row: a negative index from indexOfType skips the refresh.
     */
    private void setBankName(String name) {
        bankAccount.bankName = name;
        int bankIndex = indexOfType(EditProfileListTypes.bank_bank);
        if (bankIndex >= 0) {
            notifyItemChanged(bankIndex);
        }
    }

    @Override
    public void onDataLoaded() {
        // The helper is released before the base class handles the loaded data. Clearing the field
        // makes setupIbanAutocomplete build a fresh helper on the next bind.
        if (ibanAutocompleteManager != null) {
            ibanAutocompleteManager.release();
            ibanAutocompleteManager = null;
        }
        super.onDataLoaded();
    }

    /**
     * Builds basic items for this adapter and adds them to the list
     */
    protected void buildItems() {
        items = new ArrayList<>();
        // Each of the four rows is given the same dash3 resource string.
        String emptyText = context.getString(R.string.dash3);
        items.add(new EditProfileListItem(EditProfileListTypes.bank_account_owner, emptyText));
        items.add(new EditProfileListItem(EditProfileListTypes.bank_iban, emptyText));
        items.add(new EditProfileListItem(EditProfileListTypes.bank_bank, emptyText));
        items.add(new EditProfileListItem(EditProfileListTypes.bank_bic, emptyText));

        // All four rows are marked required.
        requiredTypes.add(EditProfileListTypes.bank_account_owner);
        requiredTypes.add(EditProfileListTypes.bank_iban);
        requiredTypes.add(EditProfileListTypes.bank_bank);
        requiredTypes.add(EditProfileListTypes.bank_bic);

        // This may be null when no account is stored; then originalBankAccount stays null too, and
        // the first edit builds a new account.
        bankAccount = this.authDataStore.getBankAccount();
        if (bankAccount != null) {
            originalBankAccount = bankAccount.clone();
        }
    }

    /**
     * The account being edited; its fields are written by text changes and by the IBAN lookup.
     */
    public BankAccount bankAccount;
    /**
     * Holds the clone taken in buildItems before any edit; null when nothing was stored.
     */
    public BankAccount originalBankAccount;
}
