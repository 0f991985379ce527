package de.lorletec.ui.profile.edit;

import dagger.MembersInjector;

import de.lorletec.core.store.AuthDataStore;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<AuthDataStore> authDataStoreProvider;

  public ChangePasswordFragment_MembersInjector(Provider<AuthDataStore> authDataStoreProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectAuthDataStore(instance, authDataStoreProvider.get());
  }

  public static void injectAuthDataStore(ChangePasswordFragment instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }
}
