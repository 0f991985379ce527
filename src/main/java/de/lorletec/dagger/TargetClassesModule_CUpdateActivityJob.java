/*
 * Registers the injector for UpdateActivityJob. The parent component gets the subcomponent factory
 * from this module and stores it in the class-keyed map that dagger.android uses for dispatch.
 * Every injection request builds a fresh subcomponent around the job being injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.news.UpdateActivityJob;

/**
 * Puts the UpdateActivityJob injector factory into the component's injector map under UpdateActivityJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUpdateActivityJob.UpdateActivityJobSubcomponent.class)
public abstract class TargetClassesModule_CUpdateActivityJob {
  /**
   * Never constructed, since the module's only binding is abstract.
   */
  private TargetClassesModule_CUpdateActivityJob() {
  }

  /**
   * Only an object whose runtime class is exactly UpdateActivityJob matches. If the same key
   * appears twice in one component, compilation fails with a duplicate map key error.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateActivityJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateActivityJobSubcomponent.Factory builder);

  /**
   * Injects an UpdateActivityJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UpdateActivityJobSubcomponent extends AndroidInjector<UpdateActivityJob> {

    /**
     * The implementation is generated and exposed to the parent graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateActivityJob> {
      /**
       * Returns a new subcomponent per job, with the job bound as an instance, so passing null
       * fails.
       */
      @Override
      AndroidInjector<UpdateActivityJob> create(@BindsInstance UpdateActivityJob instance);
    }
  }
}
