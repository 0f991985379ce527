package de.lorletec.ui.auth.fragment;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

public final class RecoveryDialogFragment_MembersInjector implements MembersInjector<RecoveryDialogFragment> {
  /**
   * Direct field write, which requires the injected field to stay non-private.
   */
  public static void injectConfiguration(RecoveryDialogFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
