/*
 * Maps GetOffersJob.class to a generated injector factory. Creating an injector through it binds
 * the offers job into a child subcomponent that performs its member injection.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.offers.GetOffersJob;

/**
 * Puts the GetOffersJob injector factory into the component's injector map under GetOffersJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetOffersJob.GetOffersJobSubcomponent.class)
public abstract class TargetClassesModule_CGetOffersJob {
  /**
   * Private and empty, since Dagger never needs an instance of this abstract module.
   */
  private TargetClassesModule_CGetOffersJob() {
  }

  /**
   * Dagger implements this alias. Entries are unique per class key, so adding another GetOffersJob
   * factory elsewhere in the same component breaks the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetOffersJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetOffersJobSubcomponent.Factory builder);

  /**
   * Injects a GetOffersJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetOffersJobSubcomponent extends AndroidInjector<GetOffersJob> {

    /**
     * Generated by Dagger and exposed to the parent through the binding above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetOffersJob> {
      @Override
      AndroidInjector<GetOffersJob> create(@BindsInstance GetOffersJob instance);
    }
  }
}
