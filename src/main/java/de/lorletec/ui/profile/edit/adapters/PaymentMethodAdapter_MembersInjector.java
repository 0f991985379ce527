package de.lorletec.ui.profile.edit.adapters;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.IbanApi;
import de.lorletec.core.store.AuthDataStore;

/**
 * Field injector for PaymentMethodAdapter; it must run before buildItems reads authDataStore.
 */
public final class PaymentMethodAdapter_MembersInjector implements MembersInjector<PaymentMethodAdapter> {
    public static void injectIbanApi(PaymentMethodAdapter instance, IbanApi ibanApi) {
        instance.ibanApi = ibanApi;
    }

    public static void injectAuthDataStore(PaymentMethodAdapter instance, AuthDataStore authDataStore) {
        instance.authDataStore = authDataStore;
    }
}
