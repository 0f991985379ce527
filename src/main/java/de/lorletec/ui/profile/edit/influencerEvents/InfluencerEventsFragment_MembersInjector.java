/*
 * Fills the fragment's injected Configuration field. injectMembers takes one instance from the
 * provider on each call and assigns it through injectConfiguration, which can also be called
 * directly with a ready Configuration.
 */
package de.lorletec.ui.profile.edit.influencerEvents;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class InfluencerEventsFragment_MembersInjector implements MembersInjector<InfluencerEventsFragment> {
  private final Provider<Configuration> configurationProvider;

  public InfluencerEventsFragment_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(InfluencerEventsFragment instance) {
    injectConfiguration(instance, configurationProvider.get());
  }


  public static void injectConfiguration(InfluencerEventsFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
