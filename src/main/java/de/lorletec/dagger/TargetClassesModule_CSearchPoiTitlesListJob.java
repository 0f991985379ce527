/*
 * Makes SearchPoiTitlesListJob injectable through the class-keyed injector map; the factory bound
 * there creates a subcomponent around each job and injects it from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;

/**
 * Puts the SearchPoiTitlesListJob injector factory into the component's injector map under SearchPoiTitlesListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CSearchPoiTitlesListJob.SearchPoiTitlesListJobSubcomponent.class)
public abstract class TargetClassesModule_CSearchPoiTitlesListJob {
  private TargetClassesModule_CSearchPoiTitlesListJob() {
  }

  /**
   * Not called at runtime; the entry is generated, and its value is the Dagger-built factory for
   * the subcomponent below.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchPoiTitlesListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchPoiTitlesListJobSubcomponent.Factory builder);

  /**
   * Injects a SearchPoiTitlesListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SearchPoiTitlesListJobSubcomponent extends AndroidInjector<SearchPoiTitlesListJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchPoiTitlesListJob> {
      /**
       * The job passed in becomes a binding within the subcomponent, which lists no modules of its
       * own.
       */
      @Override
      AndroidInjector<SearchPoiTitlesListJob> create(@BindsInstance SearchPoiTitlesListJob instance);
    }
  }
}
