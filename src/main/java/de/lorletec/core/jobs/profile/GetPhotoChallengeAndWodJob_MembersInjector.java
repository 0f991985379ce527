/*
 * Sets the three dependencies of a GetPhotoChallengeAndWodJob. On each call, injectMembers draws
 * NewsApi, PhotomissionApi and Settings from their providers and writes them through the matching
 * static inject methods, which can also be called one at a time. loadData needs settings and
 * photomissionApi for the photo challenge, and newsApi for the WOD.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetPhotoChallengeAndWodJob_MembersInjector implements MembersInjector<GetPhotoChallengeAndWodJob> {
  private final Provider<NewsApi> newsApiProvider;

  private final Provider<PhotomissionApi> photomissionApiProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * The providers are only stored here; no instance is fetched until injectMembers runs.
   */
  public GetPhotoChallengeAndWodJob_MembersInjector(Provider<NewsApi> newsApiProvider,
      Provider<PhotomissionApi> photomissionApiProvider, Provider<Settings> settingsProvider) {
    this.newsApiProvider = newsApiProvider;
    this.photomissionApiProvider = photomissionApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetPhotoChallengeAndWodJob instance) {
    // The order does not matter, because each call sets a separate field.
    injectNewsApi(instance, newsApiProvider.get());
    injectPhotomissionApi(instance, photomissionApiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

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
