/*
 * Makes RecoveryDialogFragment injectable: the subcomponent listed in @Module gets a
 * Dagger-generated Factory, which the abstract @Binds method files in the class-keyed injector
 * map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.auth.fragment.RecoveryDialogFragment;

/**
 * Puts the RecoveryDialogFragment injector factory into the component's injector map under RecoveryDialogFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CRecoveryDialogFragment.RecoveryDialogFragmentSubcomponent.class)
public abstract class TargetClassesModule_CRecoveryDialogFragment {
  private TargetClassesModule_CRecoveryDialogFragment() {
  }

  /**
   * Lookup uses the fragment's exact class, so a subclass finds no injector here; a second binding
   * with this key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RecoveryDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecoveryDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects a RecoveryDialogFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RecoveryDialogFragmentSubcomponent extends AndroidInjector<RecoveryDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecoveryDialogFragment> {
      /**
       * Each call yields a new subcomponent holding this fragment.
       */
      @Override
      AndroidInjector<RecoveryDialogFragment> create(@BindsInstance RecoveryDialogFragment instance);
    }
  }
}
