/*
 * Lets dagger.android inject a HomeScreenCache: the installing component's map sends
 * HomeScreenCache.class to this subcomponent's factory, which binds the cache instance and returns
 * an injector for its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.cache.HomeScreenCache;

/**
 * Puts the HomeScreenCache injector factory into the component's injector map under HomeScreenCache.class.
 */
@Module(subcomponents = TargetClassesModule_CHomeScreenCache.HomeScreenCacheSubcomponent.class)
public abstract class TargetClassesModule_CHomeScreenCache {
  /**
   * Never instantiated; the abstract binding needs no module instance.
   */
  private TargetClassesModule_CHomeScreenCache() {
  }

  /**
   * Lookup is by exact class, so a subclass of HomeScreenCache gets no entry, and a second
   * HomeScreenCache.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeScreenCache.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeScreenCacheSubcomponent.Factory builder);

  /**
   * Injects a HomeScreenCache; the instance is bound through the factory.
   */
  @Subcomponent
  public interface HomeScreenCacheSubcomponent extends AndroidInjector<HomeScreenCache> {

    /**
     * Generated by Dagger; every create call builds a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeScreenCache> {
      /**
       * The cache becomes a binding within the subcomponent; a null cache is rejected.
       */
      @Override
      AndroidInjector<HomeScreenCache> create(@BindsInstance HomeScreenCache instance);
    }
  }
}
