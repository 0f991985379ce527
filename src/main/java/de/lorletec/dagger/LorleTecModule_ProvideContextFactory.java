/*
 * Dagger provider for the Context binding: get goes through the static provideContext, which
 * returns the Context held by the LorleTecModule given at construction.
 */
package de.lorletec.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LorleTecModule_ProvideContextFactory implements Provider {
  private final LorleTecModule module;

  public LorleTecModule_ProvideContextFactory(LorleTecModule module) {
    this.module = module;
  }

  /**
   * Needs no other providers, since the Context lives in the module itself.
   */
  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LorleTecModule_ProvideContextFactory create(LorleTecModule module) {
    return new LorleTecModule_ProvideContextFactory(module);
  }

  /**
   * The module's context is passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static Context provideContext(LorleTecModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
