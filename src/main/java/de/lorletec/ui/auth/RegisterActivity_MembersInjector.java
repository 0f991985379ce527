/*
 * Sets RegisterActivity's settings field from a Dagger provider; injectMembers fetches one
 * Settings per call and assigns it through injectSettings.
 */
package de.lorletec.ui.auth;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<Settings> settingsProvider;

  public RegisterActivity_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(RegisterActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
