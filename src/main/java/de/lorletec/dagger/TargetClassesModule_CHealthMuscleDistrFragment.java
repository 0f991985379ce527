/*
 * Lets dagger.android inject a HealthMuscleDistrFragment: HealthMuscleDistrFragment.class maps to
 * this subcomponent's factory in the installing component, and the factory binds the given
 * fragment and hands back an injector for its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.training.HealthMuscleDistrFragment;

/**
 * Puts the HealthMuscleDistrFragment injector factory into the component's injector map under HealthMuscleDistrFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CHealthMuscleDistrFragment.HealthMuscleDistrFragmentSubcomponent.class)
public abstract class TargetClassesModule_CHealthMuscleDistrFragment {
  /**
   * Never created, since Dagger reads only the abstract binding and needs no instance of this
   * module.
   */
  private TargetClassesModule_CHealthMuscleDistrFragment() {
  }

  /**
   * Lookup uses the fragment's exact class, so subclasses do not match this entry, and any second
   * HealthMuscleDistrFragment.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HealthMuscleDistrFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HealthMuscleDistrFragmentSubcomponent.Factory builder);

  /**
   * Injects a HealthMuscleDistrFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface HealthMuscleDistrFragmentSubcomponent extends AndroidInjector<HealthMuscleDistrFragment> {

    /**
     * Generated by Dagger; one new subcomponent comes from each create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HealthMuscleDistrFragment> {
      /**
       * The given fragment is bound inside the subcomponent and can be requested there; null is
       * rejected.
       */
      @Override
      AndroidInjector<HealthMuscleDistrFragment> create(@BindsInstance HealthMuscleDistrFragment instance);
    }
  }
}
