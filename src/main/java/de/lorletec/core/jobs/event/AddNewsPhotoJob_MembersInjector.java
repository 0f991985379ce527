package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

public final class AddNewsPhotoJob_MembersInjector implements MembersInjector<AddNewsPhotoJob> {
    /**
     * Fills the injected newsService that loadData needs before the job runs.
     */
    public static void injectNewsService(AddNewsPhotoJob instance, NewsService newsService) {
        instance.newsService = newsService;
    }
}
