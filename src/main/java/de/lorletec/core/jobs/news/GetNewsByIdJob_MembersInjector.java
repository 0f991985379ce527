/*
 * Sets the NewsService and Language fields of a GetNewsByIdJob from two providers. injectMembers
 * takes one value from each provider, news service first and then language, and passes them to
 * static setters that can also be called directly.
 */
package de.lorletec.core.jobs.news;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.service.NewsService;

import javax.inject.Provider;

public final class GetNewsByIdJob_MembersInjector implements MembersInjector<GetNewsByIdJob> {
  private final Provider<NewsService> newsServiceProvider;
  private final Provider<Language> languageProvider;

  public GetNewsByIdJob_MembersInjector(Provider<NewsService> newsServiceProvider,
      Provider<Language> languageProvider) {
    this.newsServiceProvider = newsServiceProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public void injectMembers(GetNewsByIdJob instance) {
    injectNewsService(instance, newsServiceProvider.get());
    // The two setters are independent, so the order here does not matter.
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectNewsService(GetNewsByIdJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }

  public static void injectLanguage(GetNewsByIdJob instance, Language language) {
    instance.language = language;
  }
}
