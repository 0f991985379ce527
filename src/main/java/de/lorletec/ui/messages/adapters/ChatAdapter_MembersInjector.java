/*
 * Fills ChatAdapter's three injected fields, prefs, cloudinary and glideUtils, for Dagger. create
 * stores one provider per field. injectMembers fetches a value from each provider at call time and
 * assigns it through the static inject methods, which also let a caller set a single field
 * directly.
 */
package de.lorletec.ui.messages.adapters;

import com.cloudinary.Cloudinary;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class ChatAdapter_MembersInjector implements MembersInjector<ChatAdapter> {
  @Override
  public void injectMembers(ChatAdapter instance) {
    // Values are fetched from the providers on every call, not cached here. ChatAdapter's
    // constructor reads prefs right after its injection call, so that injection must fill this
    // field first.
    injectPrefs(instance, prefsProvider.get());
    injectCloudinary(instance, cloudinaryProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static MembersInjector<ChatAdapter> create(Provider<Prefs> prefsProvider,
      Provider<Cloudinary> cloudinaryProvider, Provider<GlideUtils> glideUtilsProvider) {
    return new ChatAdapter_MembersInjector(prefsProvider, cloudinaryProvider, glideUtilsProvider);
  }

  public static void injectPrefs(ChatAdapter instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectCloudinary(ChatAdapter instance, Cloudinary cloudinary) {
    instance.cloudinary = cloudinary;
  }

  public static void injectGlideUtils(ChatAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  private final Provider<Prefs> prefsProvider;

  private final Provider<Cloudinary> cloudinaryProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  private ChatAdapter_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<Cloudinary> cloudinaryProvider, Provider<GlideUtils> glideUtilsProvider) {
    this.prefsProvider = prefsProvider;
    this.cloudinaryProvider = cloudinaryProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }
}
