package de.lorletec.ui.profile.edit;

import dagger.MembersInjector;

import de.lorletec.core.store.AuthDataStore;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<WebUtils> webUtilsProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  public EditProfileActivity_MembersInjector(Provider<WebUtils> webUtilsProvider, Provider<AuthDataStore> authDataStoreProvider) {
    this.webUtilsProvider = webUtilsProvider;
    this.authDataStoreProvider = authDataStoreProvider;
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    injectWebUtils(instance, webUtilsProvider.get());
    injectAuthDataStore(instance, authDataStoreProvider.get());
  }

  public static void injectWebUtils(EditProfileActivity instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }

  public static void injectAuthDataStore(EditProfileActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }
}
