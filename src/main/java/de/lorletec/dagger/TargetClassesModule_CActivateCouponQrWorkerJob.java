/*
 * Registers the injector for ActivateCouponQrWorkerJob in the class-keyed map that the component's
 * dispatching injector reads. Injecting a job looks up its class there, calls the factory with the
 * job, and injects the job's fields from the resulting subcomponent. Without this entry, injecting
 * such a job fails at run time.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.api.job.ActivateCouponQrWorkerJob;

/**
 * Puts the ActivateCouponQrWorkerJob injector factory into the component's injector map under ActivateCouponQrWorkerJob.class.
 */
@Module(subcomponents = TargetClassesModule_CActivateCouponQrWorkerJob.ActivateCouponQrWorkerJobSubcomponent.class)
public abstract class TargetClassesModule_CActivateCouponQrWorkerJob {
  /**
   * No instances are needed; only the annotations matter to Dagger.
   */
  private TargetClassesModule_CActivateCouponQrWorkerJob() {
  }

  /**
   * The parameter type selects which factory binding Dagger places under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ActivateCouponQrWorkerJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivateCouponQrWorkerJobSubcomponent.Factory builder);

  /**
   * Injects an ActivateCouponQrWorkerJob; every job gets its own short-lived subcomponent.
   */
  @Subcomponent
  public interface ActivateCouponQrWorkerJobSubcomponent extends AndroidInjector<ActivateCouponQrWorkerJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivateCouponQrWorkerJob> {
      /**
       * The instance given here can be requested by anything built inside this subcomponent,
       * including the job's own dependencies.
       */
      @Override
      AndroidInjector<ActivateCouponQrWorkerJob> create(@BindsInstance ActivateCouponQrWorkerJob instance);
    }
  }
}
