/*
 * Hooks LinkAccountsDialogFragment into dependency injection. Installing the module makes its
 * subcomponent a child of the parent component. The factory bound in the class-keyed map creates
 * that subcomponent for each fragment instance injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment;

/**
 * Puts the LinkAccountsDialogFragment injector factory into the component's injector map under LinkAccountsDialogFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CLinkAccountsDialogFragment.LinkAccountsDialogFragmentSubcomponent.class)
public abstract class TargetClassesModule_CLinkAccountsDialogFragment {
  /**
   * The private constructor keeps the module a holder of binding declarations only.
   */
  private TargetClassesModule_CLinkAccountsDialogFragment() {
  }

  /**
   * Adds one map entry; the method body is never executed.
   */
  @Binds
  @IntoMap
  @ClassKey(LinkAccountsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LinkAccountsDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects a LinkAccountsDialogFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LinkAccountsDialogFragmentSubcomponent extends AndroidInjector<LinkAccountsDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LinkAccountsDialogFragment> {
      @Override
      AndroidInjector<LinkAccountsDialogFragment> create(@BindsInstance LinkAccountsDialogFragment instance);
    }
  }
}
