/*
 * Adds PoiCheckoutWorkerJob to the injector map. The factory kept under its class wraps each job
 * instance in a new subcomponent before injecting it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.api.job.PoiCheckoutWorkerJob;

/**
 * Puts the PoiCheckoutWorkerJob injector factory into the component's injector map under PoiCheckoutWorkerJob.class.
 */
@Module(subcomponents = TargetClassesModule_CPoiCheckoutWorkerJob.PoiCheckoutWorkerJobSubcomponent.class)
public abstract class TargetClassesModule_CPoiCheckoutWorkerJob {
  /**
   * Private, so the module cannot be instantiated outside itself.
   */
  private TargetClassesModule_CPoiCheckoutWorkerJob() {
  }

  /**
   * Puts the factory into the map without any adapter object.
   */
  @Binds
  @IntoMap
  @ClassKey(PoiCheckoutWorkerJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PoiCheckoutWorkerJobSubcomponent.Factory builder);

  /**
   * Injects a PoiCheckoutWorkerJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PoiCheckoutWorkerJobSubcomponent extends AndroidInjector<PoiCheckoutWorkerJob> {

    /**
     * Creates the subcomponent from a single job.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PoiCheckoutWorkerJob> {
      /**
       * The job becomes an injectable binding; null is refused.
       */
      @Override
      AndroidInjector<PoiCheckoutWorkerJob> create(@BindsInstance PoiCheckoutWorkerJob instance);
    }
  }
}
