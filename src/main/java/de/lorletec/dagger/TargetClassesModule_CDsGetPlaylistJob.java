/*
 * Injecting a DsGetPlaylistJob goes through the parent's class-keyed map: the entry supplies this
 * factory, create wraps the job in a subcomponent, and that injector fills its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.ds.DsGetPlaylistJob;

/**
 * Puts the DsGetPlaylistJob injector factory into the component's injector map under DsGetPlaylistJob.class.
 */
@Module(subcomponents = TargetClassesModule_CDsGetPlaylistJob.DsGetPlaylistJobSubcomponent.class)
public abstract class TargetClassesModule_CDsGetPlaylistJob {
  /**
   * Blocks instantiation; only the abstract declarations are used.
   */
  private TargetClassesModule_CDsGetPlaylistJob() {
  }

  /**
   * The key matches the exact runtime class only, and the same key bound twice in one component
   * fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(DsGetPlaylistJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DsGetPlaylistJobSubcomponent.Factory builder);

  /**
   * Injects a DsGetPlaylistJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DsGetPlaylistJobSubcomponent extends AndroidInjector<DsGetPlaylistJob> {

    /**
     * Implemented by Dagger-generated code.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DsGetPlaylistJob> {
      /**
       * Every call yields a new subcomponent for this single job, which is injectable inside it.
       */
      @Override
      AndroidInjector<DsGetPlaylistJob> create(@BindsInstance DsGetPlaylistJob instance);
    }
  }
}
