/*
 * Connects GetProfileWorkoutJob to the component's class-keyed member injection. Looking up that
 * class yields the subcomponent factory, which binds the given job into a child subcomponent and
 * returns an injector that fills its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetProfileWorkoutJob;

/**
 * Puts the GetProfileWorkoutJob injector factory into the component's injector map under GetProfileWorkoutJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProfileWorkoutJob.GetProfileWorkoutJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProfileWorkoutJob {
  /**
   * Private and empty; Dagger never needs an instance of this abstract module.
   */
  private TargetClassesModule_CGetProfileWorkoutJob() {
  }

  /**
   * Dagger supplies the body. The class key must equal the job's runtime class exactly, so a
   * subclass of GetProfileWorkoutJob would miss this entry when looked up.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProfileWorkoutJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProfileWorkoutJobSubcomponent.Factory builder);

  /**
   * Injects a GetProfileWorkoutJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProfileWorkoutJobSubcomponent extends AndroidInjector<GetProfileWorkoutJob> {

    /**
     * Dagger provides the implementation; every create call yields its own subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProfileWorkoutJob> {
      @Override
      AndroidInjector<GetProfileWorkoutJob> create(@BindsInstance GetProfileWorkoutJob instance);
    }
  }
}
