/*
 * Sets the api field of a JoinLivestreamJob, taking a value from the provider on each
 * injectMembers call; injectApi sets the field alone.
 */
package de.lorletec.core.jobs.livestreams;

import dagger.MembersInjector;

import de.lorletec.core.api.service.CourseService;

import javax.inject.Provider;

public final class JoinLivestreamJob_MembersInjector implements MembersInjector<JoinLivestreamJob> {
    private final Provider<CourseService> apiProvider;

    public JoinLivestreamJob_MembersInjector(Provider<CourseService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(JoinLivestreamJob instance) {
        injectApi(instance, apiProvider.get());
    }

    public static void injectApi(JoinLivestreamJob instance, CourseService api) {
        instance.api = api;
    }
}
