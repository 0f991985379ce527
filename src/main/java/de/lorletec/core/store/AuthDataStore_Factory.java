/*
 * create wraps a StoreFactory provider for the component, and newInstance builds an AuthDataStore
 * directly from a StoreFactory.
 */
package de.lorletec.core.store;

import javax.inject.Provider;

/**
 * Provider that builds a new AuthDataStore on every get(); it does not cache, so any scoping comes
 * from the component using it.
 */
public final class AuthDataStore_Factory implements Provider<AuthDataStore> {
  private final Provider<StoreFactory> storeFactoryProvider;

  public AuthDataStore_Factory(Provider<StoreFactory> storeFactoryProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
  }

  @Override
  public AuthDataStore get() {
    // Takes a StoreFactory from its provider on every call, so each AuthDataStore gets whatever
    // that provider returns at that moment.
    return newInstance(storeFactoryProvider.get());
  }

  public static AuthDataStore_Factory create(Provider<StoreFactory> storeFactoryProvider) {
    return new AuthDataStore_Factory(storeFactoryProvider);
  }

  public static AuthDataStore newInstance(StoreFactory storeFactory) {
    return new AuthDataStore(storeFactory);
  }
}
