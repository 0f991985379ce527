/*
 * Registers InformationDialogFragment with dagger.android: its class keys this subcomponent's
 * factory in the installing component's map, and the factory binds one dialog fragment and returns
 * the injector for its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.dialog.InformationDialogFragment;

/**
 * Puts the InformationDialogFragment injector factory into the component's injector map under InformationDialogFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CInformationDialogFragment.InformationDialogFragmentSubcomponent.class)
public abstract class TargetClassesModule_CInformationDialogFragment {
  /**
   * Never instantiated; Dagger reads only the abstract binding.
   */
  private TargetClassesModule_CInformationDialogFragment() {
  }

  /**
   * Lookup uses the exact runtime class, so a subclass of InformationDialogFragment misses this
   * entry, and a second InformationDialogFragment.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(InformationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InformationDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects an InformationDialogFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface InformationDialogFragmentSubcomponent extends AndroidInjector<InformationDialogFragment> {

    /**
     * Dagger implements this factory; every create call makes a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InformationDialogFragment> {
      /**
       * The dialog fragment becomes injectable inside the subcomponent and can be requested there;
       * null is rejected.
       */
      @Override
      AndroidInjector<InformationDialogFragment> create(@BindsInstance InformationDialogFragment instance);
    }
  }
}
