/*
 * Lets GetActivitiesJob instances be injected through dagger.android by registering a subcomponent
 * factory under GetActivitiesJob.class in the component's injector map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.GetActivitiesJob;

/**
 * Puts the GetActivitiesJob injector factory into the component's injector map under GetActivitiesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetActivitiesJob.GetActivitiesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetActivitiesJob {
  /**
   * Only abstract bindings live here, so the class is never constructed.
   */
  private TargetClassesModule_CGetActivitiesJob() {
  }

  /**
   * Example: passing a GetActivitiesJob to the dispatcher finds this entry, creates a subcomponent
   * bound to that job, and injects its fields.
   */
  @Binds
  @IntoMap
  @ClassKey(GetActivitiesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetActivitiesJobSubcomponent.Factory builder);

  /**
   * Injects a GetActivitiesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetActivitiesJobSubcomponent extends AndroidInjector<GetActivitiesJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetActivitiesJob> {
      @Override
      AndroidInjector<GetActivitiesJob> create(@BindsInstance GetActivitiesJob instance);
    }
  }
}
