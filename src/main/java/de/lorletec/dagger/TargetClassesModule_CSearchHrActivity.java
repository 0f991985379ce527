/*
 * Lets a SearchHrActivity be injected by class lookup, through a subcomponent that the bound
 * factory creates around each instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.beacons.ui.SearchHrActivity;

/**
 * Puts the SearchHrActivity injector factory into the component's injector map under SearchHrActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CSearchHrActivity.SearchHrActivitySubcomponent.class)
public abstract class TargetClassesModule_CSearchHrActivity {
  private TargetClassesModule_CSearchHrActivity() {
  }

  /**
   * Dagger implements this binding; the factory parameter's type must remain assignable to the
   * return type or the graph fails to compile.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchHrActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchHrActivitySubcomponent.Factory builder);

  /**
   * Injects a SearchHrActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SearchHrActivitySubcomponent extends AndroidInjector<SearchHrActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchHrActivity> {
      /**
       * Binds the passed activity inside the subcomponent; other dependencies come from the
       * parent.
       */
      @Override
      AndroidInjector<SearchHrActivity> create(@BindsInstance SearchHrActivity instance);
    }
  }
}
