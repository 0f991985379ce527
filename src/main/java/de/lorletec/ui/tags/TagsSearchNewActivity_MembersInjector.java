/*
 * Sets the injected Configuration on a TagsSearchNewActivity. injectMembers takes a value from the
 * provider on each call and hands it to the static injectConfiguration, which writes the
 * activity's package-private configuration field.
 */
package de.lorletec.ui.tags;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class TagsSearchNewActivity_MembersInjector implements
    MembersInjector<TagsSearchNewActivity> {
  private final Provider<Configuration> configurationProvider;

  public TagsSearchNewActivity_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(TagsSearchNewActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(TagsSearchNewActivity instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }
}
