/*
 * Dagger members injector for GetRoutinesJob: it holds providers for ProfileApi and Language and,
 * in injectMembers, takes one instance of each and stores them in the job's api and language
 * fields.
 */
package de.lorletec.core.jobs.routines;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class GetRoutinesJob_MembersInjector implements MembersInjector<GetRoutinesJob> {
  private final Provider<ProfileApi> apiProvider;
  private final Provider<Language> languageProvider;

  public GetRoutinesJob_MembersInjector(Provider<ProfileApi> apiProvider, Provider<Language> languageProvider) {
    this.apiProvider = apiProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public void injectMembers(GetRoutinesJob instance) {
    // loadData reads both fields in its single request, so neither may be skipped.
    injectApi(instance, apiProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectApi(GetRoutinesJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectLanguage(GetRoutinesJob instance, Language language) {
    instance.language = language;
  }
}
