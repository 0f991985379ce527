/*
 * With this module in a component, an EventListFragment is injected by class lookup: the entry
 * supplies this factory, create builds a subcomponent around the fragment, and its injector sets
 * the fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.events.EventListFragment;

/**
 * Puts the EventListFragment injector factory into the component's injector map under EventListFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CEventListFragment.EventListFragmentSubcomponent.class)
public abstract class TargetClassesModule_CEventListFragment {
  /**
   * Never instantiated; Dagger reads only the abstract members.
   */
  private TargetClassesModule_CEventListFragment() {
  }

  /**
   * Exact class matching leaves subclasses without an entry, and a duplicate key in one component
   * is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(EventListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventListFragmentSubcomponent.Factory builder);

  /**
   * Injects an EventListFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface EventListFragmentSubcomponent extends AndroidInjector<EventListFragment> {

    /**
     * Dagger generates the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventListFragment> {
      /**
       * A separate subcomponent is made per call, bound to this fragment, which is itself
       * injectable there.
       */
      @Override
      AndroidInjector<EventListFragment> create(@BindsInstance EventListFragment instance);
    }
  }
}
