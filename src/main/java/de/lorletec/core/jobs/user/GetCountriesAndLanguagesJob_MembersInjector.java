package de.lorletec.core.jobs.user;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

/**
 * Injection setter for the profile service field.
 */
public final class GetCountriesAndLanguagesJob_MembersInjector implements MembersInjector<GetCountriesAndLanguagesJob> {
    public static void injectApi(GetCountriesAndLanguagesJob instance, ProfileService api) {
        instance.api = api;
    }

}
