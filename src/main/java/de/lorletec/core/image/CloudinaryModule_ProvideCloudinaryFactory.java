/*
 * Provider that gets the Cloudinary client by calling CloudinaryModule's provider method on the
 * module instance it holds. get delegates to the static provideCloudinary, which rejects a null
 * result through Dagger's Preconditions.
 */
package de.lorletec.core.image;

import com.cloudinary.Cloudinary;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Provider} for {@link Cloudinary}s.
 */
public final class CloudinaryModule_ProvideCloudinaryFactory implements Provider<Cloudinary> {
  private final CloudinaryModule module;

  public CloudinaryModule_ProvideCloudinaryFactory(CloudinaryModule module) {
    this.module = module;
  }

  @java.lang.Override
  public Cloudinary get() {
    return provideCloudinary(module);
  }

  public static CloudinaryModule_ProvideCloudinaryFactory create(CloudinaryModule module) {
    return new CloudinaryModule_ProvideCloudinaryFactory(module);
  }

  /**
   * Proxies {@link CloudinaryModule#provideCloudinary}.
   */
  public static Cloudinary provideCloudinary(CloudinaryModule instance) {
    // If the module returns a null client, the call fails here instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudinary());
  }
}
