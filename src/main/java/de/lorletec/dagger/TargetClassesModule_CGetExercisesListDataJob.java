/*
 * Gives GetExercisesListDataJob member injection. The component's injector map yields this factory
 * for the job's class; the factory builds a subcomponent bound to that job, and the subcomponent's
 * injector supplies the job's dependencies.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;

/**
 * Puts the GetExercisesListDataJob injector factory into the component's injector map under GetExercisesListDataJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetExercisesListDataJob.GetExercisesListDataJobSubcomponent.class)
public abstract class TargetClassesModule_CGetExercisesListDataJob {
  private TargetClassesModule_CGetExercisesListDataJob() {
  }

  /**
   * Only the exact class matches; a subclass of GetExercisesListDataJob needs its own entry to be
   * injected this way.
   */
  @Binds
  @IntoMap
  @ClassKey(GetExercisesListDataJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetExercisesListDataJobSubcomponent.Factory builder);

  /**
   * Injects a GetExercisesListDataJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetExercisesListDataJobSubcomponent extends AndroidInjector<GetExercisesListDataJob> {

    /**
     * Listing the subcomponent in the module's subcomponents attribute is what makes this factory
     * available to the parent graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetExercisesListDataJob> {
      @Override
      AndroidInjector<GetExercisesListDataJob> create(@BindsInstance GetExercisesListDataJob instance);
    }
  }
}
