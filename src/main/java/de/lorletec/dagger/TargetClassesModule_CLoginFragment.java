/*
 * Registers LoginFragment for injection: the module declares a child subcomponent for that
 * fragment and places its factory in the parent's class-keyed injector map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.auth.fragment.LoginFragment;

/**
 * Puts the LoginFragment injector factory into the component's injector map under LoginFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CLoginFragment.LoginFragmentSubcomponent.class)
public abstract class TargetClassesModule_CLoginFragment {
  private TargetClassesModule_CLoginFragment() {
  }

  /**
   * The factory extends AndroidInjector.Factory<LoginFragment>, so it is assignable to the
   * wildcard map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

  /**
   * Injects a LoginFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    /**
     * Implemented by Dagger in the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {
      @Override
      AndroidInjector<LoginFragment> create(@BindsInstance LoginFragment instance);
    }
  }
}
