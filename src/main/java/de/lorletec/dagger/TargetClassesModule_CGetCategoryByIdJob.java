/*
 * Makes GetCategoryByIdJob injectable through the dispatching android injector by filing its
 * subcomponent factory under GetCategoryByIdJob.class in the component's map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.category.GetCategoryByIdJob;

/**
 * Puts the GetCategoryByIdJob injector factory into the component's injector map under GetCategoryByIdJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetCategoryByIdJob.GetCategoryByIdJobSubcomponent.class)
public abstract class TargetClassesModule_CGetCategoryByIdJob {
  private TargetClassesModule_CGetCategoryByIdJob() {
  }

  /**
   * Trace: injecting a GetCategoryByIdJob fetches this factory from its Provider, calls create
   * with the job, and runs inject on the returned subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(GetCategoryByIdJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCategoryByIdJobSubcomponent.Factory builder);

  /**
   * Injects a GetCategoryByIdJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetCategoryByIdJobSubcomponent extends AndroidInjector<GetCategoryByIdJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetCategoryByIdJob> {
      /**
       * The given job is bound inside that subcomponent, only for this injection.
       */
      @Override
      AndroidInjector<GetCategoryByIdJob> create(@BindsInstance GetCategoryByIdJob instance);
    }
  }
}
