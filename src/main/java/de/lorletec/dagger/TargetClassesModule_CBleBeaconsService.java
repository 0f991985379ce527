/*
 * Registers BleBeaconsService for field injection. BleBeaconsService.class keys the factory in the
 * injector map. When the service is injected, the dispatching injector calls create with it and
 * injects its fields from the returned subcomponent.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.beacons.BleBeaconsService;

/**
 * Puts the BleBeaconsService injector factory into the component's injector map under BleBeaconsService.class.
 */
@Module(subcomponents = TargetClassesModule_CBleBeaconsService.BleBeaconsServiceSubcomponent.class)
public abstract class TargetClassesModule_CBleBeaconsService {
  /**
   * Never instantiated; the module only declares a binding.
   */
  private TargetClassesModule_CBleBeaconsService() {
  }

  /**
   * A missing entry makes injection of a BleBeaconsService fail at run time, since no factory
   * matches its class.
   */
  @Binds
  @IntoMap
  @ClassKey(BleBeaconsService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BleBeaconsServiceSubcomponent.Factory builder);

  /**
   * Injects a BleBeaconsService; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BleBeaconsServiceSubcomponent extends AndroidInjector<BleBeaconsService> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BleBeaconsService> {
      /**
       * The service passed here is bound inside the subcomponent for the length of the injection.
       */
      @Override
      AndroidInjector<BleBeaconsService> create(@BindsInstance BleBeaconsService instance);
    }
  }
}
