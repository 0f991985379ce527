/*
 * Lets the component inject GetLivestreamsJob instances it did not build. The job's class picks
 * this factory out of the injector map, and the subcomponent created around the job performs the
 * member injection.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;

/**
 * Puts the GetLivestreamsJob injector factory into the component's injector map under GetLivestreamsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetLivestreamsJob.GetLivestreamsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetLivestreamsJob {
  /**
   * Private because the module carries only an abstract binding and is never instantiated.
   */
  private TargetClassesModule_CGetLivestreamsJob() {
  }

  /**
   * Lookup is by the exact runtime class, so a subtype of GetLivestreamsJob would not reach this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GetLivestreamsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetLivestreamsJobSubcomponent.Factory builder);

  /**
   * Injects a GetLivestreamsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetLivestreamsJobSubcomponent extends AndroidInjector<GetLivestreamsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetLivestreamsJob> {
      @Override
      AndroidInjector<GetLivestreamsJob> create(@BindsInstance GetLivestreamsJob instance);
    }
  }
}
