/*
 * Enables member injection for TrainingInfoHistoricalDataFragment. Including this module gives the
 * parent component the subcomponent factory and adds it to the injector map keyed by the
 * fragment's class. When a fragment is injected, dagger.android uses that entry to create a
 * subcomponent dedicated to that one instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.training.TrainingInfoHistoricalDataFragment;

/**
 * Puts the TrainingInfoHistoricalDataFragment injector factory into the component's injector map under TrainingInfoHistoricalDataFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CTrainingInfoHistoricalDataFragment.TrainingInfoHistoricalDataFragmentSubcomponent.class)
public abstract class TargetClassesModule_CTrainingInfoHistoricalDataFragment {
  /**
   * Private and empty; the module holds only an abstract binding and is never instantiated.
   */
  private TargetClassesModule_CTrainingInfoHistoricalDataFragment() {
  }

  /**
   * Dispatch matches the exact runtime class, so only TrainingInfoHistoricalDataFragment itself,
   * not a subclass, resolves to this factory. The same key registered twice in a component is a
   * compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(TrainingInfoHistoricalDataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrainingInfoHistoricalDataFragmentSubcomponent.Factory builder);

  /**
   * Injects a TrainingInfoHistoricalDataFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TrainingInfoHistoricalDataFragmentSubcomponent extends AndroidInjector<TrainingInfoHistoricalDataFragment> {

    /**
     * Dagger generates the factory's implementation, which the parent can reach because the module
     * lists the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainingInfoHistoricalDataFragment> {
      /**
       * Every call returns a fresh subcomponent whose graph contains the given fragment.
       */
      @Override
      AndroidInjector<TrainingInfoHistoricalDataFragment> create(@BindsInstance TrainingInfoHistoricalDataFragment instance);
    }
  }
}
