/*
 * Registers GetStreamJob with Dagger Android. A subcomponent's factory is bound into a class-keyed
 * map, so a lookup by GetStreamJob.class finds the factory that builds this job's injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.stream.GetStreamJob;

/**
 * Puts the GetStreamJob injector factory into the component's injector map under GetStreamJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetStreamJob.GetStreamJobSubcomponent.class)
public abstract class TargetClassesModule_CGetStreamJob {
  /**
   * Never instantiated, because Dagger only reads the declarations.
   */
  private TargetClassesModule_CGetStreamJob() {
  }

  /**
   * Abstract binding that Dagger fulfils; a second entry for this key would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetStreamJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetStreamJobSubcomponent.Factory builder);

  /**
   * Injects a GetStreamJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetStreamJobSubcomponent extends AndroidInjector<GetStreamJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetStreamJob> {
      /**
       * Each call binds the passed job and returns an injector for it.
       */
      @Override
      AndroidInjector<GetStreamJob> create(@BindsInstance GetStreamJob instance);
    }
  }
}
