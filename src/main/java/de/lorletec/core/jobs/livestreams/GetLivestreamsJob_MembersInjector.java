/*
 * Fills the api and settings fields of a GetLivestreamsJob. Each injectMembers call takes one
 * value from each provider, while the static methods each set a single field.
 */
package de.lorletec.core.jobs.livestreams;

import dagger.MembersInjector;

import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetLivestreamsJob_MembersInjector implements MembersInjector<GetLivestreamsJob> {
    private final Provider<CourseService> apiProvider;
    private final Provider<Settings> settingsProvider;

    public GetLivestreamsJob_MembersInjector(Provider<CourseService> apiProvider, Provider<Settings> settingsProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(GetLivestreamsJob instance) {
        injectApi(instance, apiProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    /**
     * Writes the package-private field directly, which works only because this class is in the
     * job's package.
     */
    public static void injectApi(GetLivestreamsJob instance, CourseService api) {
        instance.api = api;
    }

    public static void injectSettings(GetLivestreamsJob instance, Settings settings) {
        instance.settings = settings;
    }
}
