/*
 * Registers injection for SearchLocationsJob: a lookup by SearchLocationsJob.class yields the
 * factory below, whose subcomponent holds the job and injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.SearchLocationsJob;

/**
 * Puts the SearchLocationsJob injector factory into the component's injector map under SearchLocationsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CSearchLocationsJob.SearchLocationsJobSubcomponent.class)
public abstract class TargetClassesModule_CSearchLocationsJob {
  private TargetClassesModule_CSearchLocationsJob() {
  }

  /**
   * Abstract; Dagger generates the map entry and never runs this method. A second
   * SearchLocationsJob key in the same component is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchLocationsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchLocationsJobSubcomponent.Factory builder);

  /**
   * Injects a SearchLocationsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SearchLocationsJobSubcomponent extends AndroidInjector<SearchLocationsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchLocationsJob> {
      /**
       * Each call returns a new subcomponent bound to the given job.
       */
      @Override
      AndroidInjector<SearchLocationsJob> create(@BindsInstance SearchLocationsJob instance);
    }
  }
}
