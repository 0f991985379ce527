package de.lorletec.ui.livestreams;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

/**
 * Sets the injected Settings directly on the activity's field.
 */
public final class LivestreamsFilterActivity_MembersInjector implements MembersInjector<LivestreamsFilterActivity> {
  public static void injectSettings(LivestreamsFilterActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
