/*
 * Sets SolariumQrWorkerJob's mainApi and gsonProvider fields. MainApi is taken from its provider
 * at injection time. Gson is wrapped by DoubleCheck.lazy, so it is fetched on the first get() and
 * then cached in that Lazy. The static setters can set either field on its own.
 */
package de.lorletec.api.job;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.lorletec.api.interfaces.MainApi;

import javax.inject.Provider;

public final class SolariumQrWorkerJob_MembersInjector implements MembersInjector<SolariumQrWorkerJob> {
  private final Provider<MainApi> mainApiProvider;
  private final Provider<Gson> gsonProvider;

  public SolariumQrWorkerJob_MembersInjector(Provider<MainApi> mainApiProvider, Provider<Gson> gsonProvider) {
    this.mainApiProvider = mainApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(SolariumQrWorkerJob instance) {
    injectMainApi(instance, mainApiProvider.get());
    injectGsonProvider(instance, DoubleCheck.lazy(gsonProvider));
  }

  public static void injectMainApi(SolariumQrWorkerJob instance, MainApi mainApi) {
    instance.mainApi = mainApi;
  }

  public static void injectGsonProvider(SolariumQrWorkerJob instance, Lazy<Gson> gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }
}
