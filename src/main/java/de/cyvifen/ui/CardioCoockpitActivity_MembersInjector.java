/*
 * Dagger members injector that assigns one ISettings from the provider to the activity's
 * package-visible settings field.
 */
package de.cyvifen.ui;

import dagger.MembersInjector;

import de.lorletec.interfaces.ISettings;

import javax.inject.Provider;

public final class CardioCoockpitActivity_MembersInjector implements MembersInjector<CardioCoockpitActivity> {
  private final Provider<ISettings> settingsProvider;

  public CardioCoockpitActivity_MembersInjector(Provider<ISettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(CardioCoockpitActivity instance) {
    // Each call asks the provider again, so any sharing of instances depends on the provider.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(CardioCoockpitActivity instance, ISettings settings) {
    instance.settings = settings;
  }
}
