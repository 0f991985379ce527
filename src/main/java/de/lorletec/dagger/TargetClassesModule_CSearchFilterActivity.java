/*
 * Registers injection for SearchFilterActivity: a lookup by its class returns the factory bound
 * here, which creates a subcomponent holding the activity and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.filter.SearchFilterActivity;

/**
 * Puts the SearchFilterActivity injector factory into the component's injector map under SearchFilterActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CSearchFilterActivity.SearchFilterActivitySubcomponent.class)
public abstract class TargetClassesModule_CSearchFilterActivity {
  private TargetClassesModule_CSearchFilterActivity() {
  }

  /**
   * Not executed at runtime; Dagger emits the map entry from this signature, so the parameter must
   * stay assignable to AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchFilterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFilterActivitySubcomponent.Factory builder);

  /**
   * Injects a SearchFilterActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SearchFilterActivitySubcomponent extends AndroidInjector<SearchFilterActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFilterActivity> {
      /**
       * A new subcomponent is built per call with this activity bound inside it.
       */
      @Override
      AndroidInjector<SearchFilterActivity> create(@BindsInstance SearchFilterActivity instance);
    }
  }
}
