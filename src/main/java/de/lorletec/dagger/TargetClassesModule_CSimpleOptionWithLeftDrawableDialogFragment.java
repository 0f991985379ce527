/*
 * Registers injection for SimpleOptionWithLeftDrawableDialogFragment: a lookup by its class
 * returns the factory bound below, which creates a subcomponent around the dialog fragment and
 * uses it to set the fragment's injected members from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.dialog.SimpleOptionWithLeftDrawableDialogFragment;

/**
 * Puts the SimpleOptionWithLeftDrawableDialogFragment injector factory into the component's injector map under SimpleOptionWithLeftDrawableDialogFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CSimpleOptionWithLeftDrawableDialogFragment.SimpleOptionWithLeftDrawableDialogFragmentSubcomponent.class)
public abstract class TargetClassesModule_CSimpleOptionWithLeftDrawableDialogFragment {
  private TargetClassesModule_CSimpleOptionWithLeftDrawableDialogFragment() {
  }

  /**
   * Dagger implements this binding and never calls it; the parameter type must stay assignable to
   * the return type, and a duplicate key for this class in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(SimpleOptionWithLeftDrawableDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimpleOptionWithLeftDrawableDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects a SimpleOptionWithLeftDrawableDialogFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SimpleOptionWithLeftDrawableDialogFragmentSubcomponent extends AndroidInjector<SimpleOptionWithLeftDrawableDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimpleOptionWithLeftDrawableDialogFragment> {
      /**
       * The fragment becomes the subcomponent's own binding.
       */
      @Override
      AndroidInjector<SimpleOptionWithLeftDrawableDialogFragment> create(@BindsInstance SimpleOptionWithLeftDrawableDialogFragment instance);
    }
  }
}
