package de.lorletec.ui.profile.edit.adapters;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class BlockedUsersAdapter_MembersInjector implements MembersInjector<BlockedUsersAdapter> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  public BlockedUsersAdapter_MembersInjector(Provider<Configuration> configurationProvider, Provider<GlideUtils> glideUtilsProvider) {
    this.configurationProvider = configurationProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public void injectMembers(BlockedUsersAdapter instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  public static void injectConfiguration(BlockedUsersAdapter instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectGlideUtils(BlockedUsersAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
