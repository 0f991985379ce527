/*
 * Lets an EventsListAdapter receive injected fields through a dispatching android injector. The
 * adapter's class is the map key, and the registered factory builds a short-lived subcomponent for
 * that one adapter.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.events.adapters.EventsListAdapter;

/**
 * Puts the EventsListAdapter injector factory into the component's injector map under EventsListAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CEventsListAdapter.EventsListAdapterSubcomponent.class)
public abstract class TargetClassesModule_CEventsListAdapter {
  private TargetClassesModule_CEventsListAdapter() {
  }

  /**
   * Lookup is by exact runtime class, so a subclass of EventsListAdapter finds no entry here and
   * needs its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(EventsListAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventsListAdapterSubcomponent.Factory builder);

  /**
   * Injects an EventsListAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface EventsListAdapterSubcomponent extends AndroidInjector<EventsListAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventsListAdapter> {
      /**
       * Each call yields a new subcomponent.
       */
      @Override
      AndroidInjector<EventsListAdapter> create(@BindsInstance EventsListAdapter instance);
    }
  }
}
