/*
 * Sets EditVacationActivity's @Inject fields profileApi and configuration. injectMembers takes one
 * value from each provider per call and passes it to the static method for that field, which
 * assigns it directly. Either static method can also be used alone.
 */
package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class EditVacationActivity_MembersInjector implements MembersInjector<EditVacationActivity> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<Configuration> configurationProvider;

  public EditVacationActivity_MembersInjector(Provider<ProfileApi> profileApiProvider, Provider<Configuration> configurationProvider) {
    this.profileApiProvider = profileApiProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(EditVacationActivity instance) {
    // The two fields are set in this order, each from a fresh get() on its provider.
    injectProfileApi(instance, profileApiProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectProfileApi(EditVacationActivity instance, ProfileApi profileApi) {
    instance.profileApi = profileApi;
  }

  public static void injectConfiguration(EditVacationActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
