/*
 * Gives the component a class-keyed injector factory for GetProfilesFilteredJob. The entry
 * resolves to the nested subcomponent factory, and its create call binds the job into a child
 * subcomponent that performs its member injection.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;

/**
 * Puts the GetProfilesFilteredJob injector factory into the component's injector map under GetProfilesFilteredJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProfilesFilteredJob.GetProfilesFilteredJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProfilesFilteredJob {
  /**
   * Not meant to be called: Dagger works from this abstract module's annotations alone.
   */
  private TargetClassesModule_CGetProfilesFilteredJob() {
  }

  /**
   * No body is needed, since Dagger binds the factory parameter directly into the map. Two
   * contributions under GetProfilesFilteredJob.class in the same component fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProfilesFilteredJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProfilesFilteredJobSubcomponent.Factory builder);

  /**
   * Injects a GetProfilesFilteredJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProfilesFilteredJobSubcomponent extends AndroidInjector<GetProfilesFilteredJob> {

    /**
     * Dagger generates this factory and passes it to the binding above as the builder.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProfilesFilteredJob> {
      @Override
      AndroidInjector<GetProfilesFilteredJob> create(@BindsInstance GetProfilesFilteredJob instance);
    }
  }
}
