/*
 * Builds AdUtils for Dagger by routing the provided Prefs and Cloudinary into
 * AdModule.provideAdUtils. Both dependencies are fetched from their providers at the moment get()
 * runs.
 */
package de.lorletec.utils.ad;

import com.cloudinary.Cloudinary;

import dagger.internal.Preconditions;

import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class AdModule_ProvideAdUtilsFactory implements Provider<AdUtils> {
  private final AdModule module;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Cloudinary> cloudinaryProvider;

  public AdModule_ProvideAdUtilsFactory(
      AdModule module, Provider<Prefs> prefsProvider, Provider<Cloudinary> cloudinaryProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.cloudinaryProvider = cloudinaryProvider;
  }

  @Override
  public AdUtils get() {
    return proxyProvideAdUtils(module, prefsProvider.get(), cloudinaryProvider.get());
  }

  public static AdModule_ProvideAdUtilsFactory create(
      AdModule module, Provider<Prefs> prefsProvider, Provider<Cloudinary> cloudinaryProvider) {
    return new AdModule_ProvideAdUtilsFactory(module, prefsProvider, cloudinaryProvider);
  }

  public static AdUtils proxyProvideAdUtils(AdModule instance, Prefs prefs, Cloudinary cloudinary) {
    // A null return from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAdUtils(prefs, cloudinary));
  }
}
