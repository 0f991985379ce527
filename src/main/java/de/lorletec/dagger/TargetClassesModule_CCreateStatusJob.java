/*
 * Injecting a CreateStatusJob goes through the parent's class-keyed map: the entry gives this
 * factory, create builds a subcomponent holding the job, and that injector fills its fields from
 * parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.stream.CreateStatusJob;

/**
 * Puts the CreateStatusJob injector factory into the component's injector map under CreateStatusJob.class.
 */
@Module(subcomponents = TargetClassesModule_CCreateStatusJob.CreateStatusJobSubcomponent.class)
public abstract class TargetClassesModule_CCreateStatusJob {
  /**
   * Prevents construction; Dagger reads only the abstract members.
   */
  private TargetClassesModule_CCreateStatusJob() {
  }

  /**
   * Only the exact class matches, so subclasses need separate entries; the same key bound twice in
   * one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateStatusJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateStatusJobSubcomponent.Factory builder);

  /**
   * Injects a CreateStatusJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CreateStatusJobSubcomponent extends AndroidInjector<CreateStatusJob> {

    /**
     * Dagger generates the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateStatusJob> {
      /**
       * Builds a separate subcomponent for this job and makes the job injectable inside it.
       */
      @Override
      AndroidInjector<CreateStatusJob> create(@BindsInstance CreateStatusJob instance);
    }
  }
}
