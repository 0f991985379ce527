/*
 * Wires GetNotificationCountJob into class-keyed member injection. The component looks up the
 * factory by the job's class, creates a subcomponent around the job, and that subcomponent injects
 * the job's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.GetNotificationCountJob;

/**
 * Puts the GetNotificationCountJob injector factory into the component's injector map under GetNotificationCountJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetNotificationCountJob.GetNotificationCountJobSubcomponent.class)
public abstract class TargetClassesModule_CGetNotificationCountJob {
  /**
   * Keeps the module uninstantiable, because its only binding is abstract and handled by Dagger.
   */
  private TargetClassesModule_CGetNotificationCountJob() {
  }

  /**
   * Contributes the subcomponent factory to the multibound injector map. Lookups compare the exact
   * class, so only instances whose runtime class is GetNotificationCountJob reach this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GetNotificationCountJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetNotificationCountJobSubcomponent.Factory builder);

  /**
   * Injects a GetNotificationCountJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetNotificationCountJobSubcomponent extends AndroidInjector<GetNotificationCountJob> {

    /**
     * Dagger writes the implementation; the subcomponent it builds lives only as long as the
     * caller keeps it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetNotificationCountJob> {
      @Override
      AndroidInjector<GetNotificationCountJob> create(@BindsInstance GetNotificationCountJob instance);
    }
  }
}
