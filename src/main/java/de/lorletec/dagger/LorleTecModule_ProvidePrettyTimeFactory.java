/*
 * Dagger provider for PrettyTime: get calls the static providePrettyTime, which asks the held
 * LorleTecModule for a new instance.
 */
package de.lorletec.dagger;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class LorleTecModule_ProvidePrettyTimeFactory implements Provider {
  private final LorleTecModule module;

  public LorleTecModule_ProvidePrettyTimeFactory(LorleTecModule module) {
    this.module = module;
  }

  /**
   * Not cached here; every call yields a freshly constructed PrettyTime from the module.
   */
  @Override
  public PrettyTime get() {
    return providePrettyTime(module);
  }

  /**
   * Needs only the module, since the binding has no dependencies.
   */
  public static LorleTecModule_ProvidePrettyTimeFactory create(LorleTecModule module) {
    return new LorleTecModule_ProvidePrettyTimeFactory(module);
  }

  /**
   * The instance is passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static PrettyTime providePrettyTime(LorleTecModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePrettyTime());
  }
}
