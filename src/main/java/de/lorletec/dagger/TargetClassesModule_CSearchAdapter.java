/*
 * Makes SearchAdapter injectable through the class-keyed injector map; the bound factory builds a
 * subcomponent around each adapter and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.search.adapters.SearchAdapter;

/**
 * Puts the SearchAdapter injector factory into the component's injector map under SearchAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CSearchAdapter.SearchAdapterSubcomponent.class)
public abstract class TargetClassesModule_CSearchAdapter {
  /**
   * No instances; bindings only.
   */
  private TargetClassesModule_CSearchAdapter() {
  }

  /**
   * Abstract binding that Dagger implements; a duplicate SearchAdapter key within one component
   * stops the build.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchAdapterSubcomponent.Factory builder);

  /**
   * Injects a SearchAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SearchAdapterSubcomponent extends AndroidInjector<SearchAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchAdapter> {
      /**
       * Beyond the adapter itself, the module-less subcomponent takes every dependency from its
       * parent.
       */
      @Override
      AndroidInjector<SearchAdapter> create(@BindsInstance SearchAdapter instance);
    }
  }
}
