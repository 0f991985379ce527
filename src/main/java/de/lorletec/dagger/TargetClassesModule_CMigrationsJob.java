/*
 * Lets a MigrationsJob receive its dependencies. Dispatch on the job finds the factory stored
 * under MigrationsJob.class, creates a MigrationsJobSubcomponent with the job bound, and injects
 * the job's members through it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.system.MigrationsJob;

/**
 * Puts the MigrationsJob injector factory into the component's injector map under MigrationsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CMigrationsJob.MigrationsJobSubcomponent.class)
public abstract class TargetClassesModule_CMigrationsJob {
  /**
   * Never called; the private constructor prevents instances of the abstract module.
   */
  private TargetClassesModule_CMigrationsJob() {
  }

  /**
   * Only the factory is bound, so a subcomponent exists only while a job is being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MigrationsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MigrationsJobSubcomponent.Factory builder);

  /**
   * Injects a MigrationsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MigrationsJobSubcomponent extends AndroidInjector<MigrationsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MigrationsJob> {
      /**
       * Each call wraps the given job in a new injector.
       */
      @Override
      AndroidInjector<MigrationsJob> create(@BindsInstance MigrationsJob instance);
    }
  }
}
