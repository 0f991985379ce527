/*
 * Dagger provider for Resources: get calls the static provideResources, which reads them from the
 * Context held by the LorleTecModule.
 */
package de.lorletec.dagger;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LorleTecModule_ProvideResourcesFactory implements Provider {
  private final LorleTecModule module;

  public LorleTecModule_ProvideResourcesFactory(LorleTecModule module) {
    this.module = module;
  }

  /**
   * Each call asks the held Context for its resources again; nothing is stored here.
   */
  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static LorleTecModule_ProvideResourcesFactory create(LorleTecModule module) {
    return new LorleTecModule_ProvideResourcesFactory(module);
  }

  /**
   * The resources are passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static Resources provideResources(LorleTecModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
