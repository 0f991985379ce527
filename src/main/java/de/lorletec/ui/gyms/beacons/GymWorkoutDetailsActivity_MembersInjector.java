/*
 * Sets the single injected field of GymWorkoutDetailsActivity, settings, from its provider.
 * injectMembers takes one object per call and assigns it directly, which needs the field to be
 * visible within the package.
 */
package de.lorletec.ui.gyms.beacons;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GymWorkoutDetailsActivity_MembersInjector implements MembersInjector<GymWorkoutDetailsActivity> {
  private final Provider<Settings> settingsProvider;

  public GymWorkoutDetailsActivity_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GymWorkoutDetailsActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(GymWorkoutDetailsActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
