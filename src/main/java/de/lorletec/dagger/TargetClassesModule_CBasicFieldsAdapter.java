/*
 * Registers SettingsAdapter in the class-keyed injector map. Injecting a SettingsAdapter fetches
 * the factory below by that key. The factory builds a subcomponent around the adapter, and the
 * subcomponent fills the adapter's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.adapters.SettingsAdapter;

/**
 * Puts the SettingsAdapter injector factory into the component's injector map under SettingsAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CBasicFieldsAdapter.SettingsAdapterSubcomponent.class)
public abstract class TargetClassesModule_CBasicFieldsAdapter {
  /**
   * Private and empty because Dagger never instantiates the module.
   */
  private TargetClassesModule_CBasicFieldsAdapter() {
  }

  /**
   * The key comes from the annotation, not the module name, so this entry serves
   * SettingsAdapter.class.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsAdapterSubcomponent.Factory builder);

  /**
   * Injects a SettingsAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SettingsAdapterSubcomponent extends AndroidInjector<SettingsAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsAdapter> {
      /**
       * One fresh injector per adapter, so no adapters share injection state.
       */
      @Override
      AndroidInjector<SettingsAdapter> create(@BindsInstance SettingsAdapter instance);
    }
  }
}
