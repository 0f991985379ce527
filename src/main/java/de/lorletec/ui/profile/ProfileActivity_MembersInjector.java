/*
 * Fills ProfileActivity's four injected fields, configuration, authDataStore, webUtils and
 * sharedStorage, from providers. injectMembers takes one value from each provider per activity and
 * passes it to a static setter that writes the package-visible field. Only these four fields are
 * set here; members declared by the base activities are not touched. The order of the calls does
 * not matter.
 */
package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<WebUtils> webUtilsProvider;

  private final Provider<SharedStorage> sharedStorageProvider;

  public ProfileActivity_MembersInjector(Provider<Configuration> configurationProvider, Provider<AuthDataStore> authDataStoreProvider, Provider<WebUtils> webUtilsProvider, Provider<SharedStorage> sharedStorageProvider) {
    this.configurationProvider = configurationProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.webUtilsProvider = webUtilsProvider;
    this.sharedStorageProvider = sharedStorageProvider;
  }

  /**
   * Has to run before onViewsBound, because that method uses configuration to tint the toolbar.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectAuthDataStore(instance, authDataStoreProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
    injectSharedStorage(instance, sharedStorageProvider.get());
  }

  public static void injectConfiguration(ProfileActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectAuthDataStore(ProfileActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }

  public static void injectWebUtils(ProfileActivity instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }

  public static void injectSharedStorage(ProfileActivity instance, SharedStorage sharedStorage) {
    instance.sharedStorage = sharedStorage;
  }
}
