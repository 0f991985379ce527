/*
 * Registers GetAlbumJob in the class-keyed injector map with a per-instance subcomponent, so a
 * dispatching injector can fill the job's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.media.GetAlbumJob;

/**
 * Puts the GetAlbumJob injector factory into the component's injector map under GetAlbumJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetAlbumJob.GetAlbumJobSubcomponent.class)
public abstract class TargetClassesModule_CGetAlbumJob {
  /**
   * Never instantiated.
   */
  private TargetClassesModule_CGetAlbumJob() {
  }

  /**
   * Dagger writes the body. The bound factory is the subcomponent factory declared below, exposed
   * under the generic wildcard type the map requires.
   */
  @Binds
  @IntoMap
  @ClassKey(GetAlbumJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetAlbumJobSubcomponent.Factory builder);

  /**
   * Injects a GetAlbumJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetAlbumJobSubcomponent extends AndroidInjector<GetAlbumJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetAlbumJob> {
      /**
       * Receives the job being injected.
       */
      @Override
      AndroidInjector<GetAlbumJob> create(@BindsInstance GetAlbumJob instance);
    }
  }
}
