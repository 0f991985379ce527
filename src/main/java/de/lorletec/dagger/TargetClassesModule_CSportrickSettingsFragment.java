/*
 * Enables member injection for SportrickSettingsFragment. Including this module in a parent
 * component makes the subcomponent factory available there. The factory is added to the
 * class-keyed injector map that dagger.android uses for dispatch. Every injection of a fragment
 * creates a new subcomponent seeded with that fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.dialog.SportrickSettingsFragment;

/**
 * Puts the SportrickSettingsFragment injector factory into the component's injector map under SportrickSettingsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CSportrickSettingsFragment.SportrickSettingsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CSportrickSettingsFragment {
  private TargetClassesModule_CSportrickSettingsFragment() {
  }

  /**
   * Only an object whose runtime class is exactly SportrickSettingsFragment resolves to this
   * entry. Two entries with the same key in one component would fail at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(SportrickSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SportrickSettingsFragmentSubcomponent.Factory builder);

  /**
   * Injects a SportrickSettingsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SportrickSettingsFragmentSubcomponent extends AndroidInjector<SportrickSettingsFragment> {

    /**
     * The implementation is generated by Dagger.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SportrickSettingsFragment> {
      /**
       * A fresh subcomponent is created per fragment, and the fragment can be injected into that
       * subcomponent's own graph.
       */
      @Override
      AndroidInjector<SportrickSettingsFragment> create(@BindsInstance SportrickSettingsFragment instance);
    }
  }
}
