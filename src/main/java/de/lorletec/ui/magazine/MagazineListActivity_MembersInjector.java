package de.lorletec.ui.magazine;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

/**
 * Dagger setter for the injected Configuration field.
 */
public final class MagazineListActivity_MembersInjector
        implements MembersInjector<MagazineListActivity> {

  public static void injectConfiguration(MagazineListActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
