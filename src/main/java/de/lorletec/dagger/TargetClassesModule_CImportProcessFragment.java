/*
 * Registers ImportProcessFragment with dagger.android: its class keys this subcomponent's factory
 * in the installing component's map, and the factory binds one fragment instance and returns an
 * injector that fills its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.importData.ImportProcessFragment;

/**
 * Puts the ImportProcessFragment injector factory into the component's injector map under ImportProcessFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CImportProcessFragment.ImportProcessFragmentSubcomponent.class)
public abstract class TargetClassesModule_CImportProcessFragment {
  /**
   * Never instantiated; the only binding is abstract.
   */
  private TargetClassesModule_CImportProcessFragment() {
  }

  /**
   * Lookup uses the exact class, so a subclass of ImportProcessFragment gets no entry from this
   * key, and a second ImportProcessFragment.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ImportProcessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportProcessFragmentSubcomponent.Factory builder);

  /**
   * Injects an ImportProcessFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ImportProcessFragmentSubcomponent extends AndroidInjector<ImportProcessFragment> {

    /**
     * Dagger implements this factory; each create call makes a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportProcessFragment> {
      /**
       * The fragment becomes a binding inside the subcomponent so its dependencies can use it;
       * null is rejected.
       */
      @Override
      AndroidInjector<ImportProcessFragment> create(@BindsInstance ImportProcessFragment instance);
    }
  }
}
