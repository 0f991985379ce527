/*
 * Dagger members injector for RemindersJob: injectMembers takes one ProfileApi and one Language
 * from its providers and assigns them to the job's api and language fields. loadData needs them
 * before any reminder request; api serves every action, language only the two read actions.
 */
package de.lorletec.core.jobs.routines;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class RemindersJob_MembersInjector implements MembersInjector<RemindersJob> {
  private final Provider<ProfileApi> apiProvider;
  private final Provider<Language> languageProvider;

  public RemindersJob_MembersInjector(Provider<ProfileApi> apiProvider, Provider<Language> languageProvider) {
    this.apiProvider = apiProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public void injectMembers(RemindersJob instance) {
    injectApi(instance, apiProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectApi(RemindersJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectLanguage(RemindersJob instance, Language language) {
    instance.language = language;
  }
}
