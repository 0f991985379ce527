/*
 * Connects AddPoiPhotoJob to field injection. Its class is the key and the subcomponent factory is
 * the value in the injector map. When a job is injected, the factory is fetched by that key and a
 * new subcomponent is built around the job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.AddPoiPhotoJob;

/**
 * Puts the AddPoiPhotoJob injector factory into the component's injector map under AddPoiPhotoJob.class.
 */
@Module(subcomponents = TargetClassesModule_CAddPoiPhotoJob.AddPoiPhotoJobSubcomponent.class)
public abstract class TargetClassesModule_CAddPoiPhotoJob {
  /**
   * Private because the abstract module is never instantiated.
   */
  private TargetClassesModule_CAddPoiPhotoJob() {
  }

  /**
   * A missing or differently keyed entry here makes injection of an AddPoiPhotoJob fail at run
   * time.
   */
  @Binds
  @IntoMap
  @ClassKey(AddPoiPhotoJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPoiPhotoJobSubcomponent.Factory builder);

  /**
   * Injects an AddPoiPhotoJob; the job instance is available as a binding.
   */
  @Subcomponent
  public interface AddPoiPhotoJobSubcomponent extends AndroidInjector<AddPoiPhotoJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPoiPhotoJob> {
      /**
       * Called once for each job being injected.
       */
      @Override
      AndroidInjector<AddPoiPhotoJob> create(@BindsInstance AddPoiPhotoJob instance);
    }
  }
}
