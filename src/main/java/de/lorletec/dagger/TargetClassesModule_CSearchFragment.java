/*
 * Adds SearchFragment to the class-keyed injector map; the bound factory creates a subcomponent
 * around each fragment and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.search.SearchFragment;

/**
 * Puts the SearchFragment injector factory into the component's injector map under SearchFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CSearchFragment.SearchFragmentSubcomponent.class)
public abstract class TargetClassesModule_CSearchFragment {
  /**
   * No instances are needed; bindings only.
   */
  private TargetClassesModule_CSearchFragment() {
  }

  /**
   * Never invoked; Dagger derives the map entry from this signature and rejects a duplicate key
   * for SearchFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

  /**
   * Injects a SearchFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {
      /**
       * A fresh subcomponent per call, holding this fragment as its only own binding.
       */
      @Override
      AndroidInjector<SearchFragment> create(@BindsInstance SearchFragment instance);
    }
  }
}
