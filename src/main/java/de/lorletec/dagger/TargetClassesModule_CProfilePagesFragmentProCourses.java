/*
 * Registers ProfilePagesFragmentProCourses for injection. Its class keys a map entry whose factory
 * builds, for each fragment, a subcomponent with that fragment bound.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentProCourses;

/**
 * Puts the ProfilePagesFragmentProCourses injector factory into the component's injector map under ProfilePagesFragmentProCourses.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentProCourses.ProfilePagesFragmentProCoursesSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentProCourses {
  /**
   * Private constructor; the module is never instantiated and has no state.
   */
  private TargetClassesModule_CProfilePagesFragmentProCourses() {
  }

  /**
   * Exposes the factory in the map; reusing this class key in another module makes Dagger reject
   * the component.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentProCourses.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentProCoursesSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentProCourses; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentProCoursesSubcomponent extends AndroidInjector<ProfilePagesFragmentProCourses> {

    /**
     * One subcomponent results from each create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentProCourses> {
      @Override
      AndroidInjector<ProfilePagesFragmentProCourses> create(@BindsInstance ProfilePagesFragmentProCourses instance);
    }
  }
}
