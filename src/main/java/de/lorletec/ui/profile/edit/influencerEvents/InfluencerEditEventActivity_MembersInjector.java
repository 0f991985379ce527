/*
 * Dagger members injector for InfluencerEditEventActivity: injectMembers takes one Configuration
 * from the provider and writes it into the activity's configuration field, and the static
 * injectConfiguration lets other injection code set that same field directly.
 */
package de.lorletec.ui.profile.edit.influencerEvents;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class InfluencerEditEventActivity_MembersInjector implements MembersInjector<InfluencerEditEventActivity> {
  private final Provider<Configuration> configurationProvider;

  public InfluencerEditEventActivity_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(InfluencerEditEventActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(InfluencerEditEventActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
