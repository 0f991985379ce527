/*
 * Links GroupCreateAdapter to an injector through a class-keyed factory map. A subcomponent is
 * declared on the module, and its factory is stored under GroupCreateAdapter.class, so each
 * adapter instance can be injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.messages.adapters.GroupCreateAdapter;

/**
 * Puts the GroupCreateAdapter injector factory into the component's injector map under GroupCreateAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CGroupCreateAdapter.GroupCreateAdapterSubcomponent.class)
public abstract class TargetClassesModule_CGroupCreateAdapter {
  /**
   * Blocks instantiation of this declaration-only class.
   */
  private TargetClassesModule_CGroupCreateAdapter() {
  }

  /**
   * Dagger reads this signature to add the map entry and never calls it.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupCreateAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupCreateAdapterSubcomponent.Factory builder);

  /**
   * Injects a GroupCreateAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GroupCreateAdapterSubcomponent extends AndroidInjector<GroupCreateAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupCreateAdapter> {
      /**
       * Creates an injector for the one adapter passed in, with that adapter available as a
       * binding.
       */
      @Override
      AndroidInjector<GroupCreateAdapter> create(@BindsInstance GroupCreateAdapter instance);
    }
  }
}
