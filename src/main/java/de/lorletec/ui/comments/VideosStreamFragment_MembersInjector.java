/*
 * Gives a VideosStreamFragment its Configuration by writing it into the fragment's field, taking
 * one value from the provider on each injectMembers call. The static setter can also be used on
 * its own.
 */
package de.lorletec.ui.comments;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class VideosStreamFragment_MembersInjector implements MembersInjector<VideosStreamFragment> {
   private final Provider<Configuration> configurationProvider;

   public VideosStreamFragment_MembersInjector(Provider<Configuration> configurationProvider) {
      this.configurationProvider = configurationProvider;
   }

   @Override
   public void injectMembers(VideosStreamFragment instance) {
      injectConfiguration(instance, configurationProvider.get());
   }

   public static void injectConfiguration(VideosStreamFragment fragment, Configuration configuration) {
      fragment.configuration = configuration;
   }
}
