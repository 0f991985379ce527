/*
 * Lets a SearchTagsJob be injected by class lookup: the map entry leads to a factory that builds a
 * subcomponent holding the job and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.tags.SearchTagsJob;

/**
 * Puts the SearchTagsJob injector factory into the component's injector map under SearchTagsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CSearchTagsJob.SearchTagsJobSubcomponent.class)
public abstract class TargetClassesModule_CSearchTagsJob {
  /**
   * Only abstract bindings; never instantiated.
   */
  private TargetClassesModule_CSearchTagsJob() {
  }

  /**
   * Dagger implements this binding; a duplicate key for SearchTagsJob in one component stops
   * compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchTagsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchTagsJobSubcomponent.Factory builder);

  /**
   * Injects a SearchTagsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SearchTagsJobSubcomponent extends AndroidInjector<SearchTagsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchTagsJob> {
      /**
       * New subcomponent per call, bound to this job.
       */
      @Override
      AndroidInjector<SearchTagsJob> create(@BindsInstance SearchTagsJob instance);
    }
  }
}
