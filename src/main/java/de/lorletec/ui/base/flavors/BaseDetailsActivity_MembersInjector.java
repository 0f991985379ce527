/*
 * Supplies the five dependencies that BaseDetailsActivity declares itself: job manager,
 * configuration, Cloudinary client, face detection processor and settings. The constructor only
 * stores one provider per dependency. The providers are first asked for values when injectMembers
 * runs, and each value is then written into the activity's field. The static inject methods each
 * set a single field, so they can also be called on their own without building an injector.
 */
package de.lorletec.ui.base.flavors;

import com.birbit.android.jobqueue.JobManager;
import com.cloudinary.Cloudinary;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.image.facedetect.FaceDetectProcessor;

import javax.inject.Provider;

/**
 * Fills BaseDetailsActivity's own fields. The BaseActivity and BaseBusActivity fields come from
 * their own injectors.
 */
public final class BaseDetailsActivity_MembersInjector implements MembersInjector<BaseDetailsActivity> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Cloudinary> cloudinaryProvider;

  private final Provider<FaceDetectProcessor> faceDetectProcessorProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Nothing is fetched here. A provider that is not ready yet only fails later, when injectMembers
   * asks it for a value.
   */
  public BaseDetailsActivity_MembersInjector(Provider<JobManager> jobManagerProvider,
      Provider<Configuration> configurationProvider, Provider<Cloudinary> cloudinaryProvider,
      Provider<FaceDetectProcessor> faceDetectProcessorProvider, Provider<Settings> settingsProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.configurationProvider = configurationProvider;
    this.cloudinaryProvider = cloudinaryProvider;
    this.faceDetectProcessorProvider = faceDetectProcessorProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BaseDetailsActivity instance) {
    injectJobManager(instance, jobManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectCloudinary(instance, cloudinaryProvider.get());
    injectFaceDetectProcessor(instance, faceDetectProcessorProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * The value goes into the field jobManager6, not into a field named jobManager.
   */
  public static void injectJobManager(BaseDetailsActivity instance, JobManager jobManager) {
    instance.jobManager6 = jobManager;
  }

  public static void injectConfiguration(BaseDetailsActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectCloudinary(BaseDetailsActivity instance, Cloudinary cloudinary) {
    instance.cloudinary = cloudinary;
  }

  public static void injectFaceDetectProcessor(BaseDetailsActivity instance,
      FaceDetectProcessor faceDetectProcessor) {
    instance.faceDetectProcessor = faceDetectProcessor;
  }

  public static void injectSettings(BaseDetailsActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
