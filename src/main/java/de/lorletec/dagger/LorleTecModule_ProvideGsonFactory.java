/*
 * Dagger provider for Gson: get calls the static provideGson, which asks the held LorleTecModule
 * to build a Gson through DefaultGson.
 */
package de.lorletec.dagger;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LorleTecModule_ProvideGsonFactory implements Provider {
  private final LorleTecModule module;

  public LorleTecModule_ProvideGsonFactory(LorleTecModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new Gson through the module method, because nothing is cached here.
   */
  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static LorleTecModule_ProvideGsonFactory create(LorleTecModule module) {
    return new LorleTecModule_ProvideGsonFactory(module);
  }

  /**
   * The Gson is passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static Gson provideGson(LorleTecModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
