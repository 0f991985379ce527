/*
 * Dagger members injector that sets SavedPostJob's prettyTime and api fields, each from its own
 * Provider. injectMembers calls both providers once per call, prettyTime first. The static helpers
 * each set a single field from a given value, so a caller can inject either field on its own.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class SavedPostJob_MembersInjector implements MembersInjector<SavedPostJob> {
  private final Provider<PrettyTime> prettyTimeProvider;
  private final Provider<ActivityService> apiProvider;

  public SavedPostJob_MembersInjector(Provider<PrettyTime> prettyTimeProvider, Provider<ActivityService> apiProvider) {
    this.prettyTimeProvider = prettyTimeProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(SavedPostJob instance) {
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectPrettyTime(SavedPostJob instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectApi(SavedPostJob instance, ActivityService api) {
    instance.api = api;
  }
}
