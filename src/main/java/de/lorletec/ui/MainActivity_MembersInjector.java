/*
 * Sets MainActivity's injected fields from five stored providers. injectMembers asks the Gson,
 * GlideUtils, AuthDataStore and WebUtils providers at the moment of injection, so each of those
 * fields holds whatever instance its provider returns then. The DeviceUuidFactory is handed over
 * as a Lazy that puts off the provider call. Each static inject method writes one field and can be
 * called on its own.
 */
package de.lorletec.ui;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.utils.DeviceUuidFactory;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

/**
 * Fills MainActivity's own fields. The base classes' fields come from their own injectors.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<WebUtils> webUtilsProvider;

  private final Provider<DeviceUuidFactory> deviceUuidFactoryProvider;

  public MainActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<GlideUtils> glideUtilsProvider, Provider<AuthDataStore> authDataStoreProvider,
      Provider<WebUtils> webUtilsProvider, Provider<DeviceUuidFactory> deviceUuidFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.glideUtilsProvider = glideUtilsProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.webUtilsProvider = webUtilsProvider;
    this.deviceUuidFactoryProvider = deviceUuidFactoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
    injectAuthDataStore(instance, authDataStoreProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
    // DoubleCheck.lazy wraps the provider so that its get() runs on the first Lazy.get() and the
    // result is reused by later calls on that same Lazy. Every injection creates a new Lazy.
    injectDeviceUuidFactory(instance, DoubleCheck.lazy(deviceUuidFactoryProvider));
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectGlideUtils(MainActivity instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  public static void injectAuthDataStore(MainActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }

  public static void injectWebUtils(MainActivity instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }

  public static void injectDeviceUuidFactory(MainActivity instance,
      Lazy<DeviceUuidFactory> deviceUuidFactory) {
    instance.deviceUuidFactory = deviceUuidFactory;
  }
}
