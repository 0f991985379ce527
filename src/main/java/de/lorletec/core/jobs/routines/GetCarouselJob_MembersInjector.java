/*
 * Dagger members injector for GetCarouselJob: it keeps providers for ProfileApi and Language and,
 * in injectMembers, takes one instance from each and assigns them to the job's api and language
 * fields.
 */
package de.lorletec.core.jobs.routines;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class GetCarouselJob_MembersInjector implements MembersInjector<GetCarouselJob> {
  private final Provider<ProfileApi> apiProvider;
  private final Provider<Language> languageProvider;

  public GetCarouselJob_MembersInjector(Provider<ProfileApi> apiProvider, Provider<Language> languageProvider) {
    this.apiProvider = apiProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public void injectMembers(GetCarouselJob instance) {
    // Both fields are set on every call, since loadData reads api and language together.
    injectApi(instance, apiProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectApi(GetCarouselJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectLanguage(GetCarouselJob instance, Language language) {
    instance.language = language;
  }
}
