/*
 * Adds a map entry from GetAttendedMediaJob.class to its injector subcomponent's factory. A
 * dispatching android injector can then inject the job's fields without the job referencing any
 * component.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.GetAttendedMediaJob;

/**
 * Puts the GetAttendedMediaJob injector factory into the component's injector map under GetAttendedMediaJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetAttendedMediaJob.GetAttendedMediaJobSubcomponent.class)
public abstract class TargetClassesModule_CGetAttendedMediaJob {
  private TargetClassesModule_CGetAttendedMediaJob() {
  }

  /**
   * The factory comes through a Provider in the map, so nothing is built until a
   * GetAttendedMediaJob is actually injected.
   */
  @Binds
  @IntoMap
  @ClassKey(GetAttendedMediaJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetAttendedMediaJobSubcomponent.Factory builder);

  /**
   * Injects a GetAttendedMediaJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetAttendedMediaJobSubcomponent extends AndroidInjector<GetAttendedMediaJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetAttendedMediaJob> {
      /**
       * Each call makes a new injector bound to that job.
       */
      @Override
      AndroidInjector<GetAttendedMediaJob> create(@BindsInstance GetAttendedMediaJob instance);
    }
  }
}
