/*
 * Makes SolariumQrWorkerJob injectable through dagger.android. The parent component gets the
 * subcomponent factory through this module and stores it in the injector map keyed by class. Each
 * call to inject a job creates its own subcomponent that holds that job instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.api.job.SolariumQrWorkerJob;

/**
 * Puts the SolariumQrWorkerJob injector factory into the component's injector map under SolariumQrWorkerJob.class.
 */
@Module(subcomponents = TargetClassesModule_CSolariumQrWorkerJob.SolariumQrWorkerJobSubcomponent.class)
public abstract class TargetClassesModule_CSolariumQrWorkerJob {
  private TargetClassesModule_CSolariumQrWorkerJob() {
  }

  /**
   * If two included modules use this same class key, the component fails to compile with a
   * duplicate map key error.
   */
  @Binds
  @IntoMap
  @ClassKey(SolariumQrWorkerJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SolariumQrWorkerJobSubcomponent.Factory builder);

  /**
   * Injects a SolariumQrWorkerJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SolariumQrWorkerJobSubcomponent extends AndroidInjector<SolariumQrWorkerJob> {

    /**
     * The implementation is generated and reachable from the parent because the module lists the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SolariumQrWorkerJob> {
      /**
       * Binds the passed job into a fresh subcomponent graph, so passing null fails at creation.
       */
      @Override
      AndroidInjector<SolariumQrWorkerJob> create(@BindsInstance SolariumQrWorkerJob instance);
    }
  }
}
