/*
 * Makes FCMService injectable through dagger.android by storing its subcomponent factory in the
 * component's injector map under the service's class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.notifications.FCMService;

/**
 * Puts the FCMService injector factory into the component's injector map under FCMService.class.
 */
@Module(subcomponents = TargetClassesModule_CFCMService.FCMServiceSubcomponent.class)
public abstract class TargetClassesModule_CFCMService {
  private TargetClassesModule_CFCMService() {
  }

  /**
   * Returns the factory as a wildcard AndroidInjector.Factory so it fits the shared map value type
   * alongside every other class-keyed entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FCMService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FCMServiceSubcomponent.Factory builder);

  /**
   * Injects a FCMService; the instance is bound through the factory.
   */
  @Subcomponent
  public interface FCMServiceSubcomponent extends AndroidInjector<FCMService> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FCMService> {
      /**
       * One subcomponent is built per call, holding the single service instance passed in.
       */
      @Override
      AndroidInjector<FCMService> create(@BindsInstance FCMService instance);
    }
  }
}
