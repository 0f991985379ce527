/*
 * Lets a PostPoiToFavoritesJob be injected through the class-keyed factory map. Its factory turns
 * the job into a binding of its own subcomponent.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.PostPoiToFavoritesJob;

/**
 * Puts the PostPoiToFavoritesJob injector factory into the component's injector map under PostPoiToFavoritesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CPostPoiToFavoritesJob.PostPoiToFavoritesJobSubcomponent.class)
public abstract class TargetClassesModule_CPostPoiToFavoritesJob {
  /**
   * Private; the module is never constructed.
   */
  private TargetClassesModule_CPostPoiToFavoritesJob() {
  }

  /**
   * Lookup is by exact runtime class, so this entry serves PostPoiToFavoritesJob instances only,
   * not subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(PostPoiToFavoritesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostPoiToFavoritesJobSubcomponent.Factory builder);

  /**
   * Injects a PostPoiToFavoritesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PostPoiToFavoritesJobSubcomponent extends AndroidInjector<PostPoiToFavoritesJob> {

    /**
     * A new subcomponent is built per create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostPoiToFavoritesJob> {
      @Override
      AndroidInjector<PostPoiToFavoritesJob> create(@BindsInstance PostPoiToFavoritesJob instance);
    }
  }
}
