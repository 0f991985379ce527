/*
 * An EventDetailsActivity asking for injection is matched by class in the parent's injector map;
 * the factory there creates a subcomponent around it whose injector fills its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.events.EventDetailsActivity;

/**
 * Puts the EventDetailsActivity injector factory into the component's injector map under EventDetailsActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CEventDetailsActivity.EventDetailsActivitySubcomponent.class)
public abstract class TargetClassesModule_CEventDetailsActivity {
  /**
   * Blocks instantiation; Dagger only needs the abstract declarations.
   */
  private TargetClassesModule_CEventDetailsActivity() {
  }

  /**
   * The key matches EventDetailsActivity exactly, not subclasses, and binding this key twice in
   * one component fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(EventDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventDetailsActivitySubcomponent.Factory builder);

  /**
   * Injects an EventDetailsActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface EventDetailsActivitySubcomponent extends AndroidInjector<EventDetailsActivity> {

    /**
     * Dagger writes this factory's body.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventDetailsActivity> {
      /**
       * Each call returns a new subcomponent that serves only this activity and exposes it as a
       * binding.
       */
      @Override
      AndroidInjector<EventDetailsActivity> create(@BindsInstance EventDetailsActivity instance);
    }
  }
}
