/*
 * Supplies the injector used for TrainingInfoNewItemFragment. The parent component gets the
 * subcomponent factory from this module and stores it in dagger.android's injector map under the
 * fragment's class. Each injection request looks up that factory and builds a new subcomponent
 * around the fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.training.TrainingInfoNewItemFragment;

/**
 * Puts the TrainingInfoNewItemFragment injector factory into the component's injector map under TrainingInfoNewItemFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CTrainingInfoNewItemFragment.TrainingInfoNewItemFragmentSubcomponent.class)
public abstract class TargetClassesModule_CTrainingInfoNewItemFragment {
  /**
   * Never instantiated, since Dagger needs no module instance for a module with only an abstract
   * binding.
   */
  private TargetClassesModule_CTrainingInfoNewItemFragment() {
  }

  /**
   * The entry is keyed by exact class, so a subclass of TrainingInfoNewItemFragment will not find
   * it. A duplicate of this key in the same component stops compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(TrainingInfoNewItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrainingInfoNewItemFragmentSubcomponent.Factory builder);

  /**
   * Injects a TrainingInfoNewItemFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TrainingInfoNewItemFragmentSubcomponent extends AndroidInjector<TrainingInfoNewItemFragment> {

    /**
     * Dagger generates this factory's implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainingInfoNewItemFragment> {
      /**
       * Builds one subcomponent per call, with the given fragment bound in it, so passing null
       * fails.
       */
      @Override
      AndroidInjector<TrainingInfoNewItemFragment> create(@BindsInstance TrainingInfoNewItemFragment instance);
    }
  }
}
