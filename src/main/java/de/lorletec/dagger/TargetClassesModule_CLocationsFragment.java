/*
 * Connects LocationsFragment to dispatch-based injection: a map entry keyed by its class holds the
 * factory that creates a subcomponent for one fragment, with the fragment bound as an instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.LocationsFragment;

/**
 * Puts the LocationsFragment injector factory into the component's injector map under LocationsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CLocationsFragment.LocationsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CLocationsFragment {
  private TargetClassesModule_CLocationsFragment() {
  }

  /**
   * Lookups use the runtime class, so a subclass of this fragment needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationsFragmentSubcomponent.Factory builder);

  /**
   * Injects a LocationsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LocationsFragmentSubcomponent extends AndroidInjector<LocationsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationsFragment> {
      @Override
      AndroidInjector<LocationsFragment> create(@BindsInstance LocationsFragment instance);
    }
  }
}
