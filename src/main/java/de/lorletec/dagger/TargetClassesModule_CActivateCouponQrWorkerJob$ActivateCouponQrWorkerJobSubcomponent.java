/*
 * Subcomponent used to inject an ActivateCouponQrWorkerJob: the Factory binds the given job
 * through @BindsInstance and returns an AndroidInjector that fills its members.
 */
package de.lorletec.dagger;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lorletec.api.job.ActivateCouponQrWorkerJob;

@Subcomponent
public interface TargetClassesModule_CActivateCouponQrWorkerJob$ActivateCouponQrWorkerJobSubcomponent extends AndroidInjector<ActivateCouponQrWorkerJob> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ActivateCouponQrWorkerJob> {
    @Override
    AndroidInjector<ActivateCouponQrWorkerJob> create(@BindsInstance ActivateCouponQrWorkerJob instance);
  }
}
