/*
 * Registers the injector for TrainingInfoFragment. The subcomponent factory reaches the parent
 * component through this module and is placed in the class-keyed map that dagger.android uses for
 * dispatch. Every injection request builds a separate subcomponent around the fragment being
 * injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.TrainingInfoFragment;

/**
 * Puts the TrainingInfoFragment injector factory into the component's injector map under TrainingInfoFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CTrainingInfoFragment.TrainingInfoFragmentSubcomponent.class)
public abstract class TargetClassesModule_CTrainingInfoFragment {
  private TargetClassesModule_CTrainingInfoFragment() {
  }

  /**
   * Only an object whose runtime class is exactly TrainingInfoFragment matches. Two entries with
   * this key in one component cause a duplicate map key compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(TrainingInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrainingInfoFragmentSubcomponent.Factory builder);

  /**
   * Injects a TrainingInfoFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TrainingInfoFragmentSubcomponent extends AndroidInjector<TrainingInfoFragment> {

    /**
     * The implementation is generated and exposed to the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainingInfoFragment> {
      /**
       * Each call makes a new subcomponent in which the passed fragment is bound, so null is
       * rejected.
       */
      @Override
      AndroidInjector<TrainingInfoFragment> create(@BindsInstance TrainingInfoFragment instance);
    }
  }
}
