/*
 * Wires GetAlbumPhotosJob into dagger.android: the module attaches a child subcomponent and files
 * its factory under GetAlbumPhotosJob.class for runtime injection.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.media.GetAlbumPhotosJob;

/**
 * Puts the GetAlbumPhotosJob injector factory into the component's injector map under GetAlbumPhotosJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetAlbumPhotosJob.GetAlbumPhotosJobSubcomponent.class)
public abstract class TargetClassesModule_CGetAlbumPhotosJob {
  private TargetClassesModule_CGetAlbumPhotosJob() {
  }

  /**
   * Trace: the dispatcher looks up GetAlbumPhotosJob.class, gets this factory, calls create with
   * the job, then calls inject with the same job.
   */
  @Binds
  @IntoMap
  @ClassKey(GetAlbumPhotosJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetAlbumPhotosJobSubcomponent.Factory builder);

  /**
   * Injects a GetAlbumPhotosJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetAlbumPhotosJobSubcomponent extends AndroidInjector<GetAlbumPhotosJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetAlbumPhotosJob> {
      /**
       * The passed job is bound inside the subcomponent, so anything it builds can depend on it.
       */
      @Override
      AndroidInjector<GetAlbumPhotosJob> create(@BindsInstance GetAlbumPhotosJob instance);
    }
  }
}
