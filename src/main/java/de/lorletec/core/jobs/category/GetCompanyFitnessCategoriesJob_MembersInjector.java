/*
 * Dagger member injector for GetCompanyFitnessCategoriesJob. It holds one Provider for each of the
 * three package-private fields and assigns a fresh value from each on injectMembers. The
 * assignments go through static methods that also work one at a time.
 */
package de.lorletec.core.jobs.category;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetCompanyFitnessCategoriesJob_MembersInjector implements MembersInjector<GetCompanyFitnessCategoriesJob> {
  private final Provider<CategoryService> apiProvider;
  private final Provider<Language> languageProvider;
  private final Provider<Settings> settingsProvider;

  public GetCompanyFitnessCategoriesJob_MembersInjector(Provider<CategoryService> apiProvider,
      Provider<Language> languageProvider, Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.languageProvider = languageProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetCompanyFitnessCategoriesJob instance) {
    // The order of these assignments has no effect, since the fields are independent.
    injectApi(instance, apiProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectApi(GetCompanyFitnessCategoriesJob instance, CategoryService api) {
    instance.api = api;
  }

  public static void injectLanguage(GetCompanyFitnessCategoriesJob instance, Language language) {
    instance.language = language;
  }

  public static void injectSettings(GetCompanyFitnessCategoriesJob instance, Settings settings) {
    instance.settings = settings;
  }
}
