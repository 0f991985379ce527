/*
 * A DeletePoiFromFavoritedJob is injected through class lookup in the injector map of whichever
 * component includes this module; the factory found creates a subcomponent around the job, and its
 * injector sets the job's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.DeletePoiFromFavoritedJob;

/**
 * Puts the DeletePoiFromFavoritedJob injector factory into the component's injector map under DeletePoiFromFavoritedJob.class.
 */
@Module(subcomponents = TargetClassesModule_CDeletePoiFromFavoritedJob.DeletePoiFromFavoritedJobSubcomponent.class)
public abstract class TargetClassesModule_CDeletePoiFromFavoritedJob {
  /**
   * Blocks instantiation; Dagger only reads the abstract declarations.
   */
  private TargetClassesModule_CDeletePoiFromFavoritedJob() {
  }

  /**
   * The key matches DeletePoiFromFavoritedJob exactly, not subclasses, and the same key bound
   * twice in one component fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(DeletePoiFromFavoritedJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeletePoiFromFavoritedJobSubcomponent.Factory builder);

  /**
   * Injects a DeletePoiFromFavoritedJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DeletePoiFromFavoritedJobSubcomponent extends AndroidInjector<DeletePoiFromFavoritedJob> {

    /**
     * Dagger generates the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeletePoiFromFavoritedJob> {
      /**
       * Builds a fresh subcomponent bound to this single job instance.
       */
      @Override
      AndroidInjector<DeletePoiFromFavoritedJob> create(@BindsInstance DeletePoiFromFavoritedJob instance);
    }
  }
}
