/*
 * Dagger members injector for GetRoutineProfilesJob: injectMembers takes one ProfileApi and one
 * Language from its providers and writes them into the job's api and language fields. Every branch
 * of loadData calls api, and the category and list branches also read language, so the job must be
 * injected before it runs.
 */
package de.lorletec.core.jobs.routines;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class GetRoutineProfilesJob_MembersInjector implements MembersInjector<GetRoutineProfilesJob> {
  private final Provider<ProfileApi> apiProvider;
  private final Provider<Language> languageProvider;

  public GetRoutineProfilesJob_MembersInjector(Provider<ProfileApi> apiProvider, Provider<Language> languageProvider) {
    this.apiProvider = apiProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public void injectMembers(GetRoutineProfilesJob instance) {
    injectApi(instance, apiProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectApi(GetRoutineProfilesJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectLanguage(GetRoutineProfilesJob instance, Language language) {
    instance.language = language;
  }
}
