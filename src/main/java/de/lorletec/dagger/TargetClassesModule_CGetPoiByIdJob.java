/*
 * Puts an injector factory for GetPoiByIdJob into the component's class-keyed map, with a child
 * subcomponent that binds the job and injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.GetPoiByIdJob;

/**
 * Puts the GetPoiByIdJob injector factory into the component's injector map under GetPoiByIdJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPoiByIdJob.GetPoiByIdJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPoiByIdJob {
  /**
   * Private empty constructor; this abstract module is never instantiated.
   */
  private TargetClassesModule_CGetPoiByIdJob() {
  }

  /**
   * Dagger implements the alias. Keys must be unique across the component's map, so a duplicate
   * GetPoiByIdJob.class entry stops the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPoiByIdJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPoiByIdJobSubcomponent.Factory builder);

  /**
   * Injects a GetPoiByIdJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPoiByIdJobSubcomponent extends AndroidInjector<GetPoiByIdJob> {

    /**
     * The implementation comes from Dagger and reaches the map through the binding above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPoiByIdJob> {
      @Override
      AndroidInjector<GetPoiByIdJob> create(@BindsInstance GetPoiByIdJob instance);
    }
  }
}
