/*
 * Registers NotificationsActivity in the class-keyed injector map. Dispatch on a
 * NotificationsActivity uses the factory stored here to create a subcomponent that holds the
 * activity and injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.notifications.NotificationsActivity;

/**
 * Puts the NotificationsActivity injector factory into the component's injector map under NotificationsActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CNotificationsActivity.NotificationsActivitySubcomponent.class)
public abstract class TargetClassesModule_CNotificationsActivity {
  /**
   * Never called; the private constructor keeps the abstract module from being instantiated.
   */
  private TargetClassesModule_CNotificationsActivity() {
  }

  /**
   * The key matches only the exact NotificationsActivity class, and a second contribution with the
   * same key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationsActivitySubcomponent.Factory builder);

  /**
   * Injects a NotificationsActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsActivity> {
      @Override
      AndroidInjector<NotificationsActivity> create(@BindsInstance NotificationsActivity instance);
    }
  }
}
