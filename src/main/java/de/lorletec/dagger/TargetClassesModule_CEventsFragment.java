/*
 * Registers a per-instance Dagger subcomponent for EventsFragment, so that a dispatching android
 * injector can find its factory by the fragment's class and inject the fragment's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.events.EventsFragment;

/**
 * Puts the EventsFragment injector factory into the component's injector map under EventsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CEventsFragment.EventsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CEventsFragment {
  /**
   * Never instantiated; Dagger reads only the abstract binding below.
   */
  private TargetClassesModule_CEventsFragment() {
  }

  /**
   * Dagger implements this method. A second map entry keyed on EventsFragment.class anywhere in
   * the same component graph fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(EventsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventsFragmentSubcomponent.Factory builder);

  /**
   * Injects an EventsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface EventsFragmentSubcomponent extends AndroidInjector<EventsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventsFragment> {
      @Override
      AndroidInjector<EventsFragment> create(@BindsInstance EventsFragment instance);
    }
  }
}
