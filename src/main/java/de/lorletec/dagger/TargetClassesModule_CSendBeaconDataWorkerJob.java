/*
 * Lets a SendBeaconDataWorkerJob be injected by class lookup: the factory entered in the parent's
 * class-keyed map builds a subcomponent around the job and injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.api.job.SendBeaconDataWorkerJob;

/**
 * Puts the SendBeaconDataWorkerJob injector factory into the component's injector map under SendBeaconDataWorkerJob.class.
 */
@Module(subcomponents = TargetClassesModule_CSendBeaconDataWorkerJob.SendBeaconDataWorkerJobSubcomponent.class)
public abstract class TargetClassesModule_CSendBeaconDataWorkerJob {
  private TargetClassesModule_CSendBeaconDataWorkerJob() {
  }

  /**
   * Abstract; Dagger generates the map entry, and a duplicate key for SendBeaconDataWorkerJob in
   * one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(SendBeaconDataWorkerJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SendBeaconDataWorkerJobSubcomponent.Factory builder);

  /**
   * Injects a SendBeaconDataWorkerJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SendBeaconDataWorkerJobSubcomponent extends AndroidInjector<SendBeaconDataWorkerJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SendBeaconDataWorkerJob> {
      /**
       * Each call yields a new subcomponent with this job as its only own binding.
       */
      @Override
      AndroidInjector<SendBeaconDataWorkerJob> create(@BindsInstance SendBeaconDataWorkerJob instance);
    }
  }
}
