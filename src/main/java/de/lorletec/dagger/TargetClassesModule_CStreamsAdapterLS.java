/*
 * Supplies the injector used to inject StreamsAdapterLS instances. The parent component gets the
 * subcomponent factory through this module's subcomponents list and maps it under the adapter's
 * class. Each injection request goes through that map entry to a new subcomponent built around the
 * adapter.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.home.adapters.StreamsAdapterLS;

/**
 * Puts the StreamsAdapterLS injector factory into the component's injector map under StreamsAdapterLS.class.
 */
@Module(subcomponents = TargetClassesModule_CStreamsAdapterLS.StreamsAdapterLSSubcomponent.class)
public abstract class TargetClassesModule_CStreamsAdapterLS {
  /**
   * Private so the module is never instantiated, which its single abstract binding does not
   * require anyway.
   */
  private TargetClassesModule_CStreamsAdapterLS() {
  }

  /**
   * Dispatch matches the exact runtime class, so only StreamsAdapterLS itself, not a subclass,
   * uses this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(StreamsAdapterLS.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamsAdapterLSSubcomponent.Factory builder);

  /**
   * Injects a StreamsAdapterLS; the instance is bound through the factory.
   */
  @Subcomponent
  public interface StreamsAdapterLSSubcomponent extends AndroidInjector<StreamsAdapterLS> {

    /**
     * Dagger generates this factory and exposes it to the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StreamsAdapterLS> {
      /**
       * Each call makes a separate subcomponent, with the given adapter bound inside it.
       */
      @Override
      AndroidInjector<StreamsAdapterLS> create(@BindsInstance StreamsAdapterLS instance);
    }
  }
}
