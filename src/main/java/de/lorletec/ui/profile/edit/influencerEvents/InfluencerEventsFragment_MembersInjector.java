package de.lorletec.ui.profile.edit.influencerEvents;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

/**
 * Sets the injected Configuration field directly, which is why that field cannot be private.
 */
public final class InfluencerEventsFragment_MembersInjector implements MembersInjector<InfluencerEventsFragment> {

  public static void injectConfiguration(InfluencerEventsFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
