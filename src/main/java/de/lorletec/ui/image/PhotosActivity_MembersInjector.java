/*
 * Dagger injector that fills PhotosActivity's configuration field. injectMembers asks the provider
 * for a Configuration on each call and assigns it through the static injectConfiguration, which
 * works because the field is not private.
 */
package de.lorletec.ui.image;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class PhotosActivity_MembersInjector implements MembersInjector<PhotosActivity> {
  private final Provider<Configuration> configurationProvider;

  public PhotosActivity_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(PhotosActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
  }


  public static void injectConfiguration(PhotosActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
