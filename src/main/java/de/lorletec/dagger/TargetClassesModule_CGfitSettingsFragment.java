/*
 * Registers GfitSettingsFragment with Dagger Android injection. The module declares a
 * subcomponent, and its factory is put into a class-keyed map under GfitSettingsFragment.class, so
 * each fragment of that exact class receives its own injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.appSettings.GfitSettingsFragment;

/**
 * Puts the GfitSettingsFragment injector factory into the component's injector map under GfitSettingsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CGfitSettingsFragment.GfitSettingsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CGfitSettingsFragment {
  /**
   * Private because the class carries only Dagger declarations.
   */
  private TargetClassesModule_CGfitSettingsFragment() {
  }

  /**
   * A duplicate entry for this class key would fail the build, and subclasses do not match this
   * key.
   */
  @Binds
  @IntoMap
  @ClassKey(GfitSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GfitSettingsFragmentSubcomponent.Factory builder);

  /**
   * Injects a GfitSettingsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GfitSettingsFragmentSubcomponent extends AndroidInjector<GfitSettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GfitSettingsFragment> {
      /**
       * The fragment passed here is bound inside the subcomponent, and the returned injector fills
       * its members.
       */
      @Override
      AndroidInjector<GfitSettingsFragment> create(@BindsInstance GfitSettingsFragment instance);
    }
  }
}
