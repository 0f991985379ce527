/*
 * Lets the component build member injectors for GetProfileActivitiesJob instances by class. The
 * map value is the nested subcomponent factory, and calling its create method binds the job and
 * returns the injector that fills its injected members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetProfileActivitiesJob;

/**
 * Puts the GetProfileActivitiesJob injector factory into the component's injector map under GetProfileActivitiesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProfileActivitiesJob.GetProfileActivitiesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProfileActivitiesJob {
  /**
   * Private so nothing instantiates the module; Dagger only processes its abstract binding.
   */
  private TargetClassesModule_CGetProfileActivitiesJob() {
  }

  /**
   * Adds the generated factory under an exact class key. A subclass of GetProfileActivitiesJob,
   * looked up by its own runtime class, would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProfileActivitiesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProfileActivitiesJobSubcomponent.Factory builder);

  /**
   * Injects a GetProfileActivitiesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProfileActivitiesJobSubcomponent extends AndroidInjector<GetProfileActivitiesJob> {

    /**
     * The concrete factory is generated by Dagger; every call yields a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProfileActivitiesJob> {
      @Override
      AndroidInjector<GetProfileActivitiesJob> create(@BindsInstance GetProfileActivitiesJob instance);
    }
  }
}
