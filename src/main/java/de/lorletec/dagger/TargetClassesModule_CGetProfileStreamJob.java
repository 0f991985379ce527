/*
 * Adds an injector factory for GetProfileStreamJob to the component's class-keyed map. The entry
 * resolves to the subcomponent factory, whose create call binds the job and returns an injector
 * for its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetProfileStreamJob;

/**
 * Puts the GetProfileStreamJob injector factory into the component's injector map under GetProfileStreamJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProfileStreamJob.GetProfileStreamJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProfileStreamJob {
  /**
   * Blocks instantiation, because Dagger uses only the annotations on this abstract module.
   */
  private TargetClassesModule_CGetProfileStreamJob() {
  }

  /**
   * Dagger implements the alias that puts the factory in the map. A duplicate
   * GetProfileStreamJob.class key anywhere in the same component breaks the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProfileStreamJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProfileStreamJobSubcomponent.Factory builder);

  /**
   * Injects a GetProfileStreamJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProfileStreamJobSubcomponent extends AndroidInjector<GetProfileStreamJob> {

    /**
     * Dagger generates this factory when building the parent component and passes it to the
     * binding above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProfileStreamJob> {
      @Override
      AndroidInjector<GetProfileStreamJob> create(@BindsInstance GetProfileStreamJob instance);
    }
  }
}
