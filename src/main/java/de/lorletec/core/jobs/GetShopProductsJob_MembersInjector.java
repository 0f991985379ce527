/*
 * Sets the two injected fields of a GetShopProductsJob. Each injectMembers call pulls one fresh
 * value from each provider, so whether jobs share an api or settings instance depends on how those
 * providers are scoped.
 */
package de.lorletec.core.jobs;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetShopProductsJob_MembersInjector
    implements MembersInjector<GetShopProductsJob> {
  private final Provider<ShopApi> apiProvider;

  private final Provider<Settings> settingsProvider;

  public GetShopProductsJob_MembersInjector(Provider<ShopApi> apiProvider,
      Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetShopProductsJob instance) {
    injectApi(instance, apiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectApi(GetShopProductsJob instance, ShopApi api) {
    instance.api = api;
  }

  public static void injectSettings(GetShopProductsJob instance, Settings settings) {
    instance.settings = settings;
  }
}
