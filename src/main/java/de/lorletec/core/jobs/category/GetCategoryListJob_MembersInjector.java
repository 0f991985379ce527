/*
 * Dagger member injector that fills the four package-private service fields of a
 * GetCategoryListJob. The constructor keeps one Provider per field. Each injectMembers call takes
 * a value from every provider and assigns it through the static inject methods. Those methods can
 * also be called on their own to set a single field.
 */
package de.lorletec.core.jobs.category;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetCategoryListJob_MembersInjector implements MembersInjector<GetCategoryListJob> {
  private final Provider<CategoryService> categoryServiceProvider;
  private final Provider<Language> languageProvider;
  private final Provider<NewsApi> newsServiceProvider;
  private final Provider<Settings> settingsProvider;

  public GetCategoryListJob_MembersInjector(Provider<CategoryService> categoryServiceProvider,
      Provider<Language> languageProvider, Provider<NewsApi> newsServiceProvider,
      Provider<Settings> settingsProvider) {
    this.categoryServiceProvider = categoryServiceProvider;
    this.languageProvider = languageProvider;
    this.newsServiceProvider = newsServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetCategoryListJob instance) {
    // Each call asks the providers again, so whether instances are shared between jobs depends on
    // how the providers are bound.
    injectCategoryService(instance, categoryServiceProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectNewsService(instance, newsServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectNewsService(GetCategoryListJob instance, NewsApi newsService) {
    instance.newsService = newsService;
  }

  public static void injectCategoryService(GetCategoryListJob instance, CategoryService categoryService) {
    instance.categoryService = categoryService;
  }

  public static void injectSettings(GetCategoryListJob instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectLanguage(GetCategoryListJob instance, Language language) {
    instance.language = language;
  }
}
