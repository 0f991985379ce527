/*
 * Makes TrainingInfoBeforeAfterFragment injectable through dagger.android. The parent component
 * receives the subcomponent factory through this module and registers it in the injector map under
 * the fragment's class. On each injection, dagger.android retrieves that factory and creates a new
 * subcomponent holding the fragment instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.training.TrainingInfoBeforeAfterFragment;

/**
 * Puts the TrainingInfoBeforeAfterFragment injector factory into the component's injector map under TrainingInfoBeforeAfterFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CTrainingInfoBeforeAfterFragment.TrainingInfoBeforeAfterFragmentSubcomponent.class)
public abstract class TargetClassesModule_CTrainingInfoBeforeAfterFragment {
  /**
   * Empty private constructor; Dagger reads only the abstract binding and never instantiates this
   * module.
   */
  private TargetClassesModule_CTrainingInfoBeforeAfterFragment() {
  }

  /**
   * Lookup uses the exact runtime class, so a subclass of TrainingInfoBeforeAfterFragment finds no
   * factory here. Registering the same key twice in one component fails at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(TrainingInfoBeforeAfterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrainingInfoBeforeAfterFragmentSubcomponent.Factory builder);

  /**
   * Injects a TrainingInfoBeforeAfterFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TrainingInfoBeforeAfterFragmentSubcomponent extends AndroidInjector<TrainingInfoBeforeAfterFragment> {

    /**
     * Dagger generates this factory, and the parent can reach it because the module declares the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainingInfoBeforeAfterFragment> {
      /**
       * A new subcomponent is created for every fragment passed in, and the fragment itself
       * becomes a binding there.
       */
      @Override
      AndroidInjector<TrainingInfoBeforeAfterFragment> create(@BindsInstance TrainingInfoBeforeAfterFragment instance);
    }
  }
}
