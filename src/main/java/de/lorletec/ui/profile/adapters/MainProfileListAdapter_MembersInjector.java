package de.lorletec.ui.profile.adapters;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

public final class MainProfileListAdapter_MembersInjector implements MembersInjector<MainProfileListAdapter> {
  /**
   * Field injection: configuration is assigned directly, so it is set only after the adapter has
   * been constructed.
   */
  public static void injectConfiguration(MainProfileListAdapter instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
