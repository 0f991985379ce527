/*
 * Gives ChangePasswordFragment its own injector subcomponent, which the parent finds in its map by
 * class, creates with the fragment, and then uses to inject that same fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.ChangePasswordFragment;

/**
 * Puts the ChangePasswordFragment injector factory into the component's injector map under ChangePasswordFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class TargetClassesModule_CChangePasswordFragment {
  /**
   * No instances are made, because the module's one method is abstract.
   */
  private TargetClassesModule_CChangePasswordFragment() {
  }

  /**
   * Another module using ChangePasswordFragment.class as a key would make the build fail with a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordFragmentSubcomponent.Factory builder);

  /**
   * Injects a ChangePasswordFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {
      /**
       * Overrides the generic create so the result is typed for ChangePasswordFragment.
       */
      @Override
      AndroidInjector<ChangePasswordFragment> create(@BindsInstance ChangePasswordFragment instance);
    }
  }
}
