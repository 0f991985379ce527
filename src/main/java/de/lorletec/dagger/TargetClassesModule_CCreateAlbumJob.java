/*
 * Registering this module in a component lets a CreateAlbumJob be injected by class lookup: the
 * map entry yields the factory, create builds a subcomponent around the job, and its injector
 * fills the fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.media.CreateAlbumJob;

/**
 * Puts the CreateAlbumJob injector factory into the component's injector map under CreateAlbumJob.class.
 */
@Module(subcomponents = TargetClassesModule_CCreateAlbumJob.CreateAlbumJobSubcomponent.class)
public abstract class TargetClassesModule_CCreateAlbumJob {
  /**
   * Prevents construction; only the abstract declarations matter.
   */
  private TargetClassesModule_CCreateAlbumJob() {
  }

  /**
   * Matching is by exact runtime class, so subclasses need their own entries; duplicate keys break
   * the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateAlbumJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateAlbumJobSubcomponent.Factory builder);

  /**
   * Injects a CreateAlbumJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CreateAlbumJobSubcomponent extends AndroidInjector<CreateAlbumJob> {

    /**
     * Dagger supplies the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateAlbumJob> {
      /**
       * Every call builds a separate subcomponent tied to this one job instance.
       */
      @Override
      AndroidInjector<CreateAlbumJob> create(@BindsInstance CreateAlbumJob instance);
    }
  }
}
