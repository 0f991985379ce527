package de.lorletec.beacons.ui;

import dagger.MembersInjector;

import de.lorletec.interfaces.ISettings;

public final class SearchHrActivity_MembersInjector implements MembersInjector<SearchHrActivity> {

  /**
   * Dagger calls this to fill the package-private settings field.
   */
  public static void injectSettings(SearchHrActivity instance, ISettings settings) {
    instance.settings = settings;
  }

}
