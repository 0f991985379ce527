/*
 * Files RegisterFragment's injector Factory, which Dagger generates for the subcomponent listed in
 * @Module, in the class-keyed map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.auth.fragment.RegisterFragment;

/**
 * Puts the RegisterFragment injector factory into the component's injector map under RegisterFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CRegisterFragment.RegisterFragmentSubcomponent.class)
public abstract class TargetClassesModule_CRegisterFragment {
  private TargetClassesModule_CRegisterFragment() {
  }

  /**
   * The key matches the exact class only, so subclasses need their own entry, and duplicate keys
   * are rejected at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterFragmentSubcomponent.Factory builder);

  /**
   * Injects a RegisterFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {
      /**
       * Each call creates a fresh subcomponent holding this fragment.
       */
      @Override
      AndroidInjector<RegisterFragment> create(@BindsInstance RegisterFragment instance);
    }
  }
}
