/*
 * Fills ProfileEventsJob's two service fields from Providers, putting ProfileService into the
 * field named api and NewsService into newsService. injectMembers calls get() once on each
 * provider per call, profile service first, and hands each value to its static setter. Either
 * setter can also be called alone to assign a specific instance to one field.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class ProfileEventsJob_MembersInjector implements MembersInjector<ProfileEventsJob> {
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<NewsService> newsServiceProvider;

  public ProfileEventsJob_MembersInjector(Provider<ProfileService> profileServiceProvider,
      Provider<NewsService> newsServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public void injectMembers(ProfileEventsJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
    injectNewsService(instance, newsServiceProvider.get());
  }

  public static void injectProfileService(ProfileEventsJob instance, ProfileService profileService) {
    instance.api = profileService;
  }

  public static void injectNewsService(ProfileEventsJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
