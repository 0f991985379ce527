/*
 * Registers injection for RuntasticSettingsFragment: the factory entered into the parent's
 * class-keyed map creates a subcomponent around each fragment, and its inject call sets the
 * fragment's injected members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.appSettings.RuntasticSettingsFragment;

/**
 * Puts the RuntasticSettingsFragment injector factory into the component's injector map under RuntasticSettingsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CRuntasticSettingsFragment.RuntasticSettingsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CRuntasticSettingsFragment {
  private TargetClassesModule_CRuntasticSettingsFragment() {
  }

  /**
   * Abstract and never invoked; the map entry is generated. Two entries for the same class key in
   * one component are rejected when the graph is compiled.
   */
  @Binds
  @IntoMap
  @ClassKey(RuntasticSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RuntasticSettingsFragmentSubcomponent.Factory builder);

  /**
   * Injects a RuntasticSettingsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RuntasticSettingsFragmentSubcomponent extends AndroidInjector<RuntasticSettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RuntasticSettingsFragment> {
      /**
       * Binds the fragment itself into the subcomponent.
       */
      @Override
      AndroidInjector<RuntasticSettingsFragment> create(@BindsInstance RuntasticSettingsFragment instance);
    }
  }
}
