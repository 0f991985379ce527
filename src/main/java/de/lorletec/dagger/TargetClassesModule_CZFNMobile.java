/*
 * Adds ZFNMobile to Dagger-Android's class-keyed injector map. Injecting a ZFNMobile looks up this
 * entry, creates a fresh subcomponent via the factory and fills its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.common.utils.ZFNMobile;

/**
 * Puts the ZFNMobile injector factory into the component's injector map under ZFNMobile.class.
 */
@Module(subcomponents = TargetClassesModule_CZFNMobile.ZFNMobileSubcomponent.class)
public abstract class TargetClassesModule_CZFNMobile {
  /**
   * Never called: the module holds only abstract bindings, so no instance is made.
   */
  private TargetClassesModule_CZFNMobile() {
  }

  /**
   * Matched on the exact runtime class. A repeated key in one component stops the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(ZFNMobile.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ZFNMobileSubcomponent.Factory builder);

  /**
   * Injects a ZFNMobile; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ZFNMobileSubcomponent extends AndroidInjector<ZFNMobile> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ZFNMobile> {
      /**
       * Each call creates a separate subcomponent holding the given ZFNMobile as a bound instance.
       */
      @Override
      AndroidInjector<ZFNMobile> create(@BindsInstance ZFNMobile instance);
    }
  }
}
