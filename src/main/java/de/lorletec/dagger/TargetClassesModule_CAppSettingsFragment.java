/*
 * Adds AppSettingsFragment to the classes the injector map can serve. The entry keyed by
 * AppSettingsFragment.class points at the factory. Each injection builds a separate subcomponent
 * from it, with the parent's bindings and the fragment available.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.AppSettingsFragment;

/**
 * Puts the AppSettingsFragment injector factory into the component's injector map under AppSettingsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CAppSettingsFragment.AppSettingsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CAppSettingsFragment {
  /**
   * Private and empty; the abstract module is never instantiated.
   */
  private TargetClassesModule_CAppSettingsFragment() {
  }

  /**
   * A second entry for AppSettingsFragment.class anywhere in the component fails the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(AppSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppSettingsFragmentSubcomponent.Factory builder);

  /**
   * Injects an AppSettingsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface AppSettingsFragmentSubcomponent extends AndroidInjector<AppSettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppSettingsFragment> {
      /**
       * Returns a fresh injector for each fragment instance passed in.
       */
      @Override
      AndroidInjector<AppSettingsFragment> create(@BindsInstance AppSettingsFragment instance);
    }
  }
}
