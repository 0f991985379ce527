/*
 * Lets dagger.android inject an ImportSelectDataFragment: ImportSelectDataFragment.class maps to
 * this subcomponent's factory in the installing component, and the factory binds the given
 * fragment and returns the injector for its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.importData.ImportSelectDataFragment;

/**
 * Puts the ImportSelectDataFragment injector factory into the component's injector map under ImportSelectDataFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CImportSelectDataFragment.ImportSelectDataFragmentSubcomponent.class)
public abstract class TargetClassesModule_CImportSelectDataFragment {
  /**
   * Never created, since Dagger needs no instance for an abstract binding.
   */
  private TargetClassesModule_CImportSelectDataFragment() {
  }

  /**
   * Entries are matched by exact runtime class, so subclasses of ImportSelectDataFragment find no
   * entry here, and a duplicate ImportSelectDataFragment.class key in one map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ImportSelectDataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportSelectDataFragmentSubcomponent.Factory builder);

  /**
   * Injects an ImportSelectDataFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ImportSelectDataFragmentSubcomponent extends AndroidInjector<ImportSelectDataFragment> {

    /**
     * Generated by Dagger; every create call yields a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportSelectDataFragment> {
      /**
       * The fragment is bound within the subcomponent and can be requested there; null is
       * rejected.
       */
      @Override
      AndroidInjector<ImportSelectDataFragment> create(@BindsInstance ImportSelectDataFragment instance);
    }
  }
}
