/*
 * Wires CompanyFitnessFragment into the parent's injector map, so dispatch on its class creates a
 * subcomponent holding the fragment and then injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.companyfitness.CompanyFitnessFragment;

/**
 * Puts the CompanyFitnessFragment injector factory into the component's injector map under CompanyFitnessFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CCompanyFitnessFragment.CompanyFitnessFragmentSubcomponent.class)
public abstract class TargetClassesModule_CCompanyFitnessFragment {
  /**
   * Never instantiated, because the only method is an abstract binding.
   */
  private TargetClassesModule_CCompanyFitnessFragment() {
  }

  /**
   * No body is needed; Dagger stores the passed subcomponent factory as the value for this key.
   */
  @Binds
  @IntoMap
  @ClassKey(CompanyFitnessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompanyFitnessFragmentSubcomponent.Factory builder);

  /**
   * Injects a CompanyFitnessFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CompanyFitnessFragmentSubcomponent extends AndroidInjector<CompanyFitnessFragment> {

    /**
     * Injectable in the parent because the module's subcomponents attribute names it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompanyFitnessFragment> {
      /**
       * A typed create whose argument becomes a subcomponent binding.
       */
      @Override
      AndroidInjector<CompanyFitnessFragment> create(@BindsInstance CompanyFitnessFragment instance);
    }
  }
}
