/*
 * Dagger provider for the InputMethodManager binding: get resolves a Context and hands it, with
 * the held AndroidModule, to the static provideInputMethodManager, which asks the module for the
 * system service.
 */
package de.lorletec.dagger;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideInputMethodManagerFactory implements Provider {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideInputMethodManagerFactory(final AndroidModule module,
                                                final Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static InputMethodManager provideInputMethodManager(final AndroidModule instance, final Context context) {
    // The service is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInputMethodManager(context));
  }

  @Override
  public InputMethodManager get() {
    // A Context is requested again on every get, and no result is kept between calls.
    return provideInputMethodManager(module, contextProvider.get());
  }
}
