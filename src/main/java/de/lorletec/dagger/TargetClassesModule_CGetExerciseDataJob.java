/*
 * Binds the injector factory under GetExerciseJob.class, so injection requests for that class land
 * on this subcomponent. The subcomponent is created around the job instance and takes all other
 * dependencies from the parent component.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.exercises.GetExerciseJob;

/**
 * Puts the GetExerciseJob injector factory into the component's injector map under GetExerciseJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetExerciseDataJob.GetExerciseJobSubcomponent.class)
public abstract class TargetClassesModule_CGetExerciseDataJob {
  /**
   * Never instantiated; the module contains only an abstract binding.
   */
  private TargetClassesModule_CGetExerciseDataJob() {
  }

  /**
   * The key is GetExerciseJob, and a duplicate key elsewhere in the same graph would be a build
   * error.
   */
  @Binds
  @IntoMap
  @ClassKey(GetExerciseJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetExerciseJobSubcomponent.Factory builder);

  /**
   * Injects a GetExerciseJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetExerciseJobSubcomponent extends AndroidInjector<GetExerciseJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetExerciseJob> {
      /**
       * The passed job becomes a binding inside the subcomponent for the length of this one
       * injection.
       */
      @Override
      AndroidInjector<GetExerciseJob> create(@BindsInstance GetExerciseJob instance);
    }
  }
}
