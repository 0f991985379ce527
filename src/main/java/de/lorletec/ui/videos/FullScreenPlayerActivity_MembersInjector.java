/*
 * Fills the four injected fields of FullScreenPlayerActivity by plain field assignment, taking a
 * value from each Provider on every injectMembers call. Each static method sets one field and can
 * be called on its own.
 */
package de.lorletec.ui.videos;

import com.birbit.android.jobqueue.JobManager;
import com.cloudinary.Cloudinary;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.utils.SocialActionsManager;

import javax.inject.Provider;

public final class FullScreenPlayerActivity_MembersInjector implements MembersInjector<FullScreenPlayerActivity> {
  /**
   * One provider per injected field, kept for the lifetime of the injector.
   */
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Cloudinary> cloudinaryProvider;

  private final Provider<SocialActionsManager> socialActionsManagerProvider;

  private final Provider<Settings> settingsProvider;

  public FullScreenPlayerActivity_MembersInjector(Provider<JobManager> jobManagerProvider,
      Provider<Cloudinary> cloudinaryProvider,
      Provider<SocialActionsManager> socialActionsManagerProvider,
      Provider<Settings> settingsProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.cloudinaryProvider = cloudinaryProvider;
    this.socialActionsManagerProvider = socialActionsManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(FullScreenPlayerActivity instance) {
    // Providers are asked in field order. Whether get returns a shared or a new instance depends
    // on how each provider is bound.
    injectJobManager(instance, jobManagerProvider.get());
    injectCloudinary(instance, cloudinaryProvider.get());
    injectSocialActionsManager(instance, socialActionsManagerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectJobManager(FullScreenPlayerActivity instance, JobManager jobManager) {
    // Direct assignment works because the target fields are package-private and this class is in
    // the same package.
    instance.jobManager = jobManager;
  }

  public static void injectCloudinary(FullScreenPlayerActivity instance, Cloudinary cloudinary) {
    instance.cloudinary = cloudinary;
  }

  public static void injectSocialActionsManager(FullScreenPlayerActivity instance,
      SocialActionsManager socialActionsManager) {
    instance.socialActionsManager = socialActionsManager;
  }

  public static void injectSettings(FullScreenPlayerActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
