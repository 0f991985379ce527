/*
 * Puts RemindersJob's generated injector Factory into the class-keyed map through the subcomponent
 * that @Module names.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.routines.RemindersJob;

/**
 * Puts the RemindersJob injector factory into the component's injector map under RemindersJob.class.
 */
@Module(subcomponents = TargetClassesModule_CRemindersJob.RemindersJobSubcomponent.class)
public abstract class TargetClassesModule_CRemindersJob {
  private TargetClassesModule_CRemindersJob() {
  }

  /**
   * Matched on the exact class only, so subclasses need their own entry; a repeated key in one
   * component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RemindersJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RemindersJobSubcomponent.Factory builder);

  /**
   * Injects a RemindersJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RemindersJobSubcomponent extends AndroidInjector<RemindersJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemindersJob> {
      /**
       * Each call creates a new subcomponent holding the job.
       */
      @Override
      AndroidInjector<RemindersJob> create(@BindsInstance RemindersJob instance);
    }
  }
}
