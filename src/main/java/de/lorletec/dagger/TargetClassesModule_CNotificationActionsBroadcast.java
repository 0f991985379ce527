/*
 * Lets a NotificationActionsBroadcast receive its dependencies. The installing component keeps
 * this subcomponent's factory in its injector map under NotificationActionsBroadcast.class, and
 * dispatch on an instance creates the subcomponent with that instance bound and injects its
 * members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.notifications.NotificationActionsBroadcast;

/**
 * Puts the NotificationActionsBroadcast injector factory into the component's injector map under NotificationActionsBroadcast.class.
 */
@Module(subcomponents = TargetClassesModule_CNotificationActionsBroadcast.NotificationActionsBroadcastSubcomponent.class)
public abstract class TargetClassesModule_CNotificationActionsBroadcast {
  /**
   * Private so no instance of this binding-only module is ever made.
   */
  private TargetClassesModule_CNotificationActionsBroadcast() {
  }

  /**
   * A duplicate NotificationActionsBroadcast.class key in one component fails the build, and a
   * subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationActionsBroadcast.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationActionsBroadcastSubcomponent.Factory builder);

  /**
   * Injects a NotificationActionsBroadcast; the instance is bound through the factory.
   */
  @Subcomponent
  public interface NotificationActionsBroadcastSubcomponent extends AndroidInjector<NotificationActionsBroadcast> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationActionsBroadcast> {
      /**
       * Each call binds the given instance and returns a new injector for it alone.
       */
      @Override
      AndroidInjector<NotificationActionsBroadcast> create(@BindsInstance NotificationActionsBroadcast instance);
    }
  }
}
