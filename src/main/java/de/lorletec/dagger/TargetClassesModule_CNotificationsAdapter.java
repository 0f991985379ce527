/*
 * Makes NotificationsAdapter injectable. The installing component gains
 * NotificationsAdapterSubcomponent as a child, and its factory goes into the injector map under
 * NotificationsAdapter.class, so each adapter instance gets its own subcomponent on injection.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.notifications.NotificationsAdapter;

/**
 * Puts the NotificationsAdapter injector factory into the component's injector map under NotificationsAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CNotificationsAdapter.NotificationsAdapterSubcomponent.class)
public abstract class TargetClassesModule_CNotificationsAdapter {
  /**
   * Private and empty because only the abstract binding is needed.
   */
  private TargetClassesModule_CNotificationsAdapter() {
  }

  /**
   * Only the factory is bound; a subcomponent is built only when an adapter is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationsAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationsAdapterSubcomponent.Factory builder);

  /**
   * Injects a NotificationsAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface NotificationsAdapterSubcomponent extends AndroidInjector<NotificationsAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsAdapter> {
      /**
       * The adapter passed here is bound in the subcomponent and can be injected into its other
       * bindings.
       */
      @Override
      AndroidInjector<NotificationsAdapter> create(@BindsInstance NotificationsAdapter instance);
    }
  }
}
