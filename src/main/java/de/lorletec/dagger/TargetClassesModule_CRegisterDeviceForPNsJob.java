/*
 * Registers RegisterDeviceForPNsJob for injection: listing the subcomponent in @Module makes
 * Dagger generate its Factory, which the @Binds method then stores in the class-keyed injector
 * map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.notifications.RegisterDeviceForPNsJob;

/**
 * Puts the RegisterDeviceForPNsJob injector factory into the component's injector map under RegisterDeviceForPNsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CRegisterDeviceForPNsJob.RegisterDeviceForPNsJobSubcomponent.class)
public abstract class TargetClassesModule_CRegisterDeviceForPNsJob {
  private TargetClassesModule_CRegisterDeviceForPNsJob() {
  }

  /**
   * Only the exact class matches, so a subclass gets no injector from this entry, and a second
   * binding with this key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterDeviceForPNsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterDeviceForPNsJobSubcomponent.Factory builder);

  /**
   * Injects a RegisterDeviceForPNsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RegisterDeviceForPNsJobSubcomponent extends AndroidInjector<RegisterDeviceForPNsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterDeviceForPNsJob> {
      /**
       * Each call builds a new subcomponent around the job.
       */
      @Override
      AndroidInjector<RegisterDeviceForPNsJob> create(@BindsInstance RegisterDeviceForPNsJob instance);
    }
  }
}
