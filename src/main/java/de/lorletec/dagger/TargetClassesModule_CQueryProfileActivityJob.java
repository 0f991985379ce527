/*
 * Registers QueryProfileActivityJob for injection: naming the subcomponent in @Module has Dagger
 * generate its Factory, and the @Binds method files that Factory under the class key.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.QueryProfileActivityJob;

/**
 * Puts the QueryProfileActivityJob injector factory into the component's injector map under QueryProfileActivityJob.class.
 */
@Module(subcomponents = TargetClassesModule_CQueryProfileActivityJob.QueryProfileActivityJobSubcomponent.class)
public abstract class TargetClassesModule_CQueryProfileActivityJob {
  private TargetClassesModule_CQueryProfileActivityJob() {
  }

  /**
   * Matched on the exact runtime class, so a subclass gets no injector from this entry; a
   * duplicate key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(QueryProfileActivityJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QueryProfileActivityJobSubcomponent.Factory builder);

  /**
   * Injects a QueryProfileActivityJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface QueryProfileActivityJobSubcomponent extends AndroidInjector<QueryProfileActivityJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QueryProfileActivityJob> {
      /**
       * Each call creates a fresh subcomponent holding this job.
       */
      @Override
      AndroidInjector<QueryProfileActivityJob> create(@BindsInstance QueryProfileActivityJob instance);
    }
  }
}
