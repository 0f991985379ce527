package de.lorletec.ui.profile.edit;

import android.widget.Toast;

import de.lorletec.api.modelnoproguard.profile.BankAccount;
import de.lorletec.common.utils.Compare;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.ui.profile.edit.adapters.PaymentMethodAdapter;
import de.lorletec.utils.Validate;
import de.sportcenter.R;

import java.util.ArrayList;

/**
 * The bank account the gym debits. All four fields are required and the IBAN must pass the
 * checksum; the account is kept in the profile's private info on the server.
 */
public class PaymentMethodFragment extends BasicEditFragment {

    @Override
    protected void onPrepareList() {
        adapter = new PaymentMethodAdapter(getContext(), settings.configuration, prefs, dbProfile);
    }

    private PaymentMethodAdapter payment() {
        return (PaymentMethodAdapter) adapter;
    }

    @Override
    protected boolean hasChanges() {
        BankAccount now = payment().bankAccount;
        BankAccount before = payment().originalBankAccount;
        if (now == null) {
            return false;
        }
        if (before == null) {
            return true;
        }
        return !Compare.equalsOrBothEmpty(now.bankAccountOwner, before.bankAccountOwner)
                || !Compare.equalsOrBothEmpty(now.iban, before.iban)
                || !Compare.equalsOrBothEmpty(now.bankName, before.bankName)
                || !Compare.equalsOrBothEmpty(now.bic, before.bic);
    }

    /**
     * A missing field or an IBAN that fails the check keeps the screen open.
     */
    @Override
    protected boolean isSaveDeferred() {
        if (!adapter.validateForm()) {
            restoreUi();
            return true;
        }
        if (!Validate.isValidIban(payment().bankAccount.iban)) {
            Toast.makeText(getContext(), R.string.invalid_iban, Toast.LENGTH_LONG).show();
            restoreUi();
            return true;
        }
        return false;
    }

    @Override
    protected void addUpdateJob(ArrayList<LSJob> list) {
        UpdateProfileJob job = UpdateProfileJob.buildBankAccountUpdate(currentProfile, dbProfile,
                payment().originalBankAccount, payment().bankAccount, instanceId);
        if (job != null) {
            list.add(job);
        }
    }
}
