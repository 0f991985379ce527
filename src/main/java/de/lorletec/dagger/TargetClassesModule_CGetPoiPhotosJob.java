/*
 * Adds a subcomponent factory for GetPoiPhotosJob to the component's class-keyed injector map, so
 * a job of that exact class can be wrapped and member-injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.GetPoiPhotosJob;

/**
 * Puts the GetPoiPhotosJob injector factory into the component's injector map under GetPoiPhotosJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPoiPhotosJob.GetPoiPhotosJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPoiPhotosJob {
  /**
   * Private and empty; Dagger works from this abstract module without instantiating it.
   */
  private TargetClassesModule_CGetPoiPhotosJob() {
  }

  /**
   * No body is needed, because Dagger binds the parameter to the map value type. The lookup uses
   * the runtime class, so only exact GetPoiPhotosJob instances reach this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPoiPhotosJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPoiPhotosJobSubcomponent.Factory builder);

  /**
   * Injects a GetPoiPhotosJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPoiPhotosJobSubcomponent extends AndroidInjector<GetPoiPhotosJob> {

    /**
     * Implemented by Dagger; each call returns a fresh subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPoiPhotosJob> {
      @Override
      AndroidInjector<GetPoiPhotosJob> create(@BindsInstance GetPoiPhotosJob instance);
    }
  }
}
