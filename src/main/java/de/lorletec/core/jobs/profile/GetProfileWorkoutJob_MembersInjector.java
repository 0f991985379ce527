/*
 * Wires a GetProfileWorkoutJob by writing its ProfileApi and Settings fields from two Dagger
 * providers. injectMembers takes one value from each provider and passes it to the matching static
 * setter, which can also be called on its own.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetProfileWorkoutJob_MembersInjector implements MembersInjector<GetProfileWorkoutJob> {
    private final Provider<ProfileApi> apiProvider;

    private final Provider<Settings> settingsProvider;

    public GetProfileWorkoutJob_MembersInjector(Provider<ProfileApi> apiProvider,
        Provider<Settings> settingsProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(GetProfileWorkoutJob instance) {
        // The api field is set before settings, and each call pulls new values from the providers,
        // so re-injecting an instance replaces both fields.
        injectApi(instance, apiProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectApi(GetProfileWorkoutJob instance, ProfileApi api) {
        instance.api = api;
    }

    public static void injectSettings(GetProfileWorkoutJob instance, Settings settings) {
        instance.settings = settings;
    }
}
