/*
 * Makes GymCoursesTabFragment injectable via Dagger Android. The module's subcomponent provides a
 * factory that the binding below files under GymCoursesTabFragment.class, so each fragment of that
 * exact class gets a fresh injector when a lookup uses that key.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.tabs.GymCoursesTabFragment;

/**
 * Puts the GymCoursesTabFragment injector factory into the component's injector map under GymCoursesTabFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CGymCoursesTabFragment.GymCoursesTabFragmentSubcomponent.class)
public abstract class TargetClassesModule_CGymCoursesTabFragment {
  /**
   * Never instantiated; Dagger only uses the declarations.
   */
  private TargetClassesModule_CGymCoursesTabFragment() {
  }

  /**
   * Keyed by exact class, so only GymCoursesTabFragment itself maps to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GymCoursesTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GymCoursesTabFragmentSubcomponent.Factory builder);

  /**
   * Injects a GymCoursesTabFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GymCoursesTabFragmentSubcomponent extends AndroidInjector<GymCoursesTabFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GymCoursesTabFragment> {
      /**
       * Binds the fragment into the subcomponent so that the returned injector can fill its
       * members.
       */
      @Override
      AndroidInjector<GymCoursesTabFragment> create(@BindsInstance GymCoursesTabFragment instance);
    }
  }
}
