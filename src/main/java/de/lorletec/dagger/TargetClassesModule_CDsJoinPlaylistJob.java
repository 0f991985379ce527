/*
 * A DsJoinPlaylistJob is injected by looking up this factory under its class, building a
 * subcomponent around the job, and letting that injector set its members from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.ds.DsJoinPlaylistJob;

/**
 * Puts the DsJoinPlaylistJob injector factory into the component's injector map under DsJoinPlaylistJob.class.
 */
@Module(subcomponents = TargetClassesModule_CDsJoinPlaylistJob.DsJoinPlaylistJobSubcomponent.class)
public abstract class TargetClassesModule_CDsJoinPlaylistJob {
  /**
   * Prevents construction; Dagger only reads the declarations.
   */
  private TargetClassesModule_CDsJoinPlaylistJob() {
  }

  /**
   * Exact class matching means subclasses get no entry here; a duplicate key in one component is a
   * build error.
   */
  @Binds
  @IntoMap
  @ClassKey(DsJoinPlaylistJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DsJoinPlaylistJobSubcomponent.Factory builder);

  /**
   * Injects a DsJoinPlaylistJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DsJoinPlaylistJobSubcomponent extends AndroidInjector<DsJoinPlaylistJob> {

    /**
     * Dagger writes the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DsJoinPlaylistJob> {
      /**
       * Creates a fresh subcomponent per call, bound to this job instance alone.
       */
      @Override
      AndroidInjector<DsJoinPlaylistJob> create(@BindsInstance DsJoinPlaylistJob instance);
    }
  }
}
