/*
 * Injecting a DeleteActivityJob finds this factory in the parent's class-keyed map, creates a
 * subcomponent holding the job, and lets its injector fill the job's fields from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.DeleteActivityJob;

/**
 * Puts the DeleteActivityJob injector factory into the component's injector map under DeleteActivityJob.class.
 */
@Module(subcomponents = TargetClassesModule_CDeleteActivityJob.DeleteActivityJobSubcomponent.class)
public abstract class TargetClassesModule_CDeleteActivityJob {
  /**
   * Never instantiated; the class holds only abstract declarations.
   */
  private TargetClassesModule_CDeleteActivityJob() {
  }

  /**
   * Matching uses the exact class, so subclasses need their own entries, and duplicate keys in a
   * component break the build.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteActivityJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteActivityJobSubcomponent.Factory builder);

  /**
   * Injects a DeleteActivityJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DeleteActivityJobSubcomponent extends AndroidInjector<DeleteActivityJob> {

    /**
     * Dagger provides the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteActivityJob> {
      /**
       * Every call yields a separate subcomponent serving this one job, which is also injectable
       * within it.
       */
      @Override
      AndroidInjector<DeleteActivityJob> create(@BindsInstance DeleteActivityJob instance);
    }
  }
}
