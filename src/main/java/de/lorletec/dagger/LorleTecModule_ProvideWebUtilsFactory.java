/*
 * Dagger provider for WebUtils: get resolves a Context and passes it with the held module to the
 * static provideWebUtils, which calls the module method that constructs a WebUtils.
 */
package de.lorletec.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class LorleTecModule_ProvideWebUtilsFactory implements Provider {
  private final LorleTecModule module;

  private final Provider<Context> contextProvider;

  public LorleTecModule_ProvideWebUtilsFactory(
      LorleTecModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call builds another WebUtils, since nothing here keeps the previous one.
   */
  @Override
  public WebUtils get() {
    return provideWebUtils(module, contextProvider.get());
  }

  /**
   * Wraps the module and the Context provider without resolving either.
   */
  public static LorleTecModule_ProvideWebUtilsFactory create(
      LorleTecModule module,
      Provider<Context> contextProvider) {
    return new LorleTecModule_ProvideWebUtilsFactory(module, contextProvider);
  }

  /**
   * The instance is passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static WebUtils provideWebUtils(LorleTecModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebUtils(context));
  }
}
