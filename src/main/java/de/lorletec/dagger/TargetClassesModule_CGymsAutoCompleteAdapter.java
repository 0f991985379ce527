/*
 * Makes GymsAutoCompleteAdapter injectable through dagger.android: its class keys this
 * subcomponent's factory in the installing component's map, and the factory binds one adapter and
 * returns the injector for it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.GymsAutoCompleteAdapter;

/**
 * Puts the GymsAutoCompleteAdapter injector factory into the component's injector map under GymsAutoCompleteAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CGymsAutoCompleteAdapter.GymsAutoCompleteAdapterSubcomponent.class)
public abstract class TargetClassesModule_CGymsAutoCompleteAdapter {
  /**
   * Never instantiated; the abstract binding needs no module instance.
   */
  private TargetClassesModule_CGymsAutoCompleteAdapter() {
  }

  /**
   * The map value is this factory under the exact class GymsAutoCompleteAdapter.class, so a
   * subclass finds no entry, and a second contribution with the same key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GymsAutoCompleteAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GymsAutoCompleteAdapterSubcomponent.Factory builder);

  /**
   * Injects a GymsAutoCompleteAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GymsAutoCompleteAdapterSubcomponent extends AndroidInjector<GymsAutoCompleteAdapter> {

    /**
     * Dagger supplies the implementation; every create call makes a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GymsAutoCompleteAdapter> {
      /**
       * The adapter passed in becomes a binding within the subcomponent; a null adapter is
       * rejected.
       */
      @Override
      AndroidInjector<GymsAutoCompleteAdapter> create(@BindsInstance GymsAutoCompleteAdapter instance);
    }
  }
}
