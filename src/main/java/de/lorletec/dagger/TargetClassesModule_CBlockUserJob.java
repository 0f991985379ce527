/*
 * Makes BlockUserJob injectable through the class-keyed injector map. Injecting a job looks up its
 * class, calls this factory with the job, and uses the new subcomponent to fill the job's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.BlockUserJob;

/**
 * Puts the BlockUserJob injector factory into the component's injector map under BlockUserJob.class.
 */
@Module(subcomponents = TargetClassesModule_CBlockUserJob.BlockUserJobSubcomponent.class)
public abstract class TargetClassesModule_CBlockUserJob {
  /**
   * Private, because the abstract module is never created.
   */
  private TargetClassesModule_CBlockUserJob() {
  }

  /**
   * A duplicate key for BlockUserJob.class in the component fails the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(BlockUserJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlockUserJobSubcomponent.Factory builder);

  /**
   * Injects a BlockUserJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BlockUserJobSubcomponent extends AndroidInjector<BlockUserJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlockUserJob> {
      /**
       * A fresh injector is returned for each job, so no state is shared between jobs.
       */
      @Override
      AndroidInjector<BlockUserJob> create(@BindsInstance BlockUserJob instance);
    }
  }
}
