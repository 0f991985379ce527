/*
 * Dagger member injector that fills the configuration and gson fields of BaseLoginFragment.
 * injectMembers takes one value from each provider per call, configuration first; the static
 * methods each assign a single field and can be called on their own.
 */
package de.lorletec.ui.auth.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<Gson> gsonProvider;

  public BaseLoginFragment_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<Gson> gsonProvider) {
    this.configurationProvider = configurationProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * gson must be set before a Facebook profile reaches handleFacebookProfile, which parses it.
   */
  @Override
  public void injectMembers(BaseLoginFragment instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectConfiguration(BaseLoginFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectGson(BaseLoginFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
