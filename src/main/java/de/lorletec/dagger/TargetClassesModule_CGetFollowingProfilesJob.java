/*
 * Puts GetFollowingProfilesJob into injection by class. When that job is injected, this module's
 * factory is chosen from the parent's map and creates a subcomponent seeded with the job, which
 * then injects the job's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetFollowingProfilesJob;

/**
 * Puts the GetFollowingProfilesJob injector factory into the component's injector map under GetFollowingProfilesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetFollowingProfilesJob.GetFollowingProfilesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetFollowingProfilesJob {
  /**
   * Never called; the module consists of an abstract binding only.
   */
  private TargetClassesModule_CGetFollowingProfilesJob() {
  }

  /**
   * Matching uses the job's exact runtime class, so a subtype of GetFollowingProfilesJob would not
   * be injected through this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(GetFollowingProfilesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetFollowingProfilesJobSubcomponent.Factory builder);

  /**
   * Injects a GetFollowingProfilesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetFollowingProfilesJobSubcomponent extends AndroidInjector<GetFollowingProfilesJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetFollowingProfilesJob> {
      /**
       * The returned injector belongs to this one job and is not reused for others.
       */
      @Override
      AndroidInjector<GetFollowingProfilesJob> create(@BindsInstance GetFollowingProfilesJob instance);
    }
  }
}
