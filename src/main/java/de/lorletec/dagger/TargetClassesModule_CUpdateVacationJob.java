/*
 * Supplies the injector for UpdateVacationJob. Through this module, the parent component gets the
 * subcomponent factory and places it in dagger.android's class-keyed injector map. Each injection
 * request uses that factory to build a new subcomponent around the job instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.vacations.UpdateVacationJob;

/**
 * Puts the UpdateVacationJob injector factory into the component's injector map under UpdateVacationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUpdateVacationJob.UpdateVacationJobSubcomponent.class)
public abstract class TargetClassesModule_CUpdateVacationJob {
  private TargetClassesModule_CUpdateVacationJob() {
  }

  /**
   * Only an object whose runtime class is exactly UpdateVacationJob resolves here. Registering
   * this key twice in one component is a compile-time duplicate map key error.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateVacationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateVacationJobSubcomponent.Factory builder);

  /**
   * Injects an UpdateVacationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UpdateVacationJobSubcomponent extends AndroidInjector<UpdateVacationJob> {

    /**
     * Dagger generates this factory and exposes it to the parent graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateVacationJob> {
      /**
       * Every call creates a separate subcomponent with the given job bound in it, so passing null
       * fails.
       */
      @Override
      AndroidInjector<UpdateVacationJob> create(@BindsInstance UpdateVacationJob instance);
    }
  }
}
