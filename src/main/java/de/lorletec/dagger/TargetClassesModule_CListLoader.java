/*
 * Registers ListLoader for member injection. Its subcomponent factory joins the parent's
 * class-keyed injector map, and dispatch under ListLoader.class builds a subcomponent seeded with
 * the loader.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.ListLoader;

/**
 * Puts the ListLoader injector factory into the component's injector map under ListLoader.class.
 */
@Module(subcomponents = TargetClassesModule_CListLoader.ListLoaderSubcomponent.class)
public abstract class TargetClassesModule_CListLoader {
  private TargetClassesModule_CListLoader() {
  }

  /**
   * Only the signature matters; Dagger generates the map contribution from it.
   */
  @Binds
  @IntoMap
  @ClassKey(ListLoader.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListLoaderSubcomponent.Factory builder);

  /**
   * Injects a ListLoader; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ListLoaderSubcomponent extends AndroidInjector<ListLoader> {

    /**
     * The generated implementation of this factory is what the map entry holds.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListLoader> {
      @Override
      AndroidInjector<ListLoader> create(@BindsInstance ListLoader instance);
    }
  }
}
