/*
 * Adds AvatarsAdapter to the injector map, keyed by its class. Injecting an adapter makes the
 * dispatching injector fetch this factory and build a subcomponent around that adapter. The
 * subcomponent then sets the adapter's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.filter.AvatarsAdapter;

/**
 * Puts the AvatarsAdapter injector factory into the component's injector map under AvatarsAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CAvatarsAdapter.AvatarsAdapterSubcomponent.class)
public abstract class TargetClassesModule_CAvatarsAdapter {
  /**
   * Private and empty because the module is never instantiated.
   */
  private TargetClassesModule_CAvatarsAdapter() {
  }

  /**
   * The parameter's factory type decides which subcomponent handles AvatarsAdapter.class.
   */
  @Binds
  @IntoMap
  @ClassKey(AvatarsAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AvatarsAdapterSubcomponent.Factory builder);

  /**
   * Injects an AvatarsAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface AvatarsAdapterSubcomponent extends AndroidInjector<AvatarsAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AvatarsAdapter> {
      /**
       * A fresh injector comes back on every call, so adapters never share one.
       */
      @Override
      AndroidInjector<AvatarsAdapter> create(@BindsInstance AvatarsAdapter instance);
    }
  }
}
