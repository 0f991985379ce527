/*
 * Registers GetBookingsJob for runtime member injection by mapping its class to a subcomponent
 * factory in the component that installs this module.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.course.GetBookingsJob;

/**
 * Puts the GetBookingsJob injector factory into the component's injector map under GetBookingsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetBookingsJob.GetBookingsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetBookingsJob {
  private TargetClassesModule_CGetBookingsJob() {
  }

  /**
   * Dagger supplies the implementation; the parameter type selects which factory ends up as the
   * map value.
   */
  @Binds
  @IntoMap
  @ClassKey(GetBookingsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetBookingsJobSubcomponent.Factory builder);

  /**
   * Injects a GetBookingsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetBookingsJobSubcomponent extends AndroidInjector<GetBookingsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetBookingsJob> {
      /**
       * The dispatcher calls this with the job, then calls inject on the result with the same job.
       */
      @Override
      AndroidInjector<GetBookingsJob> create(@BindsInstance GetBookingsJob instance);
    }
  }
}
