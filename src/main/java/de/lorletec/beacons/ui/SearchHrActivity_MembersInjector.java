/*
 * Fills SearchHrActivity's settings field from a Provider. Each injectMembers call fetches one
 * ISettings and writes it directly into the package-visible field; injectSettings does the same
 * for a given instance.
 */
package de.lorletec.beacons.ui;

import dagger.MembersInjector;

import de.lorletec.interfaces.ISettings;

import javax.inject.Provider;

public final class SearchHrActivity_MembersInjector implements MembersInjector<SearchHrActivity> {
  private final Provider<ISettings> settingsProvider;

  public SearchHrActivity_MembersInjector(Provider<ISettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(SearchHrActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }


  public static void injectSettings(SearchHrActivity instance, ISettings settings) {
    instance.settings = settings;
  }

}
