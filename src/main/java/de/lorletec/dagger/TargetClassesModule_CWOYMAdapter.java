/*
 * Adds WOYMAdapter to Dagger-Android's class-keyed injector map. Injecting the adapter looks up
 * this entry, creates a fresh subcomponent via the factory and fills the adapter's injected
 * members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.woym.adapters.WOYMAdapter;

/**
 * Puts the WOYMAdapter injector factory into the component's injector map under WOYMAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CWOYMAdapter.WOYMAdapterSubcomponent.class)
public abstract class TargetClassesModule_CWOYMAdapter {
  /**
   * Never called: only abstract bindings live here, so no instance is made.
   */
  private TargetClassesModule_CWOYMAdapter() {
  }

  /**
   * Matched on the exact runtime class. A repeated key in one component stops the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(WOYMAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WOYMAdapterSubcomponent.Factory builder);

  /**
   * Injects a WOYMAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WOYMAdapterSubcomponent extends AndroidInjector<WOYMAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WOYMAdapter> {
      /**
       * Each call creates a separate subcomponent holding the given adapter as a bound instance.
       */
      @Override
      AndroidInjector<WOYMAdapter> create(@BindsInstance WOYMAdapter instance);
    }
  }
}
