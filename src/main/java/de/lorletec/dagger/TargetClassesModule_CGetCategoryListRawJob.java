/*
 * The key and subcomponent here are for GetCompanyFitnessCategoriesJob. A job of that class passed
 * to the dispatching injector is looked up by GetCompanyFitnessCategoriesJob.class and injected by
 * a subcomponent made for it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;

/**
 * Puts the GetCompanyFitnessCategoriesJob injector factory into the component's injector map under GetCompanyFitnessCategoriesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetCategoryListRawJob.GetCompanyFitnessCategoriesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetCategoryListRawJob {
  /**
   * Never instantiated.
   */
  private TargetClassesModule_CGetCategoryListRawJob() {
  }

  /**
   * Exactly one installed module may bind the GetCompanyFitnessCategoriesJob.class key. A
   * duplicate fails the build, and a missing one fails injection at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(GetCompanyFitnessCategoriesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCompanyFitnessCategoriesJobSubcomponent.Factory builder);

  /**
   * Injects a GetCompanyFitnessCategoriesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetCompanyFitnessCategoriesJobSubcomponent extends AndroidInjector<GetCompanyFitnessCategoriesJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetCompanyFitnessCategoriesJob> {
      /**
       * Each call builds a new injector with this job bound.
       */
      @Override
      AndroidInjector<GetCompanyFitnessCategoriesJob> create(@BindsInstance GetCompanyFitnessCategoriesJob instance);
    }
  }
}
