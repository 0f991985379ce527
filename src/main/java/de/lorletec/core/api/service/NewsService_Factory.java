/*
 * Supplies NewsService instances. get pulls a fresh value from both providers on every call and
 * hands them to newInstance, which constructs a new NewsService, so nothing is cached here. create
 * wraps the two providers in a factory, and newInstance builds a service directly from ready
 * values.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.NewsApi;

import javax.inject.Provider;

public final class NewsService_Factory implements Provider {
    private final Provider<NewsApi> newsApiProvider;
    private final Provider<Language> languageProvider;

    public NewsService_Factory(Provider<NewsApi> newsApiProvider, Provider<Language> languageProvider) {
        this.newsApiProvider = newsApiProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public NewsService get() {
        return newInstance(newsApiProvider.get(), languageProvider.get());
    }

    public static NewsService_Factory create(Provider<NewsApi> newsApiProvider, Provider<Language> languageProvider) {
        return new NewsService_Factory(newsApiProvider, languageProvider);
    }

    public static NewsService newInstance(NewsApi newsApi, Language language) {
        return new NewsService(newsApi, language);
    }
}
