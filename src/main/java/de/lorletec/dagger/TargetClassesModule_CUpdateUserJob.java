/*
 * Wires member injection for UpdateUserJob. The parent component gets the subcomponent factory
 * from this module and records it in the injector map keyed by the job's class. dagger.android
 * looks up that entry on every injection and creates a subcomponent for the given job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.user.UpdateUserJob;

/**
 * Puts the UpdateUserJob injector factory into the component's injector map under UpdateUserJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUpdateUserJob.UpdateUserJobSubcomponent.class)
public abstract class TargetClassesModule_CUpdateUserJob {
  /**
   * Private and empty; the module holds only an abstract binding and is never instantiated.
   */
  private TargetClassesModule_CUpdateUserJob() {
  }

  /**
   * The key is the exact class, so a subclass of UpdateUserJob gets no injector from this entry. A
   * duplicate key in one component fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateUserJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateUserJobSubcomponent.Factory builder);

  /**
   * Injects an UpdateUserJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UpdateUserJobSubcomponent extends AndroidInjector<UpdateUserJob> {

    /**
     * Dagger generates the factory's implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateUserJob> {
      /**
       * Each call makes a fresh subcomponent in which the given job is bound.
       */
      @Override
      AndroidInjector<UpdateUserJob> create(@BindsInstance UpdateUserJob instance);
    }
  }
}
