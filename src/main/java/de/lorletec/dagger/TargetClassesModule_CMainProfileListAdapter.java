/*
 * Lets a MainProfileListAdapter be injected through the class-keyed factory map. A request creates
 * a MainProfileListAdapterSubcomponent that holds the adapter as a bound instance, then injects
 * the adapter's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.adapters.MainProfileListAdapter;

/**
 * Puts the MainProfileListAdapter injector factory into the component's injector map under MainProfileListAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CMainProfileListAdapter.MainProfileListAdapterSubcomponent.class)
public abstract class TargetClassesModule_CMainProfileListAdapter {
  /**
   * No instance of this module is ever created; the private constructor enforces that.
   */
  private TargetClassesModule_CMainProfileListAdapter() {
  }

  /**
   * The map key must match the adapter's exact class; an adapter subclass would find no factory
   * here.
   */
  @Binds
  @IntoMap
  @ClassKey(MainProfileListAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainProfileListAdapterSubcomponent.Factory builder);

  /**
   * Injects a MainProfileListAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MainProfileListAdapterSubcomponent extends AndroidInjector<MainProfileListAdapter> {

    /**
     * Called once per injection, so every adapter instance gets its own short-lived subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainProfileListAdapter> {
      @Override
      AndroidInjector<MainProfileListAdapter> create(@BindsInstance MainProfileListAdapter instance);
    }
  }
}
