/*
 * Registers AddWodPhotoJob for field injection. AddWodPhotoJob.class maps to the factory below.
 * When such a job is injected, the factory builds a fresh subcomponent that sees the parent's
 * bindings and the job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.event.AddWodPhotoJob;

/**
 * Puts the AddWodPhotoJob injector factory into the component's injector map under AddWodPhotoJob.class.
 */
@Module(subcomponents = TargetClassesModule_CAddWodPhotoJob.AddWodPhotoJobSubcomponent.class)
public abstract class TargetClassesModule_CAddWodPhotoJob {
  /**
   * Unused constructor, private so no instance can be made.
   */
  private TargetClassesModule_CAddWodPhotoJob() {
  }

  /**
   * Leaving out this entry makes injection of an AddWodPhotoJob fail at run time, since no factory
   * matches its class.
   */
  @Binds
  @IntoMap
  @ClassKey(AddWodPhotoJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddWodPhotoJobSubcomponent.Factory builder);

  /**
   * Injects an AddWodPhotoJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface AddWodPhotoJobSubcomponent extends AndroidInjector<AddWodPhotoJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddWodPhotoJob> {
      /**
       * Called per injection, so jobs never share an injector.
       */
      @Override
      AndroidInjector<AddWodPhotoJob> create(@BindsInstance AddWodPhotoJob instance);
    }
  }
}
