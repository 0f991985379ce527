/*
 * Dagger module that supplies one shared Cloudinary client, taken from the app's default
 * configuration, to the injection graph.
 */
package de.lorletec.core.image;

import com.cloudinary.Cloudinary;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CloudinaryModule {

    @Provides @Singleton Cloudinary provideCloudinary() {
        return de.lorletec.core.model.media.Cloudinary.getDefaultCloudinary();
    }
}
