/*
 * Puts RecoveryJob's injector Factory, which Dagger generates for the subcomponent named in
 * @Module, into the class-keyed map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.recovery.RecoveryJob;

/**
 * Puts the RecoveryJob injector factory into the component's injector map under RecoveryJob.class.
 */
@Module(subcomponents = TargetClassesModule_CRecoveryJob.RecoveryJobSubcomponent.class)
public abstract class TargetClassesModule_CRecoveryJob {
  private TargetClassesModule_CRecoveryJob() {
  }

  /**
   * Only the exact class matches this key, so subclasses need their own entry, and duplicate keys
   * fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RecoveryJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecoveryJobSubcomponent.Factory builder);

  /**
   * Injects a RecoveryJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RecoveryJobSubcomponent extends AndroidInjector<RecoveryJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecoveryJob> {
      /**
       * Each call builds a fresh subcomponent around the job.
       */
      @Override
      AndroidInjector<RecoveryJob> create(@BindsInstance RecoveryJob instance);
    }
  }
}
