package de.lorletec.ui.profile;

import dagger.MembersInjector;

import com.birbit.android.jobqueue.JobManager;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.AuthService;

import javax.inject.Provider;

public final class ProfilesActivity_MembersInjector implements MembersInjector<ProfilesActivity> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Configuration> configurationProvider;

  public ProfilesActivity_MembersInjector(Provider<JobManager> jobManagerProvider, Provider<AuthService> authServiceProvider, Provider<Configuration> configurationProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.authServiceProvider = authServiceProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(ProfilesActivity instance) {
    injectJobManager(instance, jobManagerProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectJobManager(ProfilesActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectAuthService(ProfilesActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectConfiguration(ProfilesActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
