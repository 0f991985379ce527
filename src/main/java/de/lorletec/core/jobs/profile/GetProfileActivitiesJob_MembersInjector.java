package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

public final class GetProfileActivitiesJob_MembersInjector implements MembersInjector<GetProfileActivitiesJob> {
  public static void injectService(GetProfileActivitiesJob instance, ProfileService service) {
    instance.profileService = service;
  }

  public static void injectSettings(GetProfileActivitiesJob instance, Settings settings) {
    instance.settings = settings;
  }
}
