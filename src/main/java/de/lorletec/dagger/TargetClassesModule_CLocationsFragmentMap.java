/*
 * Wires LocationsFragmentMap for member injection. Its subcomponent factory is added to the parent
 * component's injector map under LocationsFragmentMap.class. Dispatch calls create with the
 * fragment to obtain an injector for it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.LocationsFragmentMap;

/**
 * Puts the LocationsFragmentMap injector factory into the component's injector map under LocationsFragmentMap.class.
 */
@Module(subcomponents = TargetClassesModule_CLocationsFragmentMap.LocationsFragmentMapSubcomponent.class)
public abstract class TargetClassesModule_CLocationsFragmentMap {
  private TargetClassesModule_CLocationsFragmentMap() {
  }

  /**
   * Dagger rejects a second contribution under the same class key when validating the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationsFragmentMap.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationsFragmentMapSubcomponent.Factory builder);

  /**
   * Injects a LocationsFragmentMap; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LocationsFragmentMapSubcomponent extends AndroidInjector<LocationsFragmentMap> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationsFragmentMap> {
      /**
       * The fragment becomes a bound instance within the created subcomponent.
       */
      @Override
      AndroidInjector<LocationsFragmentMap> create(@BindsInstance LocationsFragmentMap instance);
    }
  }
}
