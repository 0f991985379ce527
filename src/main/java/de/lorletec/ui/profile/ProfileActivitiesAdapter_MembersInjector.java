/*
 * Assigns ProfileActivitiesAdapter's three injected fields, prefs, cloudinary and glideUtils, from
 * providers. injectMembers calls get once on each provider per adapter. It hands each value to a
 * static setter that writes the package-visible field, and each setter can also be called on its
 * own.
 */
package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;
import com.cloudinary.Cloudinary;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class ProfileActivitiesAdapter_MembersInjector implements MembersInjector<ProfileActivitiesAdapter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Cloudinary> cloudinaryProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  public ProfileActivitiesAdapter_MembersInjector(Provider<Prefs> prefsProvider, Provider<Cloudinary> cloudinaryProvider, Provider<GlideUtils> glideUtilsProvider) {
    this.prefsProvider = prefsProvider;
    this.cloudinaryProvider = cloudinaryProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(ProfileActivitiesAdapter instance) {
    injectPrefs(instance, prefsProvider.get());
    injectCloudinary(instance, cloudinaryProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectPrefs(ProfileActivitiesAdapter instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectCloudinary(ProfileActivitiesAdapter instance, Cloudinary cloudinary) {
    instance.cloudinary = cloudinary;
  }

  public static void injectGlideUtils(ProfileActivitiesAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
