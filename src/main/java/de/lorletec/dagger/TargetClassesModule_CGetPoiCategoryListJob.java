/*
 * Lets the component build a member injector for GetPoiCategoryListJob by class. The map entry
 * resolves to the subcomponent factory, and its create call binds the job and returns the injector
 * for it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.category.GetPoiCategoryListJob;

/**
 * Puts the GetPoiCategoryListJob injector factory into the component's injector map under GetPoiCategoryListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPoiCategoryListJob.GetPoiCategoryListJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPoiCategoryListJob {
  /**
   * Instantiation is blocked; Dagger needs only the annotations on this abstract module.
   */
  private TargetClassesModule_CGetPoiCategoryListJob() {
  }

  /**
   * Adds this factory to the multibound injector map. Lookups compare the runtime class exactly,
   * so a subclass of GetPoiCategoryListJob would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPoiCategoryListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPoiCategoryListJobSubcomponent.Factory builder);

  /**
   * Injects a GetPoiCategoryListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPoiCategoryListJobSubcomponent extends AndroidInjector<GetPoiCategoryListJob> {

    /**
     * Dagger generates the factory; every call creates a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPoiCategoryListJob> {
      @Override
      AndroidInjector<GetPoiCategoryListJob> create(@BindsInstance GetPoiCategoryListJob instance);
    }
  }
}
