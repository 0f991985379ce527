/*
 * Makes PrivacySettingsFragment injectable by class. The map entry under its class holds a factory
 * that creates a subcomponent containing that fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.PrivacySettingsFragment;

/**
 * Puts the PrivacySettingsFragment injector factory into the component's injector map under PrivacySettingsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CPrivacySettingsFragment.PrivacySettingsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CPrivacySettingsFragment {
  /**
   * Private so the module is not instantiated from outside; Dagger reads only its annotations.
   */
  private TargetClassesModule_CPrivacySettingsFragment() {
  }

  /**
   * The factory is stored as AndroidInjector.Factory<?> so one map can hold the factories of every
   * type.
   */
  @Binds
  @IntoMap
  @ClassKey(PrivacySettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivacySettingsFragmentSubcomponent.Factory builder);

  /**
   * Injects a PrivacySettingsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PrivacySettingsFragmentSubcomponent extends AndroidInjector<PrivacySettingsFragment> {

    /**
     * Each create call builds a distinct subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacySettingsFragment> {
      /**
       * The fragment is bound so the subcomponent's bindings can take it as a dependency.
       */
      @Override
      AndroidInjector<PrivacySettingsFragment> create(@BindsInstance PrivacySettingsFragment instance);
    }
  }
}
