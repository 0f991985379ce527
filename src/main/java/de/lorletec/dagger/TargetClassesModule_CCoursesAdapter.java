/*
 * Registers CoursesAdapter for injection through the class-keyed map: the parent picks this
 * factory, create binds the adapter, and the subcomponent injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.courses.CoursesAdapter;

/**
 * Puts the CoursesAdapter injector factory into the component's injector map under CoursesAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CCoursesAdapter.CoursesAdapterSubcomponent.class)
public abstract class TargetClassesModule_CCoursesAdapter {
  /**
   * Nothing constructs this module, because it only declares a binding.
   */
  private TargetClassesModule_CCoursesAdapter() {
  }

  /**
   * Only the exact CoursesAdapter class matches this key.
   */
  @Binds
  @IntoMap
  @ClassKey(CoursesAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoursesAdapterSubcomponent.Factory builder);

  /**
   * Injects a CoursesAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CoursesAdapterSubcomponent extends AndroidInjector<CoursesAdapter> {

    /**
     * Available to the parent through the module's subcomponents list.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoursesAdapter> {
      /**
       * The adapter becomes a binding inside its subcomponent.
       */
      @Override
      AndroidInjector<CoursesAdapter> create(@BindsInstance CoursesAdapter instance);
    }
  }
}
