/*
 * Makes GetRoutineProfilesJob injectable via Dagger Android. The module's subcomponent has a
 * factory that is bound into a map keyed by class, so a lookup with GetRoutineProfilesJob.class
 * yields the factory that creates its injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;

/**
 * Puts the GetRoutineProfilesJob injector factory into the component's injector map under GetRoutineProfilesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetRoutineProfilesJob.GetRoutineProfilesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetRoutineProfilesJob {
  /**
   * Keeps the module from being created, since it carries only declarations.
   */
  private TargetClassesModule_CGetRoutineProfilesJob() {
  }

  /**
   * Dagger reads this signature and never calls the method.
   */
  @Binds
  @IntoMap
  @ClassKey(GetRoutineProfilesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetRoutineProfilesJobSubcomponent.Factory builder);

  /**
   * Injects a GetRoutineProfilesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetRoutineProfilesJobSubcomponent extends AndroidInjector<GetRoutineProfilesJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetRoutineProfilesJob> {
      /**
       * The result injects exactly the instance given here, which is also available as a binding
       * inside the subcomponent.
       */
      @Override
      AndroidInjector<GetRoutineProfilesJob> create(@BindsInstance GetRoutineProfilesJob instance);
    }
  }
}
