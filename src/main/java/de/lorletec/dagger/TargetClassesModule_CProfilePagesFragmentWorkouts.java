/*
 * Makes ProfilePagesFragmentWorkouts injectable through the class-keyed map: Dagger generates the
 * subcomponent's Factory because @Module names it, and @Binds exposes that Factory as a map value.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentWorkouts;

/**
 * Puts the ProfilePagesFragmentWorkouts injector factory into the component's injector map under ProfilePagesFragmentWorkouts.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentWorkouts.ProfilePagesFragmentWorkoutsSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentWorkouts {
  private TargetClassesModule_CProfilePagesFragmentWorkouts() {
  }

  /**
   * The key matches only the exact class; a subclass gets no injector from this entry, and a
   * repeated key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentWorkouts.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentWorkoutsSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentWorkouts; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentWorkoutsSubcomponent extends AndroidInjector<ProfilePagesFragmentWorkouts> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentWorkouts> {
      /**
       * A new subcomponent is built per call, around the given instance.
       */
      @Override
      AndroidInjector<ProfilePagesFragmentWorkouts> create(@BindsInstance ProfilePagesFragmentWorkouts instance);
    }
  }
}
