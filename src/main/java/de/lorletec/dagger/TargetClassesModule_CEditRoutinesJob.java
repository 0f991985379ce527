/*
 * Injecting an EditRoutineJob looks up this factory by the job's class, wraps the job in a new
 * subcomponent, and fills its fields from bindings of the parent component.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.routines.EditRoutineJob;

/**
 * Puts the EditRoutineJob injector factory into the component's injector map under EditRoutineJob.class.
 */
@Module(subcomponents = TargetClassesModule_CEditRoutinesJob.EditRoutineJobSubcomponent.class)
public abstract class TargetClassesModule_CEditRoutinesJob {
  /**
   * Never instantiated; exists only for Dagger to read.
   */
  private TargetClassesModule_CEditRoutinesJob() {
  }

  /**
   * Only the exact runtime class matches this key, and binding it twice in one component is
   * rejected at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(EditRoutineJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditRoutineJobSubcomponent.Factory builder);

  /**
   * Injects an EditRoutineJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface EditRoutineJobSubcomponent extends AndroidInjector<EditRoutineJob> {

    /**
     * Implemented by Dagger's generated code.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditRoutineJob> {
      /**
       * Each call makes a new subcomponent bound to this single job.
       */
      @Override
      AndroidInjector<EditRoutineJob> create(@BindsInstance EditRoutineJob instance);
    }
  }
}
