/*
 * Registers GetCategoryListJob in the component's injector map keyed by its class, backed by a
 * subcomponent created for each job that is injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.category.GetCategoryListJob;

/**
 * Puts the GetCategoryListJob injector factory into the component's injector map under GetCategoryListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetCategoryListJob.GetCategoryListJobSubcomponent.class)
public abstract class TargetClassesModule_CGetCategoryListJob {
  /**
   * Private; the module is never constructed.
   */
  private TargetClassesModule_CGetCategoryListJob() {
  }

  /**
   * The wildcard return type lets this factory share one map with the factories of every other
   * registered class.
   */
  @Binds
  @IntoMap
  @ClassKey(GetCategoryListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCategoryListJobSubcomponent.Factory builder);

  /**
   * Injects a GetCategoryListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetCategoryListJobSubcomponent extends AndroidInjector<GetCategoryListJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetCategoryListJob> {
      /**
       * Binds the job into its new subcomponent.
       */
      @Override
      AndroidInjector<GetCategoryListJob> create(@BindsInstance GetCategoryListJob instance);
    }
  }
}
