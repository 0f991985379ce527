package de.lorletec.ui.image;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

public final class PhotosActivity_MembersInjector implements MembersInjector<PhotosActivity> {

  /**
   * Assigns the injected configuration directly to the package-visible field.
   */
  public static void injectConfiguration(PhotosActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
