/*
 * Makes ImportAuthFragment injectable through dagger.android: ImportAuthFragment.class keys this
 * subcomponent's factory in the installing component's map, and the factory binds the fragment and
 * returns an injector for its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.importData.ImportAuthFragment;

/**
 * Puts the ImportAuthFragment injector factory into the component's injector map under ImportAuthFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CImportAuthFragment.ImportAuthFragmentSubcomponent.class)
public abstract class TargetClassesModule_CImportAuthFragment {
  /**
   * Never instantiated, because the abstract binding needs no module instance.
   */
  private TargetClassesModule_CImportAuthFragment() {
  }

  /**
   * Lookup is by exact class, so subclasses of ImportAuthFragment find no entry here, and a second
   * ImportAuthFragment.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ImportAuthFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportAuthFragmentSubcomponent.Factory builder);

  /**
   * Injects an ImportAuthFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ImportAuthFragmentSubcomponent extends AndroidInjector<ImportAuthFragment> {

    /**
     * Dagger supplies this factory; each create call builds a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportAuthFragment> {
      /**
       * The fragment passed in is bound inside the subcomponent; passing null is rejected.
       */
      @Override
      AndroidInjector<ImportAuthFragment> create(@BindsInstance ImportAuthFragment instance);
    }
  }
}
