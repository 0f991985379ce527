package de.lorletec.core.jobs.system;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.db.Settings;

/**
 * Field setters used by dependency injection; each assigns the given instance to the matching
 * field of the job.
 */
public final class MigrationsJob_MembersInjector implements MembersInjector<MigrationsJob> {
    public static void injectPoiApi(MigrationsJob instance, PoiApi poiApi) {
        instance.poiApi = poiApi;
    }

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
