/*
 * Provides the injector for LocationsFragmentList. The subcomponent declared here is attached to
 * the parent graph, and its factory is bound into the parent's class-keyed map. A lookup with
 * LocationsFragmentList.class retrieves it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.LocationsFragmentList;

/**
 * Puts the LocationsFragmentList injector factory into the component's injector map under LocationsFragmentList.class.
 */
@Module(subcomponents = TargetClassesModule_CLocationsFragmentList.LocationsFragmentListSubcomponent.class)
public abstract class TargetClassesModule_CLocationsFragmentList {
  /**
   * Private; the module is never instantiated.
   */
  private TargetClassesModule_CLocationsFragmentList() {
  }

  /**
   * Contributes exactly one map entry from the signature alone.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationsFragmentList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationsFragmentListSubcomponent.Factory builder);

  /**
   * Injects a LocationsFragmentList; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LocationsFragmentListSubcomponent extends AndroidInjector<LocationsFragmentList> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationsFragmentList> {
      /**
       * Creates a fresh subcomponent with the given fragment bound.
       */
      @Override
      AndroidInjector<LocationsFragmentList> create(@BindsInstance LocationsFragmentList instance);
    }
  }
}
