/*
 * Registers BasePhotomissionAvatarsAdapter with the dispatching injector.
 * BasePhotomissionAvatarsAdapter.class is the map key and the subcomponent factory is the value.
 * Each injection creates a new subcomponent holding the adapter, which then fills the adapter's
 * fields from the parent graph.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.photomission.BasePhotomissionAvatarsAdapter;

/**
 * Puts the BasePhotomissionAvatarsAdapter injector factory into the component's injector map under BasePhotomissionAvatarsAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CBasePhotomissionAvatarsAdapter.BasePhotomissionAvatarsAdapterSubcomponent.class)
public abstract class TargetClassesModule_CBasePhotomissionAvatarsAdapter {
  /**
   * Dagger needs no instance of a module holding only abstract bindings.
   */
  private TargetClassesModule_CBasePhotomissionAvatarsAdapter() {
  }

  /**
   * Binding the factory, not an injector, means nothing is built until an adapter is passed to
   * create.
   */
  @Binds
  @IntoMap
  @ClassKey(BasePhotomissionAvatarsAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BasePhotomissionAvatarsAdapterSubcomponent.Factory builder);

  /**
   * Injects a BasePhotomissionAvatarsAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BasePhotomissionAvatarsAdapterSubcomponent extends AndroidInjector<BasePhotomissionAvatarsAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BasePhotomissionAvatarsAdapter> {
      /**
       * The adapter passed in becomes a binding visible to everything the subcomponent provides.
       */
      @Override
      AndroidInjector<BasePhotomissionAvatarsAdapter> create(@BindsInstance BasePhotomissionAvatarsAdapter instance);
    }
  }
}
