/*
 * Dagger members injector that writes a NewsService into AddNewsPhotoJob. injectMembers asks the
 * provider once per call. injectNewsService does a plain assignment to the protected field, which
 * works through package access.
 */
package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

import javax.inject.Provider;

public final class AddNewsPhotoJob_MembersInjector implements MembersInjector<AddNewsPhotoJob> {
    private final Provider<NewsService> newsServiceProvider;

    public AddNewsPhotoJob_MembersInjector(Provider<NewsService> newsServiceProvider) {
        this.newsServiceProvider = newsServiceProvider;
    }

    @Override
    public void injectMembers(AddNewsPhotoJob instance) {
        injectNewsService(instance, newsServiceProvider.get());
    }

    public static void injectNewsService(AddNewsPhotoJob instance, NewsService newsService) {
        instance.newsService = newsService;
    }
}
