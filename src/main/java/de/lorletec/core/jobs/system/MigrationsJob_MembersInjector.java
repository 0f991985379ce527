/*
 * Dagger member injector for MigrationsJob: it holds one Provider for each injected field, and
 * injectMembers takes a value from each provider and assigns it to the matching package-private
 * field. The static inject methods each set a single field and can also be called on their own.
 */
package de.lorletec.core.jobs.system;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class MigrationsJob_MembersInjector implements MembersInjector<MigrationsJob> {
    private final Provider<PoiApi> poiApiProvider;

    private final Provider<Settings> settingProvider;

    private final Provider<Language> languageProvider;

    private final Provider<ProfileApi> profileApiProvider;

    private final Provider<ProjectApi> projectApiProvider;

    public MigrationsJob_MembersInjector(Provider<PoiApi> poiApiProvider,
        Provider<Settings> settingProvider, Provider<Language> languageProvider,
        Provider<ProfileApi> profileApiProvider, Provider<ProjectApi> projectApiProvider) {
        this.poiApiProvider = poiApiProvider;
        this.settingProvider = settingProvider;
        this.languageProvider = languageProvider;
        this.profileApiProvider = profileApiProvider;
        this.projectApiProvider = projectApiProvider;
    }

    @Override
    public void injectMembers(MigrationsJob instance) {
        // Each provider is asked once per call, so whether instances are shared between jobs
        // depends on how the provider is scoped.
        injectPoiApi(instance, poiApiProvider.get());
        injectSettings(instance, settingProvider.get());
        injectLanguage(instance, languageProvider.get());
        injectProfileApi(instance, profileApiProvider.get());
        injectProjectApi(instance, projectApiProvider.get());
    }

    /**
     * These setters write the fields directly, which works only because the injector is in the
     * same package as the job's package-private fields.
     */
    public static void injectPoiApi(MigrationsJob instance, PoiApi poiApi) {
        instance.poiApi = poiApi;
    }

    /**
     * The method name says Settings while the field it sets is named setting.
     */
    public static void injectSettings(MigrationsJob instance, Settings setting) {
        instance.setting = setting;
    }

    public static void injectLanguage(MigrationsJob instance, Language language) {
        instance.language = language;
    }

    public static void injectProfileApi(MigrationsJob instance, ProfileApi profileApi) {
        instance.profileApi = profileApi;
    }

    public static void injectProjectApi(MigrationsJob instance, ProjectApi projectApi) {
        instance.projectApi = projectApi;
    }

}
