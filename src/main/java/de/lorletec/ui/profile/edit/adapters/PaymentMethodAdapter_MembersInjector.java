/*
 * Sets the IBAN API and auth data store fields of PaymentMethodAdapter from Dagger providers, in
 * that order. Each injectMembers call takes a value from each provider, and the static setters
 * each write one field and can be used on their own.
 */
package de.lorletec.ui.profile.edit.adapters;

import dagger.MembersInjector;

import de.lorletec.api.interfaces.IbanApi;
import de.lorletec.core.store.AuthDataStore;

import javax.inject.Provider;

public final class PaymentMethodAdapter_MembersInjector implements MembersInjector<PaymentMethodAdapter> {
    private final Provider<IbanApi> ibanApiProvider;

    private final Provider<AuthDataStore> authDataStoreProvider;

    public PaymentMethodAdapter_MembersInjector(Provider<IbanApi> ibanApiProvider,
        Provider<AuthDataStore> authDataStoreProvider) {
        this.ibanApiProvider = ibanApiProvider;
        this.authDataStoreProvider = authDataStoreProvider;
    }

    /**
     * Both fields are assigned before this returns, so code running after injection can use
     * either.
     */
    @Override
    public void injectMembers(PaymentMethodAdapter instance) {
        injectIbanApi(instance, ibanApiProvider.get());
        injectAuthDataStore(instance, authDataStoreProvider.get());
    }

    public static void injectIbanApi(PaymentMethodAdapter instance, IbanApi ibanApi) {
        instance.ibanApi = ibanApi;
    }

    public static void injectAuthDataStore(PaymentMethodAdapter instance, AuthDataStore authDataStore) {
        instance.authDataStore = authDataStore;
    }
}
