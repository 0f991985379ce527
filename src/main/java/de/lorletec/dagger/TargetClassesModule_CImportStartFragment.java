/*
 * Lets dagger.android inject an ImportStartFragment: the installing component's map links
 * ImportStartFragment.class to this subcomponent's factory, which binds the fragment and returns
 * an injector for its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.importData.ImportStartFragment;

/**
 * Puts the ImportStartFragment injector factory into the component's injector map under ImportStartFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CImportStartFragment.ImportStartFragmentSubcomponent.class)
public abstract class TargetClassesModule_CImportStartFragment {
  /**
   * Never created; the abstract binding needs no module instance.
   */
  private TargetClassesModule_CImportStartFragment() {
  }

  /**
   * Matched by exact runtime class, so a subclass of ImportStartFragment gets no entry, and a
   * repeated ImportStartFragment.class key in one map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ImportStartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportStartFragmentSubcomponent.Factory builder);

  /**
   * Injects an ImportStartFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ImportStartFragmentSubcomponent extends AndroidInjector<ImportStartFragment> {

    /**
     * Implemented by Dagger; each create call builds a fresh subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportStartFragment> {
      /**
       * The fragment becomes a binding within the subcomponent so its dependencies can request it;
       * null is rejected.
       */
      @Override
      AndroidInjector<ImportStartFragment> create(@BindsInstance ImportStartFragment instance);
    }
  }
}
