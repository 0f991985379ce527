/*
 * Dagger injector that sets the fragment's configuration field from its provider. Each
 * injectMembers call asks the provider again, and the static method can set the field directly
 * without a provider.
 */
package de.lorletec.ui.image;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class ImageUploadDialogFragment_MembersInjector
    implements MembersInjector<ImageUploadDialogFragment> {
  @Override
  public void injectMembers(ImageUploadDialogFragment instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  private Provider<Configuration> configurationProvider;

  public ImageUploadDialogFragment_MembersInjector(
      Provider<Configuration> configurationProvider) {

    this.configurationProvider = configurationProvider;
  }

  public static void injectConfiguration(
      ImageUploadDialogFragment instance, Configuration configuration) {

    instance.configuration = configuration;
  }
}
