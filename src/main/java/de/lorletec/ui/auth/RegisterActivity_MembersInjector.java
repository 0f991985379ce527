package de.lorletec.ui.auth;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  public static void injectSettings(RegisterActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
