package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.db.Settings;

/**
 * Dagger members injector that writes the API and settings straight into the job's package-visible
 * fields, with no null checks.
 */
public final class GetProfileWorkoutJob_MembersInjector implements MembersInjector<GetProfileWorkoutJob> {
    public static void injectApi(GetProfileWorkoutJob instance, ProfileApi api) {
        instance.api = api;
    }

    public static void injectSettings(GetProfileWorkoutJob instance, Settings settings) {
        instance.settings = settings;
    }
}
