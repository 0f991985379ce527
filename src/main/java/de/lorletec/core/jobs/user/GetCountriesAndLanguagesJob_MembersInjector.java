/*
 * Dagger member injector for GetCountriesAndLanguagesJob: injectMembers takes a ProfileService
 * from the provider and assigns it to the job's package-private api field through injectApi, which
 * can also be called on its own.
 */
package de.lorletec.core.jobs.user;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetCountriesAndLanguagesJob_MembersInjector implements MembersInjector<GetCountriesAndLanguagesJob> {
    private final Provider<ProfileService> apiProvider;

    public GetCountriesAndLanguagesJob_MembersInjector(Provider<ProfileService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(GetCountriesAndLanguagesJob instance) {
        injectApi(instance, apiProvider.get());
    }

    public static void injectApi(GetCountriesAndLanguagesJob instance, ProfileService api) {
        instance.api = api;
    }

}
