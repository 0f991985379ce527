/*
 * Enables post-construction injection of GetFutureVacationsByProfileJob. The parent component
 * resolves this factory from its class-keyed injector map, the factory creates a subcomponent
 * containing the job, and that subcomponent injects the job from bindings inherited from the
 * parent.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileJob;

/**
 * Puts the GetFutureVacationsByProfileJob injector factory into the component's injector map under GetFutureVacationsByProfileJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetFutureVacationsByProfileJob.GetFutureVacationsByProfileJobSubcomponent.class)
public abstract class TargetClassesModule_CGetFutureVacationsByProfileJob {
  /**
   * Blocks instantiation; Dagger reads the abstract binding without creating this module.
   */
  private TargetClassesModule_CGetFutureVacationsByProfileJob() {
  }

  /**
   * The binding is what places the factory in the map. Without it, injecting this job would fail
   * at runtime for lack of an entry.
   */
  @Binds
  @IntoMap
  @ClassKey(GetFutureVacationsByProfileJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetFutureVacationsByProfileJobSubcomponent.Factory builder);

  /**
   * Injects a GetFutureVacationsByProfileJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetFutureVacationsByProfileJobSubcomponent extends AndroidInjector<GetFutureVacationsByProfileJob> {

    /**
     * Declaring the factory inside the subcomponent lets Dagger generate it and hand it to the
     * parent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetFutureVacationsByProfileJob> {
      /**
       * The instance supplied here is bound unchanged and also becomes the target of injection.
       */
      @Override
      AndroidInjector<GetFutureVacationsByProfileJob> create(@BindsInstance GetFutureVacationsByProfileJob instance);
    }
  }
}
