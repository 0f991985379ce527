package de.lorletec.ui.videos;

import com.birbit.android.jobqueue.JobManager;
import com.cloudinary.Cloudinary;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.utils.SocialActionsManager;

/**
 * Assigns each injected field directly, so the fields must stay non-private.
 */
public final class FullScreenPlayerActivity_MembersInjector implements MembersInjector<FullScreenPlayerActivity> {
  /**
   * Overwrites any earlier value; no null check is done.
   */
  public static void injectJobManager(FullScreenPlayerActivity instance, JobManager jobManager) {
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
