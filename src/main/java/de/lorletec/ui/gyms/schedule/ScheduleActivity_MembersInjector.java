/*
 * Sets the configuration field of a ScheduleActivity from a single Dagger provider. injectMembers
 * passes the value to a static setter that writes the non-private field directly.
 */
package de.lorletec.ui.gyms.schedule;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  private final Provider<Configuration> configurationProvider;

  public ScheduleActivity_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(ScheduleActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(ScheduleActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
