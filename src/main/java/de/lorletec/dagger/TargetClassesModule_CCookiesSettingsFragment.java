/*
 * Makes CookiesSettingsFragment injectable through its own subcomponent, which the parent finds by
 * class, creates with the fragment, and then uses to inject that fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.dialog.CookiesSettingsFragment;

/**
 * Puts the CookiesSettingsFragment injector factory into the component's injector map under CookiesSettingsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CCookiesSettingsFragment.CookiesSettingsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CCookiesSettingsFragment {
  /**
   * Private because nothing needs an instance of this binding-only module.
   */
  private TargetClassesModule_CCookiesSettingsFragment() {
  }

  /**
   * A duplicate CookiesSettingsFragment.class key in the map would break the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CookiesSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CookiesSettingsFragmentSubcomponent.Factory builder);

  /**
   * Injects a CookiesSettingsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CookiesSettingsFragmentSubcomponent extends AndroidInjector<CookiesSettingsFragment> {

    /**
     * The parent can inject this factory because the module names the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CookiesSettingsFragment> {
      /**
       * Binds the fragment inside the new subcomponent.
       */
      @Override
      AndroidInjector<CookiesSettingsFragment> create(@BindsInstance CookiesSettingsFragment instance);
    }
  }
}
