/*
 * Makes SearchFilterTitleActivity injectable through the class-keyed injector map; the factory
 * entered there builds one subcomponent per activity and injects it from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.filter.SearchFilterTitleActivity;

/**
 * Puts the SearchFilterTitleActivity injector factory into the component's injector map under SearchFilterTitleActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CSearchFilterTitleActivity.SearchFilterTitleActivitySubcomponent.class)
public abstract class TargetClassesModule_CSearchFilterTitleActivity {
  private TargetClassesModule_CSearchFilterTitleActivity() {
  }

  /**
   * Abstract and implemented by Dagger; the value stored under the key is the generated factory
   * for the subcomponent below.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchFilterTitleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFilterTitleActivitySubcomponent.Factory builder);

  /**
   * Injects a SearchFilterTitleActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SearchFilterTitleActivitySubcomponent extends AndroidInjector<SearchFilterTitleActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFilterTitleActivity> {
      /**
       * The activity becomes a binding inside the subcomponent, so objects it provides can depend
       * on it.
       */
      @Override
      AndroidInjector<SearchFilterTitleActivity> create(@BindsInstance SearchFilterTitleActivity instance);
    }
  }
}
