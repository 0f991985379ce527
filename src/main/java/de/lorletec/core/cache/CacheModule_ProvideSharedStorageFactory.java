/*
 * Dagger Provider for SharedStorage. Each get() call runs CacheModule.provideSharedStorage, which
 * builds a new instance, and rejects a null result.
 */
package de.lorletec.core.cache;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideSharedStorageFactory implements Provider<SharedStorage> {
  private final CacheModule module;

  public CacheModule_ProvideSharedStorageFactory(CacheModule module) {
    this.module = module;
  }

  public static CacheModule_ProvideSharedStorageFactory create(CacheModule module) {
    return new CacheModule_ProvideSharedStorageFactory(module);
  }

  public static SharedStorage provideSharedStorage(CacheModule instance) {
    // Preconditions.checkNotNullFromProvides rejects a null result from the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedStorage());
  }

  @Override
  public SharedStorage get() {
    return provideSharedStorage(module);
  }
}
