/*
 * Provides class-keyed member injection for CompleteProfileJob: the parent's map returns this
 * factory, create binds the job into a new subcomponent, and that subcomponent injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.CompleteProfileJob;

/**
 * Puts the CompleteProfileJob injector factory into the component's injector map under CompleteProfileJob.class.
 */
@Module(subcomponents = TargetClassesModule_CCompmleteProfileJob.CompleteProfileJobSubcomponent.class)
public abstract class TargetClassesModule_CCompmleteProfileJob {
  /**
   * Private so this abstract module is never built.
   */
  private TargetClassesModule_CCompmleteProfileJob() {
  }

  /**
   * Keyed on CompleteProfileJob.class; another entry with that key fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(CompleteProfileJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompleteProfileJobSubcomponent.Factory builder);

  /**
   * Injects a CompleteProfileJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CompleteProfileJobSubcomponent extends AndroidInjector<CompleteProfileJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompleteProfileJob> {
      /**
       * The job passed here is bound for the subcomponent's use.
       */
      @Override
      AndroidInjector<CompleteProfileJob> create(@BindsInstance CompleteProfileJob instance);
    }
  }
}
