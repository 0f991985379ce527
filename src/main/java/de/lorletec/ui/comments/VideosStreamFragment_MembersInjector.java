package de.lorletec.ui.comments;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

/**
 * Injects the configuration field of the fragment.
 */
public final class VideosStreamFragment_MembersInjector implements MembersInjector<VideosStreamFragment> {
   public static void injectConfiguration(VideosStreamFragment fragment, Configuration configuration) {
      fragment.configuration = configuration;
   }
}
