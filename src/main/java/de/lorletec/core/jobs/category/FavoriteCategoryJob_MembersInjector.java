/*
 * Fills FavoriteCategoryJob's CategoryApi and Settings fields through Dagger's MembersInjector.
 * injectMembers draws one value from each provider and passes it to a static setter that writes
 * one field.
 */
package de.lorletec.core.jobs.category;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class FavoriteCategoryJob_MembersInjector implements MembersInjector<FavoriteCategoryJob> {
  private final Provider<CategoryApi> apiProvider;
  private final Provider<Settings> settingsProvider;

  public FavoriteCategoryJob_MembersInjector(Provider<CategoryApi> apiProvider, Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(FavoriteCategoryJob instance) {
    // The api is set before settings; each provider is asked once per injected job.
    injectApi(instance, apiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectApi(FavoriteCategoryJob instance, CategoryApi api) {
    instance.api = api;
  }

  public static void injectSettings(FavoriteCategoryJob instance, Settings settings) {
    instance.settings = settings;
  }
}
