/*
 * Registers UploadUserPhotoJob in Dagger-Android's class-keyed injector map. An injection request
 * for such a job finds this entry, builds a new subcomponent through the factory and injects the
 * instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.UploadUserPhotoJob;

/**
 * Puts the UploadUserPhotoJob injector factory into the component's injector map under UploadUserPhotoJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUploadUserPhotoJob.UploadUserPhotoJobSubcomponent.class)
public abstract class TargetClassesModule_CUploadUserPhotoJob {
  /**
   * Never called: the module holds only abstract bindings, so Dagger needs no instance of it.
   */
  private TargetClassesModule_CUploadUserPhotoJob() {
  }

  /**
   * Keyed by the exact class. A second entry with this key in one component fails the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(UploadUserPhotoJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadUserPhotoJobSubcomponent.Factory builder);

  /**
   * Injects an UploadUserPhotoJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UploadUserPhotoJobSubcomponent extends AndroidInjector<UploadUserPhotoJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadUserPhotoJob> {
      /**
       * Each call gives a new injector, with the passed job bound inside that subcomponent.
       */
      @Override
      AndroidInjector<UploadUserPhotoJob> create(@BindsInstance UploadUserPhotoJob instance);
    }
  }
}
