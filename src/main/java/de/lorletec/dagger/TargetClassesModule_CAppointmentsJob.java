/*
 * Makes AppointmentsJob injectable through the class-keyed map. At inject time its class selects
 * this factory. The factory builds a subcomponent containing the job, and that subcomponent fills
 * the job's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.vacations.AppointmentsJob;

/**
 * Puts the AppointmentsJob injector factory into the component's injector map under AppointmentsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CAppointmentsJob.AppointmentsJobSubcomponent.class)
public abstract class TargetClassesModule_CAppointmentsJob {
  /**
   * Not meant to be created; Dagger uses only the declarations.
   */
  private TargetClassesModule_CAppointmentsJob() {
  }

  /**
   * Binding the factory defers subcomponent creation until a concrete job is supplied.
   */
  @Binds
  @IntoMap
  @ClassKey(AppointmentsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentsJobSubcomponent.Factory builder);

  /**
   * Injects an AppointmentsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface AppointmentsJobSubcomponent extends AndroidInjector<AppointmentsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentsJob> {
      /**
       * One call per job, so no two jobs share the resulting injector.
       */
      @Override
      AndroidInjector<AppointmentsJob> create(@BindsInstance AppointmentsJob instance);
    }
  }
}
