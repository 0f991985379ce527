/*
 * Makes SettingsInfoFragment injectable through the dispatching injector. Its class maps to the
 * factory below. Each injection builds a new subcomponent from that factory, holding the fragment
 * and the parent's bindings, and fills the fragment's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.SettingsInfoFragment;

/**
 * Puts the SettingsInfoFragment injector factory into the component's injector map under SettingsInfoFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CBasicInfoFragment.SettingsInfoFragmentSubcomponent.class)
public abstract class TargetClassesModule_CBasicInfoFragment {
  /**
   * Dagger uses only the annotations, so no module instance exists.
   */
  private TargetClassesModule_CBasicInfoFragment() {
  }

  /**
   * The map key comes from the annotation, so this entry serves SettingsInfoFragment.class
   * whatever the module is called.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsInfoFragmentSubcomponent.Factory builder);

  /**
   * Injects a SettingsInfoFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SettingsInfoFragmentSubcomponent extends AndroidInjector<SettingsInfoFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsInfoFragment> {
      /**
       * Returns a separate injector for every fragment passed in.
       */
      @Override
      AndroidInjector<SettingsInfoFragment> create(@BindsInstance SettingsInfoFragment instance);
    }
  }
}
