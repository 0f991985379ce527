/*
 * Registers how a TrainersAdapter gets its members injected. The parent component gets the
 * subcomponent factory from this module and keys it by the adapter's class in dagger.android's
 * map. Each injection request goes through that factory to a fresh subcomponent containing the
 * adapter.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.courses.TrainersAdapter;

/**
 * Puts the TrainersAdapter injector factory into the component's injector map under TrainersAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CTrainersAdapter.TrainersAdapterSubcomponent.class)
public abstract class TargetClassesModule_CTrainersAdapter {
  private TargetClassesModule_CTrainersAdapter() {
  }

  /**
   * Dispatch goes by exact runtime class, so only TrainersAdapter itself, not its subclasses,
   * reaches this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TrainersAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrainersAdapterSubcomponent.Factory builder);

  /**
   * Injects a TrainersAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TrainersAdapterSubcomponent extends AndroidInjector<TrainersAdapter> {

    /**
     * Dagger generates the factory's implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainersAdapter> {
      /**
       * Each call yields a separate subcomponent in which the given adapter is available for
       * injection.
       */
      @Override
      AndroidInjector<TrainersAdapter> create(@BindsInstance TrainersAdapter instance);
    }
  }
}
