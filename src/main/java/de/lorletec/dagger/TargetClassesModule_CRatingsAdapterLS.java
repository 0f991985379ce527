/*
 * Registers RatingsAdapterLS under its own class key: Dagger generates the listed subcomponent's
 * Factory, and the @Binds method adds it to the injector map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.adapters.RatingsAdapterLS;

/**
 * Puts the RatingsAdapterLS injector factory into the component's injector map under RatingsAdapterLS.class.
 */
@Module(subcomponents = TargetClassesModule_CRatingsAdapterLS.RatingsAdapterLSSubcomponent.class)
public abstract class TargetClassesModule_CRatingsAdapterLS {
  private TargetClassesModule_CRatingsAdapterLS() {
  }

  /**
   * Because the key is the exact class, this entry does not cover a subclass, and a duplicate key
   * fails at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(RatingsAdapterLS.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RatingsAdapterLSSubcomponent.Factory builder);

  /**
   * Injects a RatingsAdapterLS; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RatingsAdapterLSSubcomponent extends AndroidInjector<RatingsAdapterLS> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RatingsAdapterLS> {
      /**
       * Each call builds a fresh subcomponent around the adapter.
       */
      @Override
      AndroidInjector<RatingsAdapterLS> create(@BindsInstance RatingsAdapterLS instance);
    }
  }
}
