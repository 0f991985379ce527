package de.lorletec.ui.livestreams;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;

/**
 * Sets the injected Configuration and Settings directly on the fragment's fields.
 */
public final class LivestreamsFragment_MembersInjector implements MembersInjector<LivestreamsFragment> {
  public static void injectConfiguration(LivestreamsFragment instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(LivestreamsFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
