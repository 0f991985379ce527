/*
 * Registers the injector for SportrickJob. The subcomponent factory reaches the parent component
 * through this module and goes into the map keyed by class. dagger.android looks up that map entry
 * each time a SportrickJob is injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.SportrickJob;

/**
 * Puts the SportrickJob injector factory into the component's injector map under SportrickJob.class.
 */
@Module(subcomponents = TargetClassesModule_CSportrickJob.SportrickJobSubcomponent.class)
public abstract class TargetClassesModule_CSportrickJob {
  /**
   * Kept private; Dagger uses only the abstract binding and never instantiates this module.
   */
  private TargetClassesModule_CSportrickJob() {
  }

  /**
   * Lookup is by the object's exact runtime class, so a subclass of SportrickJob would find no
   * entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(SportrickJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SportrickJobSubcomponent.Factory builder);

  /**
   * Injects a SportrickJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SportrickJobSubcomponent extends AndroidInjector<SportrickJob> {

    /**
     * Dagger supplies the implementation of this factory to the parent graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SportrickJob> {
      /**
       * Each call yields a separate subcomponent in which the given job is itself a binding.
       */
      @Override
      AndroidInjector<SportrickJob> create(@BindsInstance SportrickJob instance);
    }
  }
}
