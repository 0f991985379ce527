/*
 * Dagger provider that builds GlideUtils by calling the module's provideGlideUtils with a Context
 * taken from contextProvider on each get. It caches nothing itself, so the component has to wrap
 * it to reuse one instance.
 */
package de.lorletec.core.glide;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlideUtils_ProvideGlideUtilsFactory implements Provider<GlideUtils> {
  private final GlideUtils module;

  private final Provider<Context> contextProvider;

  public GlideUtils_ProvideGlideUtilsFactory(GlideUtils module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlideUtils get() {
    return provideGlideUtils(module, contextProvider.get());
  }

  public static GlideUtils_ProvideGlideUtilsFactory create(GlideUtils module, Provider<Context> contextProvider) {
    return new GlideUtils_ProvideGlideUtilsFactory(module, contextProvider);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNullFromProvides before being
   * returned.
   */
  public static GlideUtils provideGlideUtils(GlideUtils instance, Context context) {
    // A null result from the module fails here instead of being handed to the code being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGlideUtils(context));
  }
}
