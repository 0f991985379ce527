package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

public final class GetMembershipJob_MembersInjector implements MembersInjector<GetMembershipJob> {
  public static void injectApi(GetMembershipJob instance, ProfileService api) {
    instance.api = api;
  }

  public static void injectSettings(GetMembershipJob instance, Settings settings) {
    instance.settings = settings;
  }
}
