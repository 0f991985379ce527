/*
 * Connects ChangeEmailFragment to the class-keyed injector map, so that a lookup by its class
 * creates a subcomponent around the fragment, which then injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.ChangeEmailFragment;

/**
 * Puts the ChangeEmailFragment injector factory into the component's injector map under ChangeEmailFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CChangeEmailFragment.ChangeEmailFragmentSubcomponent.class)
public abstract class TargetClassesModule_CChangeEmailFragment {
  /**
   * Private and empty, because the module is only read for its binding.
   */
  private TargetClassesModule_CChangeEmailFragment() {
  }

  /**
   * No body is needed; the factory argument is what the map holds for this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeEmailFragmentSubcomponent.Factory builder);

  /**
   * Injects a ChangeEmailFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {

    /**
     * Available in the parent only because the module lists this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeEmailFragment> {
      @Override
      AndroidInjector<ChangeEmailFragment> create(@BindsInstance ChangeEmailFragment instance);
    }
  }
}
