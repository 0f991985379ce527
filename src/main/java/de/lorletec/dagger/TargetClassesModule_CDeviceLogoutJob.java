/*
 * With this module in a component, a DeviceLogoutJob is injected by class lookup: the entry gives
 * this factory, create builds a subcomponent holding the job, and its injector sets the fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.device.DeviceLogoutJob;

/**
 * Puts the DeviceLogoutJob injector factory into the component's injector map under DeviceLogoutJob.class.
 */
@Module(subcomponents = TargetClassesModule_CDeviceLogoutJob.DeviceLogoutJobSubcomponent.class)
public abstract class TargetClassesModule_CDeviceLogoutJob {
  /**
   * Prevents construction; the class exists only for Dagger.
   */
  private TargetClassesModule_CDeviceLogoutJob() {
  }

  /**
   * Lookup uses the exact runtime class, and a duplicate key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(DeviceLogoutJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceLogoutJobSubcomponent.Factory builder);

  /**
   * Injects a DeviceLogoutJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DeviceLogoutJobSubcomponent extends AndroidInjector<DeviceLogoutJob> {

    /**
     * Dagger provides this factory's body.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceLogoutJob> {
      /**
       * A fresh subcomponent is made per call, scoped to this single job.
       */
      @Override
      AndroidInjector<DeviceLogoutJob> create(@BindsInstance DeviceLogoutJob instance);
    }
  }
}
