/*
 * A CreateVacationJob is injected by class lookup in the injector map of the component including
 * this module; the factory found there wraps the job in a new subcomponent whose injector sets its
 * members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.vacations.CreateVacationJob;

/**
 * Puts the CreateVacationJob injector factory into the component's injector map under CreateVacationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CCreateVacationJob.CreateVacationJobSubcomponent.class)
public abstract class TargetClassesModule_CCreateVacationJob {
  /**
   * Never instantiated; exists only for Dagger to read its declarations.
   */
  private TargetClassesModule_CCreateVacationJob() {
  }

  /**
   * The key is matched against the exact runtime class, and binding it twice in one component is
   * rejected at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateVacationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateVacationJobSubcomponent.Factory builder);

  /**
   * Injects a CreateVacationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CreateVacationJobSubcomponent extends AndroidInjector<CreateVacationJob> {

    /**
     * Dagger writes the implementation for this factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateVacationJob> {
      /**
       * One new subcomponent per call, scoped to this instance, which is itself available as a
       * binding.
       */
      @Override
      AndroidInjector<CreateVacationJob> create(@BindsInstance CreateVacationJob instance);
    }
  }
}
