/*
 * Makes UnblockUserJob injectable through dagger.android. The subcomponent factory reaches the
 * parent component via this module and is recorded in the injector map under the job's class. Each
 * time a job is injected, dagger.android looks up that factory and builds a subcomponent for that
 * job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.UnblockUserJob;

/**
 * Puts the UnblockUserJob injector factory into the component's injector map under UnblockUserJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUnblockUserJob.UnblockUserJobSubcomponent.class)
public abstract class TargetClassesModule_CUnblockUserJob {
  private TargetClassesModule_CUnblockUserJob() {
  }

  /**
   * Lookup goes by exact runtime class, so a subclass of UnblockUserJob gets no injector from this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(UnblockUserJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnblockUserJobSubcomponent.Factory builder);

  /**
   * Injects an UnblockUserJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UnblockUserJobSubcomponent extends AndroidInjector<UnblockUserJob> {

    /**
     * Dagger generates this factory, and the parent can reach it because the module lists the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnblockUserJob> {
      /**
       * Each call creates a separate subcomponent whose graph holds the passed job.
       */
      @Override
      AndroidInjector<UnblockUserJob> create(@BindsInstance UnblockUserJob instance);
    }
  }
}
