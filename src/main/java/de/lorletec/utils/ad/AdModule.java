/*
 * Supplies a single AdUtils per Dagger component, built from the injected Prefs and Cloudinary
 * instances.
 */
package de.lorletec.utils.ad;

import com.cloudinary.Cloudinary;

import dagger.Module;
import dagger.Provides;

import de.lorletec.core.store.Prefs;

import javax.inject.Singleton;

@Module
public class AdModule {
    @Provides
    @Singleton
    AdUtils provideAdUtils(Prefs prefs, Cloudinary cloudinary) {
        return new AdUtils(prefs, cloudinary);
    }
}
