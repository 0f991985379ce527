/*
 * Registers the GetNotificationsJob subcomponent and its factory so that class-keyed lookups in
 * the component can build an injector for that job type.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.GetNotificationsJob;

/**
 * Puts the GetNotificationsJob injector factory into the component's injector map under GetNotificationsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetNotificationsJob.GetNotificationsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetNotificationsJob {
  /**
   * No instances: Dagger uses the module's annotations, not an object of it.
   */
  private TargetClassesModule_CGetNotificationsJob() {
  }

  @Binds
  @IntoMap
  @ClassKey(GetNotificationsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetNotificationsJobSubcomponent.Factory builder);

  /**
   * Injects a GetNotificationsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetNotificationsJobSubcomponent extends AndroidInjector<GetNotificationsJob> {

    /**
     * Dagger generates the implementing class, which is what reaches the binding above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetNotificationsJob> {
      @Override
      AndroidInjector<GetNotificationsJob> create(@BindsInstance GetNotificationsJob instance);
    }
  }
}
