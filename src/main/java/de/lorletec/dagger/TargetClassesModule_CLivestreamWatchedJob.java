/*
 * Gives LivestreamWatchedJob its injector. The module lists a subcomponent for that class and
 * binds the subcomponent's factory into a map keyed by class objects. Injection dispatch selects
 * from that map by the job's runtime class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;

/**
 * Puts the LivestreamWatchedJob injector factory into the component's injector map under LivestreamWatchedJob.class.
 */
@Module(subcomponents = TargetClassesModule_CLivestreamWatchedJob.LivestreamWatchedJobSubcomponent.class)
public abstract class TargetClassesModule_CLivestreamWatchedJob {
  private TargetClassesModule_CLivestreamWatchedJob() {
  }

  /**
   * The wildcard value type lets factories for unrelated classes share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(LivestreamWatchedJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LivestreamWatchedJobSubcomponent.Factory builder);

  /**
   * Injects a LivestreamWatchedJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LivestreamWatchedJobSubcomponent extends AndroidInjector<LivestreamWatchedJob> {

    /**
     * Dagger implements this interface inside the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivestreamWatchedJob> {
      @Override
      AndroidInjector<LivestreamWatchedJob> create(@BindsInstance LivestreamWatchedJob instance);
    }
  }
}
