/*
 * Injecting a DeleteVacationJob looks up this factory by the job's class, passes the job to
 * create, and lets the resulting injector fill its members from the parent component's bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.vacations.DeleteVacationJob;

/**
 * Puts the DeleteVacationJob injector factory into the component's injector map under DeleteVacationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CDeleteVacationJob.DeleteVacationJobSubcomponent.class)
public abstract class TargetClassesModule_CDeleteVacationJob {
  /**
   * Never instantiated; Dagger reads only the abstract declarations.
   */
  private TargetClassesModule_CDeleteVacationJob() {
  }

  /**
   * The entry matches DeleteVacationJob exactly, not subclasses, and a second binding with this
   * key in one component is a compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteVacationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteVacationJobSubcomponent.Factory builder);

  /**
   * Injects a DeleteVacationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DeleteVacationJobSubcomponent extends AndroidInjector<DeleteVacationJob> {

    /**
     * Dagger generates the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteVacationJob> {
      /**
       * Creates a new subcomponent bound to this job, which is itself injectable there.
       */
      @Override
      AndroidInjector<DeleteVacationJob> create(@BindsInstance DeleteVacationJob instance);
    }
  }
}
