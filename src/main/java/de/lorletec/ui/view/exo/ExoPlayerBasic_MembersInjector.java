/*
 * Sets the okHttpClient field of an ExoPlayerBasic from a provider. injectMembers fetches one
 * client per call and assigns it through the static injectOkHttpClient. The field is
 * package-private, so this class must stay in the same package. ExoPlayerBasic.initPlayer runs the
 * injection before it reads the field.
 */
package de.lorletec.ui.view.exo;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ExoPlayerBasic_MembersInjector implements MembersInjector<ExoPlayerBasic> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private ExoPlayerBasic_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<ExoPlayerBasic> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new ExoPlayerBasic_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(ExoPlayerBasic instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectOkHttpClient(ExoPlayerBasic instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
