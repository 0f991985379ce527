/*
 * Maps GetAdDataJob.class to the factory of its injector subcomponent, so the component's
 * dispatching injector can member-inject the job at runtime.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.advert.GetAdDataJob;

/**
 * Puts the GetAdDataJob injector factory into the component's injector map under GetAdDataJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetAdDataJob.GetAdDataJobSubcomponent.class)
public abstract class TargetClassesModule_CGetAdDataJob {
  private TargetClassesModule_CGetAdDataJob() {
  }

  /**
   * Without this module installed in the component, injecting a GetAdDataJob finds no factory and
   * throws.
   */
  @Binds
  @IntoMap
  @ClassKey(GetAdDataJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetAdDataJobSubcomponent.Factory builder);

  /**
   * Injects a GetAdDataJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetAdDataJobSubcomponent extends AndroidInjector<GetAdDataJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetAdDataJob> {
      /**
       * One subcomponent is made per call, holding the given job as a binding.
       */
      @Override
      AndroidInjector<GetAdDataJob> create(@BindsInstance GetAdDataJob instance);
    }
  }
}
