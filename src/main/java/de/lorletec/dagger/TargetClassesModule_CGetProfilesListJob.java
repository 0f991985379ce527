/*
 * Links GetProfilesListJob to its own injector. A subcomponent is declared here, and its factory
 * is added to a map keyed by the job's class, which is how an instance of that class finds the
 * factory.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetProfilesListJob;

/**
 * Puts the GetProfilesListJob injector factory into the component's injector map under GetProfilesListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProfilesListJob.GetProfilesListJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProfilesListJob {
  /**
   * A private constructor keeps this declaration-only module from being created.
   */
  private TargetClassesModule_CGetProfilesListJob() {
  }

  /**
   * Dagger reads this signature to add the map entry; the key matches only the exact class
   * GetProfilesListJob.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProfilesListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProfilesListJobSubcomponent.Factory builder);

  /**
   * Injects a GetProfilesListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProfilesListJobSubcomponent extends AndroidInjector<GetProfilesListJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProfilesListJob> {
      /**
       * Each call yields an injector tied to the one job passed in.
       */
      @Override
      AndroidInjector<GetProfilesListJob> create(@BindsInstance GetProfilesListJob instance);
    }
  }
}
