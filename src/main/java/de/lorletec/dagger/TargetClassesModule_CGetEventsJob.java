/*
 * Registers GetEventsJob for injection after construction. The parent component picks this factory
 * out of its injector map by the job's class, and the subcomponent it yields injects the job's
 * fields and methods.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.event.GetEventsJob;

/**
 * Puts the GetEventsJob injector factory into the component's injector map under GetEventsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetEventsJob.GetEventsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetEventsJob {
  private TargetClassesModule_CGetEventsJob() {
  }

  /**
   * The map value is typed with a wildcard so that factories for different job types can share one
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(GetEventsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetEventsJobSubcomponent.Factory builder);

  /**
   * Injects a GetEventsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetEventsJobSubcomponent extends AndroidInjector<GetEventsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetEventsJob> {
      @Override
      AndroidInjector<GetEventsJob> create(@BindsInstance GetEventsJob instance);
    }
  }
}
