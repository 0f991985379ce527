package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.db.Settings;

/**
 * Dagger sets the three injected fields; each must be non-private for direct assignment.
 */
public final class GetPhotoChallengeAndWodJob_MembersInjector implements MembersInjector<GetPhotoChallengeAndWodJob> {
  public static void injectNewsApi(GetPhotoChallengeAndWodJob instance, NewsApi newsApi) {
    instance.newsApi = newsApi;
  }

  public static void injectPhotomissionApi(GetPhotoChallengeAndWodJob instance,
      PhotomissionApi photomissionApi) {
    instance.photomissionApi = photomissionApi;
  }

  public static void injectSettings(GetPhotoChallengeAndWodJob instance, Settings settings) {
    instance.settings = settings;
  }
}
