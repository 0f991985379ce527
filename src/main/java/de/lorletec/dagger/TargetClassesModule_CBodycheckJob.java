/*
 * Registers a per-instance subcomponent for BodycheckJob that is reached through the parent's
 * injector map and created with the job instance before its members are injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.BodycheckJob;

/**
 * Puts the BodycheckJob injector factory into the component's injector map under BodycheckJob.class.
 */
@Module(subcomponents = TargetClassesModule_CBodycheckJob.BodycheckJobSubcomponent.class)
public abstract class TargetClassesModule_CBodycheckJob {
  /**
   * Blocks instantiation, since only the abstract binding below is used.
   */
  private TargetClassesModule_CBodycheckJob() {
  }

  /**
   * The wildcard Factory return type lets entries for different classes share one map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(BodycheckJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BodycheckJobSubcomponent.Factory builder);

  /**
   * Injects a BodycheckJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BodycheckJobSubcomponent extends AndroidInjector<BodycheckJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BodycheckJob> {
      /**
       * Each call builds a new subcomponent around the given job.
       */
      @Override
      AndroidInjector<BodycheckJob> create(@BindsInstance BodycheckJob instance);
    }
  }
}
