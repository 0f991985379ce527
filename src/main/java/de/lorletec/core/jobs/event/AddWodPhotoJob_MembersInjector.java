package de.lorletec.core.jobs.event;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;

public final class AddWodPhotoJob_MembersInjector implements MembersInjector<AddWodPhotoJob> {
    /**
     * Fills the injected newsService that loadData needs before the job runs.
     */
    public static void injectNewsService(AddWodPhotoJob instance, NewsService newsService) {
        instance.newsService = newsService;
    }
}
