/*
 * Connects GetPlaylistsListJob to the component's class-keyed injector map. The entry points to
 * the generated subcomponent factory, which binds a given job and returns the injector for its
 * members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;

/**
 * Puts the GetPlaylistsListJob injector factory into the component's injector map under GetPlaylistsListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPlaylistsListJob.GetPlaylistsListJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPlaylistsListJob {
  /**
   * Not meant to be called; Dagger reads the module's abstract binding and never creates an
   * instance.
   */
  private TargetClassesModule_CGetPlaylistsListJob() {
  }

  /**
   * No method body, since Dagger binds the parameter directly. The entry is found only when the
   * job's runtime class is exactly GetPlaylistsListJob.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPlaylistsListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPlaylistsListJobSubcomponent.Factory builder);

  /**
   * Injects a GetPlaylistsListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPlaylistsListJobSubcomponent extends AndroidInjector<GetPlaylistsListJob> {

    /**
     * Dagger generates the concrete factory; one call yields one subcomponent for one job.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPlaylistsListJob> {
      @Override
      AndroidInjector<GetPlaylistsListJob> create(@BindsInstance GetPlaylistsListJob instance);
    }
  }
}
