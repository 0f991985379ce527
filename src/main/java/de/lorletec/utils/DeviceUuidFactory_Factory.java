/*
 * Supplies DeviceUuidFactory instances for dependency injection. It stores the Context provider,
 * and each get() asks that provider for a Context and builds a new DeviceUuidFactory through
 * newInstance, so this class caches no instance.
 */
package de.lorletec.utils;

import android.content.Context;

import javax.inject.Provider;

public final class DeviceUuidFactory_Factory implements Provider<DeviceUuidFactory> {
  private final Provider<Context> contextProvider;

  public DeviceUuidFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceUuidFactory get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceUuidFactory_Factory create(Provider<Context> contextProvider) {
    return new DeviceUuidFactory_Factory(contextProvider);
  }

  public static DeviceUuidFactory newInstance(Context context) {
    return new DeviceUuidFactory(context);
  }
}
