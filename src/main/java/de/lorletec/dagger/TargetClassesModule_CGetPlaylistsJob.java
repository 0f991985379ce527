/*
 * Registers GetPlaylistsJob for class-keyed member injection. The component's map holds this job's
 * subcomponent factory under GetPlaylistsJob.class, and each create call builds an injector for
 * one job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.music.GetPlaylistsJob;

/**
 * Puts the GetPlaylistsJob injector factory into the component's injector map under GetPlaylistsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPlaylistsJob.GetPlaylistsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPlaylistsJob {
  /**
   * Private because Dagger processes this abstract module without instantiating it.
   */
  private TargetClassesModule_CGetPlaylistsJob() {
  }

  /**
   * Dagger supplies the implementation, mapping the generated factory to the key. Any second
   * binding for the same key in one component is rejected at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPlaylistsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPlaylistsJobSubcomponent.Factory builder);

  /**
   * Injects a GetPlaylistsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPlaylistsJobSubcomponent extends AndroidInjector<GetPlaylistsJob> {

    /**
     * Dagger creates the implementation and feeds it to the binding above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPlaylistsJob> {
      @Override
      AndroidInjector<GetPlaylistsJob> create(@BindsInstance GetPlaylistsJob instance);
    }
  }
}
