/*
 * Hooks CoursesFragment into class-keyed injection: its class selects this factory, create wraps
 * the fragment in a subcomponent, and that subcomponent injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.courses.CoursesFragment;

/**
 * Puts the CoursesFragment injector factory into the component's injector map under CoursesFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CCoursesFragment.CoursesFragmentSubcomponent.class)
public abstract class TargetClassesModule_CCoursesFragment {
  /**
   * Private because this abstract module is never instantiated.
   */
  private TargetClassesModule_CCoursesFragment() {
  }

  /**
   * The factory parameter is the map value, and a duplicate CoursesFragment.class key fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(CoursesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoursesFragmentSubcomponent.Factory builder);

  /**
   * Injects a CoursesFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CoursesFragmentSubcomponent extends AndroidInjector<CoursesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoursesFragment> {
      /**
       * Binds the given fragment for the new subcomponent before injection.
       */
      @Override
      AndroidInjector<CoursesFragment> create(@BindsInstance CoursesFragment instance);
    }
  }
}
