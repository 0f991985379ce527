/*
 * Makes QueryAutosuggestJob injectable: Dagger generates a Factory for the subcomponent listed in
 * @Module, and the abstract @Binds method stores it in the injector map keyed by class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.QueryAutosuggestJob;

/**
 * Puts the QueryAutosuggestJob injector factory into the component's injector map under QueryAutosuggestJob.class.
 */
@Module(subcomponents = TargetClassesModule_CQueryAutosuggestJob.QueryAutosuggestJobSubcomponent.class)
public abstract class TargetClassesModule_CQueryAutosuggestJob {
  private TargetClassesModule_CQueryAutosuggestJob() {
  }

  /**
   * The key is the exact class, so a subclass finds no injector here, and a second binding with
   * this key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(QueryAutosuggestJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QueryAutosuggestJobSubcomponent.Factory builder);

  /**
   * Injects a QueryAutosuggestJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface QueryAutosuggestJobSubcomponent extends AndroidInjector<QueryAutosuggestJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QueryAutosuggestJob> {
      /**
       * Each call builds a new subcomponent holding this job.
       */
      @Override
      AndroidInjector<QueryAutosuggestJob> create(@BindsInstance QueryAutosuggestJob instance);
    }
  }
}
