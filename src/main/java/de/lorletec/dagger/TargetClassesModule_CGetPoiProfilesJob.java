/*
 * Registers GetPoiProfilesJob with the component's class-keyed injection. Its entry resolves to
 * the subcomponent factory, which takes a job, binds it into a child subcomponent, and returns
 * that job's injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.GetPoiProfilesJob;

/**
 * Puts the GetPoiProfilesJob injector factory into the component's injector map under GetPoiProfilesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPoiProfilesJob.GetPoiProfilesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPoiProfilesJob {
  /**
   * Blocks instantiation, since the module's only binding is abstract.
   */
  private TargetClassesModule_CGetPoiProfilesJob() {
  }

  /**
   * Dagger implements this map contribution. Keys are unique per component, so another
   * GetPoiProfilesJob.class entry elsewhere would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPoiProfilesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPoiProfilesJobSubcomponent.Factory builder);

  /**
   * Injects a GetPoiProfilesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPoiProfilesJobSubcomponent extends AndroidInjector<GetPoiProfilesJob> {

    /**
     * Dagger generates this factory and hands it to the binding above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPoiProfilesJob> {
      @Override
      AndroidInjector<GetPoiProfilesJob> create(@BindsInstance GetPoiProfilesJob instance);
    }
  }
}
