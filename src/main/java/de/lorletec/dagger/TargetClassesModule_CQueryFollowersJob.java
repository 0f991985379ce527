/*
 * Registers QueryFollowersAndFollowingJob for injection, although the module's own name differs
 * from the class: Dagger generates the listed subcomponent's Factory and @Binds files it under
 * QueryFollowersAndFollowingJob.class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.QueryFollowersAndFollowingJob;

/**
 * Puts the QueryFollowersAndFollowingJob injector factory into the component's injector map under QueryFollowersAndFollowingJob.class.
 */
@Module(subcomponents = TargetClassesModule_CQueryFollowersJob.QueryFollowersAndFollowingJobSubcomponent.class)
public abstract class TargetClassesModule_CQueryFollowersJob {
  private TargetClassesModule_CQueryFollowersJob() {
  }

  /**
   * The key matches only the exact class, so subclasses need their own entry; repeating this key
   * in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(QueryFollowersAndFollowingJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QueryFollowersAndFollowingJobSubcomponent.Factory builder);

  /**
   * Injects a QueryFollowersAndFollowingJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface QueryFollowersAndFollowingJobSubcomponent extends AndroidInjector<QueryFollowersAndFollowingJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QueryFollowersAndFollowingJob> {
      /**
       * Each call yields a fresh subcomponent around the job.
       */
      @Override
      AndroidInjector<QueryFollowersAndFollowingJob> create(@BindsInstance QueryFollowersAndFollowingJob instance);
    }
  }
}
