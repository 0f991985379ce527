package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;

/**
 * Dagger members injector filling the profile and news service fields of the job.
 */
public final class ProfileEventsJob_MembersInjector implements MembersInjector<ProfileEventsJob> {
  public static void injectProfileService(ProfileEventsJob instance, ProfileService profileService) {
    // The field is named api, not profileService.
    instance.api = profileService;
  }

  public static void injectNewsService(ProfileEventsJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
