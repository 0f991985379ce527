/*
 * Makes GetFollowersProfilesJob injectable without letting Dagger construct it. The parent
 * component looks up this factory by the job's class, the factory wraps the job in a subcomponent,
 * and the subcomponent fills the job's @Inject members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetFollowersProfilesJob;

/**
 * Puts the GetFollowersProfilesJob injector factory into the component's injector map under GetFollowersProfilesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetFollowersProfilesJob.GetFollowersProfilesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetFollowersProfilesJob {
  /**
   * Private so the module cannot be instantiated; Dagger needs no instance for abstract bindings.
   */
  private TargetClassesModule_CGetFollowersProfilesJob() {
  }

  /**
   * Contributing the same class key from two modules makes the map ambiguous, and Dagger fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetFollowersProfilesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetFollowersProfilesJobSubcomponent.Factory builder);

  /**
   * Injects a GetFollowersProfilesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetFollowersProfilesJobSubcomponent extends AndroidInjector<GetFollowersProfilesJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetFollowersProfilesJob> {
      @Override
      AndroidInjector<GetFollowersProfilesJob> create(@BindsInstance GetFollowersProfilesJob instance);
    }
  }
}
