/*
 * Registers WodsListAdapter in Dagger-Android's class-keyed injector map. Injecting the adapter
 * finds this entry, builds a new subcomponent through the factory and fills the adapter's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.wod.adapters.WodsListAdapter;

/**
 * Puts the WodsListAdapter injector factory into the component's injector map under WodsListAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CWodsListAdapter.WodsListAdapterSubcomponent.class)
public abstract class TargetClassesModule_CWodsListAdapter {
  /**
   * Never called: the module declares only abstract bindings, so Dagger needs no instance.
   */
  private TargetClassesModule_CWodsListAdapter() {
  }

  /**
   * The key is the exact class. A second entry with this key in one component fails the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(WodsListAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WodsListAdapterSubcomponent.Factory builder);

  /**
   * Injects a WodsListAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WodsListAdapterSubcomponent extends AndroidInjector<WodsListAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WodsListAdapter> {
      /**
       * Each call gives a new injector, with the passed adapter bound inside that subcomponent.
       */
      @Override
      AndroidInjector<WodsListAdapter> create(@BindsInstance WodsListAdapter instance);
    }
  }
}
