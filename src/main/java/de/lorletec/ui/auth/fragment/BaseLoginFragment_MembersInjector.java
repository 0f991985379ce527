package de.lorletec.ui.auth.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

/**
 * Assigns the injected Configuration and Gson straight to the package-visible fields of the
 * fragment.
 */
public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {
  public static void injectConfiguration(BaseLoginFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectGson(BaseLoginFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
