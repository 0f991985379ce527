/*
 * Registers NotificationsFragment for member injection. Dispatch looks up
 * NotificationsFragment.class in the installing component's map, calls the factory stored here
 * with the fragment, and the resulting subcomponent injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.notifications.NotificationsFragment;

/**
 * Puts the NotificationsFragment injector factory into the component's injector map under NotificationsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CNotificationsFragment.NotificationsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CNotificationsFragment {
  /**
   * Private so the abstract, binding-only module is never instantiated.
   */
  private TargetClassesModule_CNotificationsFragment() {
  }

  /**
   * Keyed by the exact class, so a NotificationsFragment subclass finds no factory here, and a
   * duplicate key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationsFragmentSubcomponent.Factory builder);

  /**
   * Injects a NotificationsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsFragment> {
      @Override
      AndroidInjector<NotificationsFragment> create(@BindsInstance NotificationsFragment instance);
    }
  }
}
