/*
 * Registers ProfileEventsJob in the injector map. The factory stored under its class makes a
 * subcomponent for each job to be injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.ProfileEventsJob;

/**
 * Puts the ProfileEventsJob injector factory into the component's injector map under ProfileEventsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CProfileEventsJob.ProfileEventsJobSubcomponent.class)
public abstract class TargetClassesModule_CProfileEventsJob {
  /**
   * Prevents construction; the module is purely declarative.
   */
  private TargetClassesModule_CProfileEventsJob() {
  }

  /**
   * Duplicate ProfileEventsJob.class keys across modules make Dagger reject the component.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileEventsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileEventsJobSubcomponent.Factory builder);

  /**
   * Injects a ProfileEventsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfileEventsJobSubcomponent extends AndroidInjector<ProfileEventsJob> {

    /**
     * Every create call produces a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileEventsJob> {
      @Override
      AndroidInjector<ProfileEventsJob> create(@BindsInstance ProfileEventsJob instance);
    }
  }
}
