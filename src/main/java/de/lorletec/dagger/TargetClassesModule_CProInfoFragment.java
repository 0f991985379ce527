/*
 * Registers AdvanceProfileSettingsFragment, not a class matching the module's name, for injection.
 * Its class keys a factory that builds a subcomponent around the fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.AdvanceProfileSettingsFragment;

/**
 * Puts the AdvanceProfileSettingsFragment injector factory into the component's injector map under AdvanceProfileSettingsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CProInfoFragment.AdvanceProfileSettingsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CProInfoFragment {
  /**
   * Private; the module has no instance state and is never constructed.
   */
  private TargetClassesModule_CProInfoFragment() {
  }

  /**
   * Map lookups go by AdvanceProfileSettingsFragment.class exactly; a duplicate key elsewhere
   * fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(AdvanceProfileSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvanceProfileSettingsFragmentSubcomponent.Factory builder);

  /**
   * Injects an AdvanceProfileSettingsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface AdvanceProfileSettingsFragmentSubcomponent extends AndroidInjector<AdvanceProfileSettingsFragment> {

    /**
     * Declares the one way to build this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdvanceProfileSettingsFragment> {
      @Override
      AndroidInjector<AdvanceProfileSettingsFragment> create(@BindsInstance AdvanceProfileSettingsFragment instance);
    }
  }
}
