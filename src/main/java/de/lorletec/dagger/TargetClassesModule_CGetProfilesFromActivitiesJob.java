/*
 * Registers an injector for GetProfilesFromActivitiesJob with Dagger Android. The module declares
 * a subcomponent and binds that subcomponent's factory into a class-keyed map, so a dispatcher can
 * build an injector for each job instance it receives.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetProfilesFromActivitiesJob;

/**
 * Puts the GetProfilesFromActivitiesJob injector factory into the component's injector map under GetProfilesFromActivitiesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProfilesFromActivitiesJob.GetProfilesFromActivitiesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProfilesFromActivitiesJob {
  /**
   * Holds only declarations for Dagger and is never instantiated.
   */
  private TargetClassesModule_CGetProfilesFromActivitiesJob() {
  }

  /**
   * Declaration only, since Dagger supplies the binding and never calls this method; a second
   * entry under the same class key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProfilesFromActivitiesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProfilesFromActivitiesJobSubcomponent.Factory builder);

  /**
   * Injects a GetProfilesFromActivitiesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProfilesFromActivitiesJobSubcomponent extends AndroidInjector<GetProfilesFromActivitiesJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProfilesFromActivitiesJob> {
      /**
       * The given job becomes a binding inside the subcomponent, so the returned injector fills
       * that exact object.
       */
      @Override
      AndroidInjector<GetProfilesFromActivitiesJob> create(@BindsInstance GetProfilesFromActivitiesJob instance);
    }
  }
}
