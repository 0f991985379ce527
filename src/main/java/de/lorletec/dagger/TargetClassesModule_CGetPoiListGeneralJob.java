/*
 * Registers the subcomponent for GetPoiListGeneralJob and maps its factory under the job's class.
 * Class-keyed dispatch then wraps each job in a subcomponent that injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;

/**
 * Puts the GetPoiListGeneralJob injector factory into the component's injector map under GetPoiListGeneralJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPoiListGeneralJob.GetPoiListGeneralJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPoiListGeneralJob {
  /**
   * Private because the module holds only an abstract binding and is never created.
   */
  private TargetClassesModule_CGetPoiListGeneralJob() {
  }

  /**
   * Dagger supplies the body and adds the generated factory to the map. A second contribution
   * under GetPoiListGeneralJob.class in the same component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPoiListGeneralJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPoiListGeneralJobSubcomponent.Factory builder);

  /**
   * Injects a GetPoiListGeneralJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPoiListGeneralJobSubcomponent extends AndroidInjector<GetPoiListGeneralJob> {

    /**
     * Dagger implements this factory when it generates the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPoiListGeneralJob> {
      @Override
      AndroidInjector<GetPoiListGeneralJob> create(@BindsInstance GetPoiListGeneralJob instance);
    }
  }
}
